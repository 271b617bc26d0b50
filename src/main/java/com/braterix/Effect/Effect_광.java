/*
 * Shows a 광 banner whose image and counter depend on a type from 2 to 5. The constructor picks the
 * image for the type, tints it by user, places the bar, banner and stars at scale 0 or at fixed
 * positions, and loads 14 star frames. onStart then adds one to the counter that matches the type,
 * only for user 1. It passes user and type to the sound call and runs the same pop-hold-onEnd
 * sequence as the other effects.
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

public class Effect_광 extends Effect_Base
{
	CCSprite	m_spriteBar		= MakeSprite("effect/motion_bar.png");
	CCSprite	m_spriteEffect  = null;
	CCSprite	m_spriteStar1 	= MakeSprite("effect/eff_star1.png");
	CCSprite	m_spriteStar2 	= MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1	= CCAnimation.animation("Star1");
	CCAnimation m_animation2	= CCAnimation.animation("Star2");
	
	CCAnimate	m_animate1 		= CCAnimate.action(0.7f,m_animation1,false);
	CCAnimate	m_animate2 		= CCAnimate.action(0.7f,m_animation2,false);	

	int         m_iUser			= 0;
	int         m_iType         = 0;
	
    public Effect_광(int type,int user,Listener listener)
	{
		m_Listener		= listener;
		m_iUser			= user;
		m_iType         = type;
		
		// Only the values 2, 3, 4 and 5 pick an image. onStart switches on the same four values to
		// choose a counter, so adding a type means updating both switches.
		switch( m_iType )
		{
			case 2: m_spriteEffect  = MakeSprite("effect/gwangbe.png");break;
			case 3: m_spriteEffect  = MakeSprite("effect/gwang3.png");break;
			case 4: m_spriteEffect  = MakeSprite("effect/gwang4.png");break;
			case 5: m_spriteEffect  = MakeSprite("effect/gwang5.png");break;					
		}
		
		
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
		
		// User 1 gets one tint, and every other user value gets the second tint.
		if( m_iUser == 1 )
			m_spriteEffect.setColor( ccc3(255,100,148) );
		else
			m_spriteEffect.setColor( ccc3(240,120,60) );
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		if( m_iUser == 1 )
		{
			// Type 3 for user 1 adds one to S.G.m_i삼광 and nothing else.
			switch( m_iType )
			{
				case 2: S.G.m_i비광++;break;
				case 3: S.G.m_i삼광++;break;
				case 4: S.G.m_i사광++;break;
				case 5: S.G.m_i오광++;break;					
			}
		}
		
		SoundPlayManager.fn_광(m_iUser,m_iType);
		
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1.0f));
		
		CCScaleTo scale_fir = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo scale_sec = CCScaleTo.action(0.1f, 1.0f);
		CCDelayTime delay   = CCDelayTime.action(0.5f);
		CCCallFunc call = CCCallFunc.action( this, "onEnd" );
		CCSequence seq = CCSequence.actions(scale_fir,scale_sec,delay,call);
		
		m_spriteEffect.runAction(seq);

		// The left star (x 32) is flipped so it mirrors the right star (x 300), which plays the
		// same frames unflipped.
		m_spriteStar1.setFlipX(true);		
		
		m_spriteStar1.runAction( m_animate1 );		
		m_spriteStar2.runAction( m_animate2 );			
	}
}
