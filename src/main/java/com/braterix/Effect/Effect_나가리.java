/*
 * Shows the 나가리 banner. Unlike the effects that take a user, it has no user or type input and
 * applies no tint. The constructor hides the bar and banner at scale 0, places the two stars, and
 * loads 14 frames into each star animation. onStart adds one to S.G.m_i나가리 every time it runs. It
 * plays the sound chosen by S.G.m_i현재게임선, then grows the banner and fires onEnd after 0.7 s.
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

public class Effect_나가리 extends Effect_Base
{
	CCSprite	m_spriteBar		= MakeSprite("effect/motion_bar.png");
	CCSprite	m_spriteEffect  = MakeSprite("effect/nagari.png");
	CCSprite	m_spriteStar1 	= MakeSprite("effect/eff_star1.png");
	CCSprite	m_spriteStar2 	= MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1	= CCAnimation.animation("Star1");
	CCAnimation m_animation2	= CCAnimation.animation("Star2");
	
	CCAnimate	m_animate1 		= CCAnimate.action(0.7f,m_animation1,false);
	CCAnimate	m_animate2 		= CCAnimate.action(0.7f,m_animation2,false);	

    public Effect_나가리(Listener listener)
	{
		m_Listener		= listener;

		AddChildCenter(this,m_spriteBar,240, 316).setScale(0.0f);	
		AddChildCenter(this,m_spriteEffect,240, 316).setScale(0.0f);			
		
		AddChild(this,m_spriteStar1,32, 198);
		AddChild(this,m_spriteStar2,300, 198);

		// i runs from 1 to 14, giving 14 frames, each shown for 0.05 s of the 0.7 s burst.
		for( int i = 1; i < 15 ; i++ )
		{
			m_animation1.addFrame( String.format("effect/eff_star%d.png",i) );	
		}		
		
		for( int i = 1; i < 15 ; i++ )
		{
			m_animation2.addFrame( String.format("effect/eff_star%d.png",i) );	
		}
		
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// This counter goes up on every start, not only for user 1 as in the user-based effects.
		S.G.m_i나가리++;
		
		SoundPlayManager.fn_나가리(S.G.m_i현재게임선);
		
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1.0f));
		
		CCScaleTo scale_fir = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo scale_sec = CCScaleTo.action(0.1f, 1.0f);
		CCDelayTime delay   = CCDelayTime.action(0.5f);
		CCCallFunc call = CCCallFunc.action( this, "onEnd" );
		// onEnd is looked up by name. The step order is pop to 1.2× in 0.1 s, back to 1.0× in 0.1
		// s, then a 0.5 s hold.
		CCSequence seq = CCSequence.actions(scale_fir,scale_sec,delay,call);
		
		m_spriteEffect.runAction(seq);

		m_spriteStar1.setFlipX(true);		
		
		m_spriteStar1.runAction( m_animate1 );		
		m_spriteStar2.runAction( m_animate2 );			
	}
}
