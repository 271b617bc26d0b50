package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.BadakClosedSlot;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * Turns the card just drawn from the pile face up where it lies: it is lifted to the large size
 * around its centre, turned over and laid back at the middle size, then rests for
 * BadakClosedCardTurnDelay. The card is detached before the listener runs.
 */
public class Effect_바닥기리패_패뒤집기 extends Effect_Base
{
	Card m_Card;

	public Effect_바닥기리패_패뒤집기(Card card, Listener listener)
	{
		m_Card = card;
		m_Listener = listener;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The card changes parent where it lies: every slot and effect is a 480x800 node at the origin.
		BadakClosedSlot.Detach(m_Card);
		addChild(m_Card);
		m_Card.ShowCardShadow();

		// The card's anchor is its top left, so the lift moves it by half the growth to keep its centre.
		float fTime = Manager_게임속도.BadakClosedCardTurn() / 2;
		float fGrow = (Card.LARGESCALE - Card.MIDDLESCALE) / 2;
		CGPoint lift = CGPoint.ccp(-Card.H_WIDTH * fGrow, Card.H_HEIGHT * fGrow);
		CCSpawn up = CCSpawn.actions(CCScaleTo.action(fTime, Card.LARGESCALE), CCMoveBy.action(fTime, lift));
		CCSpawn down = CCSpawn.actions(CCScaleTo.action(fTime, Card.MIDDLESCALE), CCMoveBy.action(fTime, CGPoint.ccp(-lift.x, -lift.y)));
		CCDelayTime delay = CCDelayTime.action(Manager_게임속도.BadakClosedCardTurnDelay());
		m_Card.runAction(CCSequence.actions(up, CCCallFunc.action(this, "CardTurn"), down, delay, CCCallFunc.action(this, "onEnd")));
	}

	/** Called by CCCallFunc at the top of the lift. */
	public void CardTurn()
	{
		SoundPlayManager.fn_패_뒤집기();
		m_Card.HideCardBack();
	}

	@Override
	public void onEnd()
	{
		removeChild(m_Card, false);
		super.onEnd();
	}
}
