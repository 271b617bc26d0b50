/*
 * Shows a short 고 banner for a given user and go count. The constructor builds every sprite at
 * scale 0, places them, and fills two 14-frame star animations. onStart must run after the
 * constructor. It adds one to S.G.m_i고 for user 1 only, plays the sound chosen by user and go
 * count, and grows the bar and banner. It also starts both star bursts and calls onEnd once the
 * banner sequence has finished.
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

public class Effect_고 extends Effect_Base
{
	CCSprite	m_spriteStar1 	= MakeSprite("effect/eff_star1.png");
	CCSprite	m_spriteStar2 	= MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1	= CCAnimation.animation("Star1");
	CCAnimation m_animation2	= CCAnimation.animation("Star2");
	
	/**
	 * Both star bursts last 0.7 s, the same as the banner sequence (0.1 + 0.1 + 0.5). Passing
	 * false leaves the last frame on screen instead of restoring the first.
	 */
	CCAnimate	m_animate1 		= CCAnimate.action(0.7f,m_animation1,false);
	CCAnimate	m_animate2 		= CCAnimate.action(0.7f,m_animation2,false);	

	int         m_iUser			= 0;
	int         m_iGo           = 0;
	
	CCSprite    m_spriteBar;
	CCSprite    m_spriteEffect;

    public Effect_고(int user,int go,Listener listener)
	{
		m_Listener		= listener;
		m_iUser			= user;
		m_iGo           = go;

		m_spriteBar     = MakeSprite("effect/motion_bar.png");
		// This sprite is made here rather than in a field initializer because the file name needs
		// m_iGo, which is set only in this constructor. For example, go = 3 loads effect/3go.png.
		m_spriteEffect  = MakeSprite(String.format("effect/%dgo.png",m_iGo));
		
		AddChildCenter(this,m_spriteBar,240, 316).setScale(0.0f);	
		AddChildCenter(this,m_spriteEffect,240, 316).setScale(0.0f);			
		
		AddChild(this,m_spriteStar1,32, 198);
		AddChild(this,m_spriteStar2,300, 198);

		// i runs from 1 to 14, so each burst has 14 frames over 0.7 s, which is 0.05 s per frame.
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

		if( m_iUser == 1 )
		{
			S.G.m_i고++;
		}

		SoundPlayManager.fn_고(m_iUser,m_iGo);
		
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1.0f));
		
		CCScaleTo scale_fir = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo scale_sec = CCScaleTo.action(0.1f, 1.0f);
		CCDelayTime delay   = CCDelayTime.action(0.5f);
		CCCallFunc call = CCCallFunc.action( this, "onEnd" );
		CCSequence seq = CCSequence.actions(scale_fir,scale_sec,delay,call);
		
		m_spriteEffect.runAction(seq);

		m_spriteStar1.setFlipX(true);		
		
		m_spriteStar1.runAction( m_animate1 );		
		m_spriteStar2.runAction( m_animate2 );			
	}
}
