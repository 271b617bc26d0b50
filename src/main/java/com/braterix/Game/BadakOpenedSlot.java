package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * The floor. Its cards lie by month in twelve slots beside the pile, face up; a slot's cards overlap
 * a little, the newest on top.
 */
public class BadakOpenedSlot extends CCNode
{
	/** Top left of each slot's first card: two columns on each side of the pile, three rows. The deal fills 0-7. */
	static final int[][] SLOT_POS = {
		{103, 208}, {276, 208}, {103, 396}, {276, 396},
		{2, 208}, {377, 208}, {2, 396}, {377, 396},
		{103, 302}, {276, 302}, {2, 302}, {377, 302} };
	/** Offset of each further card in a slot. */
	static final int STEP_X = 14;
	static final int STEP_Y = 2;

	ArrayList<ArrayList<Card>> m_SlotList = new ArrayList<ArrayList<Card>>();

	public BadakOpenedSlot()
	{
		setContentSize(480.0F, 800.0F);
		for (int i = 0; i < SLOT_POS.length; i++)
			m_SlotList.add(new ArrayList<Card>());
	}

	public void Init()
	{
		for (ArrayList<Card> slot : m_SlotList)
			slot.clear();
		removeAllChildren(true);
	}

	/** Where the slot's next card lies (top left, layout space). */
	public CGPoint GetAddCardPoint(int iSlot)
	{
		int n = m_SlotList.get(iSlot).size();
		return CGPoint.ccp(SLOT_POS[iSlot][0] + n * STEP_X, SLOT_POS[iSlot][1] + n * STEP_Y);
	}

	private void UpdatePosition(int iSlot)
	{
		ArrayList<Card> slot = m_SlotList.get(iSlot);
		for (int i = 0; i < slot.size(); i++)
			Cocos2dManager.SetPosition(this, slot.get(i), SLOT_POS[iSlot][0] + i * STEP_X, SLOT_POS[iSlot][1] + i * STEP_Y);
	}

	public void AddCard(Card card)
	{
		AddCard(card, FindSlot(card));
	}

	public void AddCard(Card card, int iSlot)
	{
		BadakClosedSlot.Detach(card);
		card.setRotation(0);
		card.ShowCardMiddle();
		card.HideCardBack();
		card.HideCardShadow();
		card.HideCardAttr();
		addChild(card);
		m_SlotList.get(iSlot).add(card);
		UpdatePosition(iSlot);
	}

	/**
	 * The slot holding the card's month, else the first free one. Bonus cards (ID 13, 14) always get a
	 * free one; with none free (all twelve months down) they share the last slot.
	 */
	public int FindSlot(Card card)
	{
		int iSlot = card.m_iCardID <= 12 ? FindMonthSlot(card.m_iCardID) : -1;
		if (iSlot >= 0)
			return iSlot;
		for (int i = 0; i < m_SlotList.size(); i++)
			if (m_SlotList.get(i).isEmpty())
				return i;
		return m_SlotList.size() - 1;
	}

	/** The slot holding cards of that month (1-12), or -1. */
	public int FindMonthSlot(int iCardID)
	{
		for (int i = 0; i < m_SlotList.size(); i++)
			for (Card card : m_SlotList.get(i))
				if (card.m_iCardID == iCardID)
					return i;
		return -1;
	}

	/** The slot's cards, oldest first. The list is the slot's own: read it only. */
	public ArrayList<Card> GetSlotCards(int iSlot)
	{
		return m_SlotList.get(iSlot);
	}

	public int GetCardCount()
	{
		int n = 0;
		for (ArrayList<Card> slot : m_SlotList)
			n += slot.size();
		return n;
	}

	/** Takes the card off the floor; it stays on screen until a move effect takes it. */
	public void RemoveCard(Card card)
	{
		for (int i = 0; i < m_SlotList.size(); i++)
			if (m_SlotList.get(i).remove(card))
				UpdatePosition(i);
	}

	/** After the deal: cards of one month dealt into different slots join the first of those slots. */
	public void InitSlotCardArrange()
	{
		for (int i = 0; i < m_SlotList.size(); i++)
		{
			ArrayList<Card> slot = m_SlotList.get(i);
			if (slot.isEmpty() || slot.get(0).m_iCardID > 12)
				continue;
			for (int j = i + 1; j < m_SlotList.size(); j++)
			{
				ArrayList<Card> other = m_SlotList.get(j);
				if (other.isEmpty() || other.get(0).m_iCardID != slot.get(0).m_iCardID)
					continue;
				// Re-adding puts the joining cards over the slot's own.
				for (Card card : other)
				{
					removeChild(card, false);
					addChild(card);
				}
				slot.addAll(other);
				other.clear();
			}
			UpdatePosition(i);
		}
	}

	/** Takes a bonus card off the floor and hands it over, or null when there is none. */
	public Card SearchBonusCard()
	{
		for (ArrayList<Card> slot : m_SlotList)
			for (Card card : slot)
				if (card.m_bBonusPee)
				{
					RemoveCard(card);
					return card;
				}
		return null;
	}

	/** Four cards of one month on the floor set G.m_b총통 and G.m_i총통카드번호. */
	public boolean CheckChongTong()
	{
		ArrayList<Card> cards = new ArrayList<Card>();
		for (ArrayList<Card> slot : m_SlotList)
			cards.addAll(slot);
		return UserClosedSlot.SetChongTong(cards);
	}
}
