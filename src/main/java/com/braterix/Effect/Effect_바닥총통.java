/*
 * Shows a popup holding four consecutive cards, a title and looping stars, then ends after a fixed
 * delay. The constructor builds every sprite and animation and leaves the popup at scale 0.
 * onStart grows the popup in, counts the event for user 1, plays the sound, and schedules both the
 * second star pair and onEnd. Stars 3 and 4 sit on top of stars 1 and 2 but stay hidden until
 * fn_StarAction runs 0.7 s later, so the two pairs loop out of step.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_바닥총통 extends Effect_Base
{
	CCSprite m_sprite팝업, m_sprite타이틀, m_spriteStar1, m_spriteStar2, m_spriteStar3, m_spriteStar4;
	CCAnimation m_animation1, m_animation2, m_animation3, m_animation4;
	CCAnimate m_animate1, m_animate2, m_animate3, m_animate4;
	int m_iUser;

	public Effect_바닥총통(int iUser, Listener listener)
	{
		m_sprite팝업 = MakeSprite("popup/box1.png");
		m_sprite타이틀 = MakeSprite("popup/pop_title8.png");
		m_spriteStar1 = MakeSprite("effect/eff_star1.png");
		m_spriteStar2 = MakeSprite("effect/eff_star1.png");
		m_spriteStar3 = MakeSprite("effect/eff_star1.png");
		m_spriteStar4 = MakeSprite("effect/eff_star1.png");
		m_animation1 = CCAnimation.animation("Star1");
		m_animation2 = CCAnimation.animation("Star2");
		m_animation3 = CCAnimation.animation("Star3");
		m_animation4 = CCAnimation.animation("Star4");
		m_animate1 = CCAnimate.action(1, m_animation1, false);
		m_animate2 = CCAnimate.action(1, m_animation2, false);
		m_animate3 = CCAnimate.action(1, m_animation3, false);
		m_animate4 = CCAnimate.action(1, m_animation4, false);

		m_Listener = listener;
		m_iUser = iUser;

		// The four card ids are a run of four starting at (number − 1) × 4 + 1. For example,
		// S.G.m_i총통카드번호 = 3 gives cards 9, 10, 11 and 12.
		int i총통카드1 = (S.G.m_i총통카드번호 - 1) * 4 + 1;
		int i총통카드2 = i총통카드1 + 1;
		int i총통카드3 = i총통카드2 + 1;
		int i총통카드4 = i총통카드3 + 1;

		CCSprite pCard1 = MakeSprite(Card.GetFileName(i총통카드1));
		CCSprite pCard2 = MakeSprite(Card.GetFileName(i총통카드2));
		CCSprite pCard3 = MakeSprite(Card.GetFileName(i총통카드3));
		CCSprite pCard4 = MakeSprite(Card.GetFileName(i총통카드4));

		// Each card gets a frame path built from the shared S.G.m_i카드번호, so all four use the same
		// frame.
		AddChild(pCard1, String.format("card/frame%d.png", S.G.m_i카드번호));
		AddChild(pCard2, String.format("card/frame%d.png", S.G.m_i카드번호));
		AddChild(pCard3, String.format("card/frame%d.png", S.G.m_i카드번호));
		AddChild(pCard4, String.format("card/frame%d.png", S.G.m_i카드번호));

		pCard1.setScale(Card.POPUPSCALE);
		pCard2.setScale(Card.POPUPSCALE);
		pCard3.setScale(Card.POPUPSCALE);
		pCard4.setScale(Card.POPUPSCALE);

		AddChildCenter(this, m_sprite팝업, 240, 340);
		AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);
		// Card x offsets step by 86 (70, 156, 242, 328), all on the same row at y 88.
		AddChild(m_sprite팝업, pCard1, 70, 88);
		AddChild(m_sprite팝업, pCard2, 156, 88);
		AddChild(m_sprite팝업, pCard3, 242, 88);
		AddChild(m_sprite팝업, pCard4, 328, 88);

		AddChild(m_sprite팝업, m_spriteStar1, 32, -78);
		AddChild(m_sprite팝업, m_spriteStar2, 300, -78);

		// The second star pair takes the first pair's positions and is hidden here; fn_StarAction
		// reveals it.
		AddChild(m_sprite팝업, m_spriteStar3, 32, -78).setVisible(false);
		AddChild(m_sprite팝업, m_spriteStar4, 300, -78).setVisible(false);

		// Adds frames eff_star1 to eff_star14, so each 1 s cycle shows 14 frames.
		for (int i = 1; i < 15; i++)
		{
			m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation2.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation3.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation4.addFrame(String.format("effect/eff_star%d.png", i));
		}

		// Scale 0 keeps the popup invisible until onStart scales it to 1 over 0.2 s.
		m_sprite팝업.setScale(0.0f);
	}

	@Override
	public void onPause()
	{
		if (m_bStart == false)
			return;
	}

	@Override
	public void onResume()
	{
		if (m_bStart == false)
			return;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Only user 1 raises the shared S.G.m_i총통 counter; other users still get the sound and
		// animation.
		if (m_iUser == 1)
			S.G.m_i총통++;

		SoundPlayManager.fn_총통(m_iUser);

		CCScaleTo pAction1 = CCScaleTo.action(0.2f, 1.0f);
		m_sprite팝업.runAction(pAction1);

		CCDelayTime pAction_2 = CCDelayTime.action(1.5f);
		// CCCallFunc looks up onEnd by name, so it must stay public under that name. The effect
		// ends 1.5 s after onStart, whatever the star loops are doing.
		CCCallFunc pAction_3 = CCCallFunc.action(this, "onEnd");
		CCSequence pAction_Seq = CCSequence.actions(pAction_2, pAction_3);
		runAction(pAction_Seq);

		m_spriteStar1.setFlipX(true);
		// These loops repeat forever, so they never end the effect themselves; only the onEnd
		// timer does.
		m_spriteStar1.runAction(CCRepeatForever.action(m_animate1));
		m_spriteStar2.runAction(CCRepeatForever.action(m_animate2));

		// The second pair starts 0.7 s into the first pair's 1 s cycle, which offsets their
		// frames.
		CCDelayTime pAction4 = CCDelayTime.action(0.7f);
		CCCallFunc pAction5 = CCCallFunc.action(this, "fn_StarAction");
		CCSequence pAction6 = CCSequence.actions(pAction4, pAction5);
		runAction(pAction6);
	}

	/**
	 * Reached only through the timed action in onStart, again by name, so renaming it silently
	 * drops the second star pair. Star 3 is mirrored like star 1.
	 */
	public void fn_StarAction()
	{
		m_spriteStar3.setFlipX(true);
		m_spriteStar3.setVisible(true);
		m_spriteStar3.runAction(CCRepeatForever.action(m_animate3));
		m_spriteStar4.setVisible(true);
		m_spriteStar4.runAction(CCRepeatForever.action(m_animate4));
	}
}
