/*
 * Flashes a banner for one of four types near the top or bottom of the screen, depending on the
 * user, unless a closed slot is empty. The constructor places the bar and the type image at scale
 * 0 and fills two star animations. onStart pops them in, plays the sound and lets the image's
 * action sequence call onEnd.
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

public class Effect_비상 extends Effect_Base
{
	CCSprite m_spriteBar, m_spriteEffect, m_spriteStar1, m_spriteStar2;
	CCAnimation m_animation1, m_animation2;
	CCAnimate m_animate1, m_animate2;
	int m_iUser;
	int m_iType;

	public Effect_비상(int iUser, int iType, Listener listener)
	{
		m_spriteBar = MakeSprite("effect/motion_bar.png");
		m_spriteStar1 = MakeSprite("effect/eff_star1.png");
		m_spriteStar2 = MakeSprite("effect/eff_star1.png");
		m_animation1 = CCAnimation.animation("Star1");
		m_animation2 = CCAnimation.animation("Star2");
		m_animate1 = CCAnimate.action(0.7f, m_animation1, false);
		m_animate2 = CCAnimate.action(0.7f, m_animation2, false);

		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;

		// Types 1 to 4 each pick their own banner image.
		switch (iType)
		{
		case 1: // 홍단 비상
				m_spriteEffect = MakeSprite("effect/bisang_hong.png");
				break;
		case 2: // 청단 비상
				m_spriteEffect = MakeSprite("effect/bisang_chung.png");
				break;
		case 3: // 초단 비상
				m_spriteEffect = MakeSprite("effect/bisang_cho.png");
				break;
		case 4: // 고도리 비상
				m_spriteEffect = MakeSprite("effect/bisang_godol.png");
				break;
		default:
			break;
		}

		// User 1's banner goes near the top at y 620, any other user's near the bottom at y 40;
		// the stars below follow the same split.
		if (m_iUser == 1)
			m_y = 620.0f;
		else
			m_y = 40.0f;

		AddChildCenter(this, m_spriteBar, 240.0f, m_y).setScale(0);
		AddChildCenter(this, m_spriteEffect, 240.0f, m_y).setScale(0);

		if (m_iUser == 1)
		{
			// The tint also tells the users apart: pink for user 1, orange for any other.
			m_spriteEffect.setColor(ccc3(255, 100, 148));
			AddChild(this, m_spriteStar1, 32, 512);
			AddChild(this, m_spriteStar2, 300, 512);
		}
		else
		{
			m_spriteEffect.setColor(ccc3(240, 120, 60));
			AddChild(this, m_spriteStar1, 32, -64);
			AddChild(this, m_spriteStar2, 300, -64);
		}

		for (int i = 1; i < 15; i++)
			m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
		for (int i = 1; i < 15; i++)
			m_animation2.addFrame(String.format("effect/eff_star%d.png", i));
	}

	@Override
	public void onStart()
	{
		super.onStart();

		int iUser_Card = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
		int iCom_Card = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();

		// If either side has no closed cards left, the effect skips sound and animation and ends
		// at once.
		if (iUser_Card == 0 || iCom_Card == 0)
		{
			onEnd();
		}

		else
		{
			SoundPlayManager.fn_비상(m_iUser);

			CCScaleTo pAction1 = CCScaleTo.action(0.2f, 1.0f);
			m_spriteBar.runAction(pAction1);

			// The image overshoots to 1.2 and settles back to 1.0 over 0.2 s, holds 0.5 s, then
			// calls onEnd by name. That is 0.7 s in all, the same length as one pass of each star
			// animation.
			CCScaleTo pAction2 = CCScaleTo.action(0.1f, 1.2f);
			CCScaleTo pAction3 = CCScaleTo.action(0.1f, 1.0f);
			CCDelayTime pAction4 = CCDelayTime.action(0.5f);
			CCCallFunc pAction5 = CCCallFunc.action(this, "onEnd");

			CCSequence pAction_Seq = CCSequence.actions(pAction2, pAction3, pAction4, pAction5);
			m_spriteEffect.runAction(pAction_Seq);
			m_spriteStar1.setFlipX(true);
			// These CCAnimate actions run once rather than repeating, so the stars finish together
			// with the banner.
			m_spriteStar1.runAction(m_animate1);
			m_spriteStar2.runAction(m_animate2);
		}
	}
}
