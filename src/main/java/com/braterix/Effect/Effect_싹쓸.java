/*
 * Blinks a hit image once at screen center and then ends; for user 1 it also raises the shared
 * S.G.m_i싹쓸 counter.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_싹쓸 extends Effect_Base
{
	CCSprite m_spriteHit;
	int m_iUser;

	public Effect_싹쓸(int iUser, Listener listener)
	{
		m_spriteHit = MakeSprite("effect/hit.png");

		m_Listener = listener;
		m_iUser = iUser;

		AddChildCenter(this, m_spriteHit, 240, 320);
	}

	@Override
	public void onStart()
	{
		super.onStart();

		if (m_iUser == 1)
			S.G.m_i싹쓸++;

		SoundPlayManager.fn_싹슬(m_iUser);

		// The image stays visible 0.3 s, hides for 0.1 s, shows again for 0.3 s, then onEnd runs
		// by name: 0.7 s total for a single blink.
		CCDelayTime pAction1 = CCDelayTime.action(0.3f);
		CCHide pAction2 = CCHide.action();
		CCDelayTime pAction3 = CCDelayTime.action(0.1f);
		CCShow pAction4 = CCShow.action();
		CCDelayTime pAction5 = CCDelayTime.action(0.3f);
		CCCallFunc pAction6 = CCCallFunc.action(this, "onEnd");
		CCSequence pAction_Seq = CCSequence.actions(pAction1, pAction2, pAction3, pAction4, pAction5, pAction6);
		m_spriteHit.runAction(pAction_Seq);
	}
}
