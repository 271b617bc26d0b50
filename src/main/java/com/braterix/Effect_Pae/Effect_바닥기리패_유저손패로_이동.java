package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Game.BadakClosedSlot;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * Moves a pile card, still face down, to a hand position (from UserClosedSlot.GetAddCardPoint, top
 * left in layout space). The card is detached before the listener runs, which then adds it to the
 * hand; the hand decides its face and size.
 */
public class Effect_바닥기리패_유저손패로_이동 extends Effect_Base
{
	Card m_Card;

	public Effect_바닥기리패_유저손패로_이동(Card card, CGPoint point, Listener listener)
	{
		m_Card = card;
		m_Listener = listener;
		m_x = point.x;
		m_y = Cocos2dManager.ConvertY(this, point.y);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The card changes parent where it lies: every slot and effect is a 480x800 node at the origin.
		BadakClosedSlot.Detach(m_Card);
		addChild(m_Card);
		m_Card.ShowCardShadow();
		SoundPlayManager.fn_패_이동();

		float fTime = Manager_게임속도.BadakClosedToUserClosed();
		CCSpawn move = CCSpawn.actions(CCMoveTo.action(fTime, m_x, m_y), CCRotateTo.action(fTime, 0));
		m_Card.runAction(CCSequence.actions(move, CCCallFunc.action(this, "onEnd")));
	}

	@Override
	public void onEnd()
	{
		removeChild(m_Card, false);
		super.onEnd();
	}
}
