package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Game.BadakClosedSlot;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * Moves a card face up from wherever it lies (hand or pile) to where floor slot iSlot shows its next
 * card. It plays no sound; the caller picks one. The card is detached before the listener runs, which
 * then adds it to the floor.
 */
public class Effect_유저손패_바닥으로_이동 extends Effect_Base
{
	Card m_Card;

	public Effect_유저손패_바닥으로_이동(Card card, int iSlot, Listener listener)
	{
		m_Card = card;
		m_Listener = listener;
		CGPoint p = S.G.m_카드매니저.m_BadakOpenedSlot.GetAddCardPoint(iSlot);
		m_x = p.x;
		m_y = Cocos2dManager.ConvertY(this, p.y);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The card changes parent where it lies: every slot and effect is a 480x800 node at the origin.
		BadakClosedSlot.Detach(m_Card);
		addChild(m_Card);
		m_Card.HideCardBack();
		m_Card.ShowCardShadow();

		float fTime = Manager_게임속도.BadakOpenedAddAnimation();
		CCSpawn move = CCSpawn.actions(CCMoveTo.action(fTime, m_x, m_y), CCScaleTo.action(fTime, Card.MIDDLESCALE), CCRotateTo.action(fTime, 0));
		m_Card.runAction(CCSequence.actions(move, CCDelayTime.action(Manager_게임속도.SelectCardPutDown()), CCCallFunc.action(this, "onEnd")));
	}

	@Override
	public void onEnd()
	{
		removeChild(m_Card, false);
		super.onEnd();
	}
}
