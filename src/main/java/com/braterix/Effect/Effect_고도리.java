/*
 * Shows the 고도리 banner. It follows the same steps as the other effects: the constructor creates
 * and hides the bar and banner at scale 0, places two star sprites, and loads their frames.
 * onStart counts the event in S.G.m_i고도리 only when the user is 1, plays the user's sound, then
 * animates. The banner pops to 1.2× and settles at 1.0×, holds, and then calls onEnd.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_고도리 extends Effect_Base
{
	CCSprite	m_spriteBar		= MakeSprite("effect/motion_bar.png");
	CCSprite	m_spriteEffect  = MakeSprite("effect/godori.png");
	CCSprite	m_spriteStar1 	= MakeSprite("effect/eff_star1.png");
	CCSprite	m_spriteStar2 	= MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1	= CCAnimation.animation("Star1");
	CCAnimation m_animation2	= CCAnimation.animation("Star2");
	
	CCAnimate	m_animate1 		= CCAnimate.action(0.7f,m_animation1,false);
	CCAnimate	m_animate2 		= CCAnimate.action(0.7f,m_animation2,false);	

	int         m_iUser			= 0;
	
    public Effect_고도리(int user,Listener listener)
	{
		m_Listener		= listener;
		m_iUser			= user;
		
		// Both banner sprites start at scale 0, so nothing is visible until onStart scales them
		// up.
		AddChildCenter(this,m_spriteBar,240, 316).setScale(0.0f);	
		AddChildCenter(this,m_spriteEffect,240, 316).setScale(0.0f);			
		
		AddChild(this,m_spriteStar1,32, 198);
		AddChild(this,m_spriteStar2,300, 198);

		for( int i = 1; i < 15 ; i++ )
		{
			m_animation1.addFrame( String.format("effect/eff_star%d.png",i) );	
		}		
		
		for( int i = 1; i < 15 ; i++ )
		{
			m_animation2.addFrame( String.format("effect/eff_star%d.png",i) );	
		}
		
		if( m_iUser == 1 )
			m_spriteEffect.setColor( ccc3(255,100,148) );
		else
			m_spriteEffect.setColor( ccc3(240,120,60) );
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Only user 1 is counted. Other users still get the sound and the animation.
		if( m_iUser == 1 )
		{
			S.G.m_i고도리++;
		}

		SoundPlayManager.fn_고도리(m_iUser);
		
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1.0f));
		
		CCScaleTo scale_fir = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo scale_sec = CCScaleTo.action(0.1f, 1.0f);
		CCDelayTime delay   = CCDelayTime.action(0.5f);
		// onEnd is given as a string, so the compiler will not catch a rename of that method. It
		// fires after 0.1 + 0.1 + 0.5 = 0.7 s, just as both star bursts reach their last frame.
		CCCallFunc call = CCCallFunc.action( this, "onEnd" );
		CCSequence seq = CCSequence.actions(scale_fir,scale_sec,delay,call);
		
		m_spriteEffect.runAction(seq);

		m_spriteStar1.setFlipX(true);		
		
		m_spriteStar1.runAction( m_animate1 );		
		m_spriteStar2.runAction( m_animate2 );			
	}
}
