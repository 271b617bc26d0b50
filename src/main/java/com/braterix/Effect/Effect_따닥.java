/*
 * Shows the 따닥 banner. The turn count chooses between two images, and the user chooses the tint.
 * The constructor builds the banner, hides it at scale 0 with the bar, places the stars, and loads
 * their 14 frames. onStart adds one to S.G.m_i따닥 only for user 1 and plays the user's sound. It
 * then runs the pop, settle and hold sequence on the banner and calls onEnd at the end, while both
 * stars play their bursts.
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

public class Effect_따닥 extends Effect_Base
{
	CCSprite	m_spriteBar     = MakeSprite("effect/motion_bar.png");
	CCSprite	m_spriteEffect  = null;
	CCSprite	m_spriteStar1 	= MakeSprite("effect/eff_star1.png");
	CCSprite	m_spriteStar2 	= MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1	= CCAnimation.animation("Star1");
	CCAnimation m_animation2	= CCAnimation.animation("Star2");
	
	CCAnimate	m_animate1 		= CCAnimate.action(0.7f,m_animation1,false);
	CCAnimate	m_animate2 		= CCAnimate.action(0.7f,m_animation2,false);	

	int         m_iUser			= 0;
	int         m_iTurnCount    = 0;

    public Effect_따닥(int user,int slot,int turncount,Listener listener)
	{
		m_Listener		= listener;
		m_iUser			= user;
		m_iTurnCount    = turncount;
		
		// A turn count of exactly 0 picks ddadak2. Any other value, including a negative one,
		// picks ddadak1.
		if( m_iTurnCount == 0 )
		{
			m_spriteEffect  = MakeSprite("effect/ddadak2.png");		
		}
		else 
		{
			m_spriteEffect  = MakeSprite("effect/ddadak1.png");			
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
		
		// The tint is applied after the image is chosen, so both images get the same colour for
		// the same user.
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
			S.G.m_i따닥++;
		}
		
		SoundPlayManager.fn_따닥(m_iUser);
		
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1.0f));
		
		CCScaleTo scale_fir = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo scale_sec = CCScaleTo.action(0.1f, 1.0f);
		CCDelayTime delay   = CCDelayTime.action(0.5f);
		// This call runs only after the two scale steps and the 0.5 s delay, 0.7 s in all.
		// Renaming onEnd breaks the call without a compile error.
		CCCallFunc call = CCCallFunc.action( this, "onEnd" );
		CCSequence seq = CCSequence.actions(scale_fir,scale_sec,delay,call);
		
		m_spriteEffect.runAction(seq);

		// The flip is set here, not in the constructor, so star1 shows unflipped until onStart
		// runs.
		m_spriteStar1.setFlipX(true);		
		
		m_spriteStar1.runAction( m_animate1 );		
		m_spriteStar2.runAction( m_animate2 );			
	}
}
