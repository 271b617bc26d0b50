/*
 * Shows a scoring banner: a bar and one of three type-specific images pop in at the centre while
 * two star animations play on either side. The constructor builds the sprites, with the bar and
 * image at scale 0, and picks the image from the type and the tint from the user. onStart bumps
 * the counter for the type when the user is 1, plays the matching sound and runs the animations.
 * The image's scale sequence ends by calling onEnd after 0.7 seconds.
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

public class Effect_홍청초단 extends Effect_Base
{
	CCSprite        m_spriteBar;
	CCSprite        m_spriteEffect;
	
	CCSprite        m_spriteStar1;
	CCSprite        m_spriteStar2;
	CCAnimation     m_animation1;
	CCAnimation     m_animation2;
	CCAnimate       m_animate1;
	CCAnimate       m_animate2;
	
	int             m_iUser;
	int             m_iType;
	
	public Effect_홍청초단(int iType ,int iUser, Listener listener)
	{
		m_spriteBar = MakeSprite("effect/motion_bar.png");
		
		m_spriteStar1 = MakeSprite("effect/eff_star1.png");
		m_spriteStar2 = MakeSprite("effect/eff_star1.png");
		
		m_animation1 = CCAnimation.animation("Star1");
		m_animation2 = CCAnimation.animation("Star2");
		
		m_animate1 = CCAnimate.action(0.7f,m_animation1,false);
		m_animate2 = CCAnimate.action(0.7f,m_animation2,false);
		
		m_Listener = listener;
		m_iUser=iUser;
		m_iType=iType;
		
		// Types 1, 2 and 3 each choose a different image; the same three codes pick the counter
		// and the sound in onStart.
		switch(iType)
		{
			case 1: { m_spriteEffect = MakeSprite("effect/dan_hong.png");	} break;	// 홍
			case 2: { m_spriteEffect = MakeSprite("effect/dan_chung.png");	} break;    // 청
			case 3: { m_spriteEffect = MakeSprite("effect/dan_cho.png");	} break;    // 초
		}
		
		// Both start at scale 0, so nothing shows until onStart scales them up.
		AddChildCenter(this,m_spriteBar,240,316).setScale(0);
		AddChildCenter(this,m_spriteEffect,240,316).setScale(0);

		
		AddChild(this, m_spriteStar1,32,198);
		AddChild(this, m_spriteStar2,300,198);
		
		// Adds frames eff_star1 to eff_star14, because the bound 15 is exclusive.
		for (int i = 1; i < 15; i++)
		{
			m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
		}
		
		for (int i = 1; i < 15; i++)
		{
			m_animation2.addFrame(String.format("effect/eff_star%d.png", i));
		}
		
		if(m_iUser == 1)
		{ m_spriteEffect.setColor(ccc3(255,100,148)); }
		else
		{ m_spriteEffect.setColor(ccc3(240,120,60)); }
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if(m_iUser == 1)
		{
			if(m_iType == 1)
			{ S.G.m_i홍단++; }
			else if(m_iType == 2)
			{ S.G.m_i청단++; }
			else if(m_iType == 3)
			{ S.G.m_i초단++; }
		}

		if (m_iType == 1)
		{
			SoundPlayManager.fn_홍단(m_iUser);
		}
		else if (m_iType == 2)
		{
			SoundPlayManager.fn_청단(m_iUser);
		}
		else if (m_iType == 3)
		{
			SoundPlayManager.fn_초단(m_iUser);
		}
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1.0f));

		// The image overshoots to 1.2 and settles to 1.0 in 0.1 s each, holds for 0.5 s, then
		// calls onEnd: 0.7 s in total, the same length as each star animation.
		CCScaleTo scaleto1 = CCScaleTo.action(0.1f,1.2f);
		CCScaleTo scaleto2 = CCScaleTo.action(0.1f,1.0f);
		CCDelayTime delaytime = CCDelayTime.action(0.5f);
		CCCallFunc callfunc = CCCallFunc.action(this, "onEnd");

		CCSequence sequence = CCSequence.actions(scaleto1,scaleto2,delaytime, callfunc);
		m_spriteEffect.runAction(sequence);

		// Flipping only the left star makes the pair mirror each other.
		m_spriteStar1.setFlipX(true);
		m_spriteStar1.runAction(m_animate1);
		m_spriteStar2.runAction(m_animate2);
	}
}
