package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.nodes.CCNode;

/**
 * The draw pile (기리패), face down at the centre. It owns every card of the game: the cards are made
 * once and reused by every round, and ShuffleCard deals them out again.
 */
public class BadakClosedSlot extends CCNode
{
	/** Top left of the bottom card; each card above lies PILE_DEPTH higher, as the deal stacks them. */
	static final int PILE_X = 208;
	static final int PILE_Y = 312;
	static final int PILE_DEPTH = 3;

	ArrayList<Card> m_AllCardList = new ArrayList<Card>();
	/** Bottom card first; GetCard takes the last one. */
	ArrayList<Card> m_CardList = new ArrayList<Card>();
	/**
	 * Item bonus cards for Effect_패돌리기, used only while its m_bItemBonusPee is set. Nothing sets it,
	 * so the list stays empty.
	 */
	public ArrayList<Card> m_CardItemList = new ArrayList<Card>();

	public BadakClosedSlot()
	{
		setContentSize(480.0F, 800.0F);

		// 48 month cards and 5 bonus cards. Card 52 (ID 14) has no captured group, so
		// UserOpenedSlot could not take it; it is the bomb dummy that GameManager makes itself.
		for (int i = 1; i <= 54; i++)
			if (i != 52)
				m_AllCardList.add(new Card(i));
	}

	public void Init()
	{
		m_CardList.clear();
		removeAllChildren(true);
	}

	/** Takes the card off whatever node holds it and stops its moves; its position is kept. */
	public static void Detach(Card card)
	{
		card.stopAllActions();
		if (card.getParent() != null)
			card.getParent().removeChild(card, false);
	}

	/**
	 * Shuffles every card with S.U.GetRandom and leaves the deck in sortSlot.m_CardList, reset for
	 * the new round and stacked face down at the pile spot.
	 */
	public void ShuffleCard(BadakSortSlot sortSlot)
	{
		ArrayList<Card> deck = sortSlot.m_CardList;
		deck.clear();
		deck.addAll(m_AllCardList);
		for (int i = deck.size() - 1; i > 0; i--)
			Collections.swap(deck, i, S.U.GetRandom(0, i));

		for (int i = 0; i < deck.size(); i++)
		{
			// Both slots are 480x800 nodes at the origin, so the pile spot is the same in each.
			Card card = deck.get(i);
			Detach(card);
			card.Init();
			Lay(card, i);
			sortSlot.addChild(card);
		}
	}

	/** The back and frame of every card follow S.G.m_i카드번호. */
	public void fn_카드스킨변경()
	{
		for (Card card : m_AllCardList)
			card.fn_카드스킨이미지세팅();
	}

	/** After the deal: the rest of the pile lies straight and face down in its stack. */
	public void ResetAttr()
	{
		for (int i = 0; i < m_CardList.size(); i++)
			Lay(m_CardList.get(i), i);
	}

	private void Lay(Card card, int i)
	{
		card.setRotation(0);
		card.ShowCardMiddle();
		card.ShowCardBack();
		card.HideCardShadow();
		card.HideCardAttr();
		Cocos2dManager.SetPosition(this, card, PILE_X, PILE_Y - i * PILE_DEPTH);
	}

	/** Puts the card on top of the pile. */
	public void AddCard(Card card)
	{
		Detach(card);
		addChild(card);
		Lay(card, m_CardList.size());
		m_CardList.add(card);
	}

	/** Takes the top card (the last added). It stays on screen until a move effect takes it. */
	public Card GetCard()
	{
		return m_CardList.remove(m_CardList.size() - 1);
	}

	public int GetCardCount()
	{
		return m_CardList.size();
	}
}
