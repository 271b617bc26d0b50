/*
 * Runs the opening deal as a chain of timed callbacks on this node. First the floor cards are set
 * to random positions three times, stacked and moved into the closed floor slot. Then 4 cards go
 * to the open floor, 5 to each hand, 4 more to the floor and 5 more to each hand. S.G.m_i현재게임선
 * decides whether the user or the computer gets cards first in each round. Each round method ends
 * its sequence by calling the next one by name, and ReadyEnd waits and then calls onEnd. Each card
 * travels in its own child effect and is added to its target slot only in that effect's completion
 * listener.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect;
import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Game.BadakClosedSlot;
import com.braterix.Game.BadakOpenedSlot;
import com.braterix.Game.BadakSortSlot;
import com.braterix.Game.Card;
import com.braterix.Game.UserClosedSlot;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_패돌리기 extends Effect_Base {

	BadakSortSlot m_BadakSortSlot;
	BadakClosedSlot m_BadakClosedSlot;
	BadakOpenedSlot m_BadakOpenedSlot;
	UserClosedSlot m_UserClosedSlot;
	UserClosedSlot m_ComClosedSlot;
	/**
	 * Delay between consecutive dealt cards, read once when the effect is built.
	 */
	float m_SendSpeed;
	
	/**
	 * Per-target deal counters. They index the floor slots and the hand positions, so each starts
	 * at 0 for a new effect.
	 */
	int m_iBadakCard = 0;
	int m_iUserCard = 0;
	int m_iComCard = 0;
	
	boolean m_bItemBonusPee = false;
	
	public Effect_패돌리기(Listener listener)
	{
		m_BadakSortSlot   = S.G.m_카드매니저.m_BadakSortSlot;
		m_BadakClosedSlot = S.G.m_카드매니저.m_BadakClosedSlot;
		m_BadakOpenedSlot = S.G.m_카드매니저.m_BadakOpenedSlot;
		m_UserClosedSlot  = S.G.m_카드매니저.m_UserClosedSlot;
		m_ComClosedSlot   = S.G.m_카드매니저.m_ComClosedSlot;
		m_SendSpeed       = Manager_게임속도.GameReadyCardSend();
		
		m_Listener = listener;
	}
	
	@Override
	public void onPause()
	{
		if (m_bStart)
		{
			pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume()
	{
		if (m_bStart)
		{
			resumeSchedulerAndActions();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_패_섞기();
		BadakCardSort();
	}
	
	public void BadakCardSort()
	{
		String end = "BadakClosedCardGet";
		CCDelayTime delay = CCDelayTime.action(Manager_게임속도.GameReadySortDelay());
		CCCallFunc callback = CCCallFunc.action(this, "BadakRandomPosition");
		CCCallFunc movecallback = CCCallFunc.action(this, "BadakCardMove");
		CCCallFunc endcallback = CCCallFunc.action(this, end);
		// Three random placements and one stack move, each followed by the sort delay, then
		// BadakClosedCardGet. The same delay and callback objects are reused within the one
		// sequence.
		CCSequence action = CCSequence.actions(callback, delay, callback, delay, callback, delay, movecallback, delay, endcallback);
		runAction(action);
	}
	
	public void BadakRandomPosition()
	{
		SoundPlayManager.fn_패_돌리기();
		m_BadakSortSlot.SetRandomPosition();
	}
	
	public void BadakCardMove()
	{
		SoundPlayManager.fn_패_돌리기();
		int size = m_BadakSortSlot.m_CardList.size();
		for (int i = 0; i < size; i++)
		{
			Card card = m_BadakSortSlot.m_CardList.get(i);
			m_x = 208;
			// Stacks card i at x 208 and y 312 - 3i before conversion, so index 0 sits at 312 and
			// index 5 at 297. This offsets the pile slightly per card, and rotation is reset to 0.
			m_y = Cocos2dManager.ConvertY(this, 312 - i * 3);
			float speed = Manager_게임속도.GameReadyBadakCardMove();
			CCMoveTo moveto = CCMoveTo.action(speed, CGPoint.ccp(m_x, m_y));
			CCRotateTo rotateto = CCRotateTo.action(speed, 0f);
			CCSpawn spawn = CCSpawn.actions(moveto, rotateto);
			card.runAction(spawn);
		}
	}
	
	public void BadakClosedCardGet()
	{
		// The size is captured once, so the loop moves exactly as many cards as the sort slot held
		// when it began.
		int size = m_BadakSortSlot.m_CardList.size();
		
		for (int i = 0; i < size; i++)
		{
			Card card = m_BadakSortSlot.GetCard();
			m_BadakClosedSlot.AddCard(card);
		}
		BadakFirst();
	}
	
	public void BadakFirst()
	{
		S.G.TestCardShuffle();
		String end = "ComFirst";
		// When S.G.m_i현재게임선 is 0, the order is floor, user, computer, floor, user, computer,
		// ReadyEnd. Otherwise it is floor, computer, user, floor, computer, user, ReadyEnd.
		if (S.G.m_i현재게임선 == 0) end = "UserFirst";
		
		CCDelayTime delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc callback = CCCallFunc.action(this, "BadakCardGet");
		CCCallFunc endcallback = CCCallFunc.action(this, end);
		// Four BadakCardGet calls, so each floor round deals 4 cards. Each hand round below makes
		// five calls.
		CCSequence action = CCSequence.actions(callback, delay, callback, delay, callback, delay, callback, delay, endcallback);
		runAction(action);
	}
	
	public void BadakSecond()
	{
		String end = "ComSecond";
		if (S.G.m_i현재게임선 == 0) end = "UserSecond";
		
		CCDelayTime delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc callback = CCCallFunc.action(this, "BadakCardGet");
		CCCallFunc endcallback = CCCallFunc.action(this, end);
		CCSequence action = CCSequence.actions(callback, delay, callback, delay, callback, delay, callback, delay, endcallback);
		runAction(action);
	}
	
	public void BadakCardGet()
	{
		final Card card = m_BadakClosedSlot.GetCard();
		// The slot number is fixed before the move starts. Floor cards therefore take slots 0 to 7
		// in deal order, even if their moves finish out of order.
		final int slot = m_iBadakCard++;
		SoundPlayManager.fn_패_이동();
		Effect.Start(new Effect_유저손패_바닥으로_이동(card, slot, new Listener()
		{
			@Override
			public void onComplete()
			{
				m_BadakOpenedSlot.AddCard(card, slot);
			}
		}));
	}
	
	public void ComFirst()
	{
		String end = "UserFirst";
		if (S.G.m_i현재게임선 == 0) end = "BadakSecond";
		
		CCDelayTime delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc callback = CCCallFunc.action(this, "ComCardGet");
		CCCallFunc endcallback = CCCallFunc.action(this, end);
		CCSequence action = CCSequence.actions(callback, delay, callback, delay, callback, delay, callback, delay, callback, delay, endcallback);
		runAction(action);
	}
	
	public void ComSecond()
	{
		String end = "UserSecond";
		if (S.G.m_i현재게임선 == 0) end = "ReadyEnd";
		
		CCDelayTime delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc callback = CCCallFunc.action(this, "ComCardGet");
		CCCallFunc endcallback = CCCallFunc.action(this, end);
		CCSequence action = CCSequence.actions(callback, delay, callback, delay, callback, delay, callback, delay, callback, delay, endcallback);
		runAction(action);
	}
	
	public void ComCardGet()
	{
		final Card card = m_BadakClosedSlot.GetCard();
		// The target point comes from the counter before it is incremented, giving positions 0 to
		// 9 for the ten computer cards.
		final CGPoint point = m_ComClosedSlot.GetAddCardPoint(m_iComCard++);
		Effect.Start(new Effect_바닥기리패_유저손패로_이동(card, point, new Listener()
		{
			@Override
			public void onComplete()
			{
				m_ComClosedSlot.AddCard(card);
			}
		}));
	}
	
	public void UserFirst()
	{
		String end = "BadakSecond";
		if (S.G.m_i현재게임선 == 0) end = "ComFirst";
		
		CCDelayTime delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc callback = CCCallFunc.action(this, "UserCardGet");
		CCCallFunc endcallback = CCCallFunc.action(this, end);
		CCSequence action = CCSequence.actions(callback, delay, callback, delay, callback, delay, callback, delay, callback, delay, endcallback);
		runAction(action);
	}
	
	public void UserSecond()
	{
		String end = "ReadyEnd";
		if (S.G.m_i현재게임선 == 0) end = "ComSecond";
		
		CCDelayTime delay = CCDelayTime.action(m_SendSpeed);
		CCCallFunc callback = CCCallFunc.action(this, "UserCardGet");
		CCCallFunc endcallback = CCCallFunc.action(this, end);
		CCSequence action = CCSequence.actions(callback, delay, callback, delay, callback, delay, callback, delay, callback, delay, endcallback);
		runAction(action);
	}
	
	public void UserCardGet()
	{
		Card tempcard;
		// With m_bItemBonusPee set, entry 0 of m_CardItemList is added to the closed floor slot
		// before the user's ninth card (counter 8) is drawn. Entry 1 is added before every other
		// user card.
		if (m_bItemBonusPee)
		{
			if (m_iUserCard == 8)
			{
				tempcard = m_BadakClosedSlot.m_CardItemList.get(0);
				m_BadakClosedSlot.AddCard(tempcard);
				tempcard = m_BadakClosedSlot.GetCard();
			}
			else
			{
				tempcard = m_BadakClosedSlot.m_CardItemList.get(1);
				m_BadakClosedSlot.AddCard(tempcard);
				tempcard = m_BadakClosedSlot.GetCard();
			}
		}
		else
		{
			tempcard = m_BadakClosedSlot.GetCard();
		}
		final Card card = tempcard;
		final CGPoint point = m_UserClosedSlot.GetAddCardPoint(m_iUserCard++);
		Effect.Start(new Effect_바닥기리패_유저손패로_이동(card, point, new Listener()
		{
			@Override
			public void onComplete()
			{
				m_UserClosedSlot.AddCard(card);
			}
		}));
	}
	
	public void ReadyEnd()
	{
		// Final pause from Manager_게임속도.GameReadyEnd before onEnd closes the deal.
		CCDelayTime delay = CCDelayTime.action(Manager_게임속도.GameReadyEnd());
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		CCSequence action = CCSequence.actions(delay, callback);
		runAction(action);
	}
	
}
