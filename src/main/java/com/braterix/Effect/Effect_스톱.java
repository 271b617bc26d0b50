/*
 * Shows the stop banner at screen center over a growing bar, tinted by user, with two one-shot
 * star animations, and ends after 0.7 s. It has no type and no early exit, so onStart always plays
 * the full animation.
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

public class Effect_스톱 extends Effect_Base
{
	CCSprite m_spriteBar, m_spriteEffect, m_spriteStar1, m_spriteStar2;
	CCAnimation m_animation1, m_animation2;
	CCAnimate m_animate1, m_animate2;
	int m_iUser;

	public Effect_스톱(int iUser, Listener listener)
	{
		m_spriteBar = MakeSprite("effect/motion_bar.png");
		m_spriteEffect = MakeSprite("effect/stop.png");
		m_spriteStar1 = MakeSprite("effect/eff_star1.png");
		m_spriteStar2 = MakeSprite("effect/eff_star1.png");
		m_animation1 = CCAnimation.animation("Star1");
		m_animation2 = CCAnimation.animation("Star2");
		m_animate1 = CCAnimate.action(0.7f, m_animation1, false);
		m_animate2 = CCAnimate.action(0.7f, m_animation2, false);

		m_Listener = listener;
		m_iUser = iUser;

		AddChildCenter(this, m_spriteBar, 240.0f, 316.0f).setScale(0);
		AddChildCenter(this, m_spriteEffect, 240.0f, 316.0f).setScale(0);
		AddChild(this, m_spriteStar1, 32, 198);
		AddChild(this, m_spriteStar2, 300, 198);

		for (int i = 1; i < 15; i++)
			m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
		for (int i = 1; i < 15; i++)
			m_animation2.addFrame(String.format("effect/eff_star%d.png", i));

		// Pink marks user 1 and orange any other user, the same split used by the other banners.
		if (m_iUser == 1)
			m_spriteEffect.setColor(ccc3(255, 100, 148));
		else
			m_spriteEffect.setColor(ccc3(240, 120, 60));
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Only user 1 raises the shared S.G.m_i스톱 counter; the sound takes the user either way.
		if (m_iUser == 1)
			S.G.m_i스톱++;

		SoundPlayManager.fn_스톱(m_iUser);

		CCScaleTo pAction1 = CCScaleTo.action(0.2f, 1.0f);
		m_spriteBar.runAction(pAction1);

		// Takes 0.1 s up to 1.2 and 0.1 s back to 1.0, then holds 0.5 s. onEnd, called by name,
		// fires 0.7 s after start, just as the star animations finish.
		CCScaleTo pAction2 = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo pAction3 = CCScaleTo.action(0.1f, 1.0f);
		CCDelayTime pAction4 = CCDelayTime.action(0.5f);
		CCCallFunc pAction5 = CCCallFunc.action(this, "onEnd");
		CCSequence pAction_Seq = CCSequence.actions(pAction2, pAction3, pAction4, pAction5);
		m_spriteEffect.runAction(pAction_Seq);
		// Star 1 is mirrored horizontally against star 2.
		m_spriteStar1.setFlipX(true);
		m_spriteStar1.runAction(m_animate1);
		m_spriteStar2.runAction(m_animate2);
	}
}
