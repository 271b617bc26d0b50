package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Manager.Manager_게임속도;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;

/**
 * The shuffled deck before the deal. BadakClosedSlot.ShuffleCard fills m_CardList, Effect_패돌리기
 * scatters it with SetRandomPosition and then hands it to the closed slot card by card through GetCard.
 */
public class BadakSortSlot extends CCNode
{
	public ArrayList<Card> m_CardList = new ArrayList<Card>();

	public BadakSortSlot()
	{
		setContentSize(480.0F, 800.0F);
	}

	/**
	 * Throws every card to a random spot and angle around the pile. The move takes half of the
	 * GameReadySortDelay that the deal waits after each call.
	 */
	public void SetRandomPosition()
	{
		float fTime = Manager_게임속도.GameReadySortDelay() / 2;
		for (Card card : m_CardList)
		{
			float x = S.U.GetRandom(120, 300);
			float y = Cocos2dManager.ConvertY(this, S.U.GetRandom(180, 380));
			card.stopAllActions();
			card.runAction(CCSpawn.actions(CCMoveTo.action(fTime, x, y), CCRotateTo.action(fTime, S.U.GetRandom(-60, 60))));
		}
	}

	/**
	 * Takes the bottom card off the list. It stays on screen until BadakClosedSlot.AddCard takes it,
	 * so the closed slot gets the cards in the order the deal stacked them.
	 */
	public Card GetCard()
	{
		return m_CardList.remove(0);
	}
}
