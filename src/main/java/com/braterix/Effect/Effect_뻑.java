/*
 * Shows a banner at screen center for a given type, tinted by user, with two one-shot star
 * animations, then ends. For type 0 the constructor returns early and places no bar, banner or
 * stars. onStart then only counts the event and plays the sound before ending at once.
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

public class Effect_뻑 extends Effect_Base
{
	CCSprite m_spriteBar, m_spriteEffect, m_spriteStar1, m_spriteStar2;
	CCAnimation m_animation1, m_animation2;
	CCAnimate m_animate1, m_animate2;
	int m_iUser;
	int m_iType;

	public Effect_뻑(int iUser, int iType, int iCard_Number, Listener listener)
	{
		m_spriteStar1 = MakeSprite("effect/eff_star1.png");
		m_spriteStar2 = MakeSprite("effect/eff_star1.png");
		m_animation1 = CCAnimation.animation("Star1");
		m_animation2 = CCAnimation.animation("Star2");
		m_animate1 = CCAnimate.action(0.7f, m_animation1, false);
		m_animate2 = CCAnimate.action(0.7f, m_animation2, false);

		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;

		// Returning here leaves m_spriteBar and m_spriteEffect unset, which is why onStart must
		// test for type 0 before touching them.
		if (m_iType == 0)
			return;

		m_spriteBar = MakeSprite("effect/motion_bar.png");

		// Types 1, 2, 6 and 7 map, in that order, to bbuk1 through bbuk4.
		if (m_iType == 1)
			m_spriteEffect = MakeSprite("effect/bbuk1.png");
		else if (m_iType == 2)
			m_spriteEffect = MakeSprite("effect/bbuk2.png");
		else if (m_iType == 6)
			m_spriteEffect = MakeSprite("effect/bbuk3.png");
		else if (m_iType == 7)
			m_spriteEffect = MakeSprite("effect/bbuk4.png");

		AddChildCenter(this, m_spriteBar, 240.0f, 316.0f).setScale(0);
		AddChildCenter(this, m_spriteEffect, 240.0f, 316.0f).setScale(0);
		AddChild(this, m_spriteStar1, 32, 198);
		AddChild(this, m_spriteStar2, 300, 198);

		for (int i = 1; i < 15; i++)
			m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
		for (int i = 1; i < 15; i++)
			m_animation2.addFrame(String.format("effect/eff_star%d.png", i));

		if (m_iUser == 1)
			m_spriteEffect.setColor(ccc3(255, 100, 148));
		else
			m_spriteEffect.setColor(ccc3(240, 120, 60));
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// User 1 raises S.G.m_i뻑 for every type, including 0, and the sound call receives the type
		// too.
		if (m_iUser == 1)
			S.G.m_i뻑++;

		SoundPlayManager.fn_뻑(m_iUser, m_iType);

		if (m_iType == 0)
		{
			onEnd();
		}

		else
		{
			CCScaleTo pAction1 = CCScaleTo.action(0.2f, 1.0f);
			m_spriteBar.runAction(pAction1);

			// Pops to 1.2 and back to 1.0 over 0.2 s, holds 0.5 s, then calls onEnd by name. That
			// is 0.7 s, the length of one star animation.
			CCScaleTo pAction2 = CCScaleTo.action(0.1f, 1.2f);
			CCScaleTo pAction3 = CCScaleTo.action(0.1f, 1.0f);
			CCDelayTime pAction4 = CCDelayTime.action(0.5f);
			CCCallFunc pAction5 = CCCallFunc.action(this, "onEnd");

			CCSequence pAction_Seq = CCSequence.actions(pAction2, pAction3, pAction4, pAction5);
			m_spriteEffect.runAction(pAction_Seq);
			m_spriteStar1.setFlipX(true);
			m_spriteStar1.runAction(m_animate1);
			m_spriteStar2.runAction(m_animate2);
		}
	}
}
