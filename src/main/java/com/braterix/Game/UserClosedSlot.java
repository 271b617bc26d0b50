package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Manager.Manager_게임속도;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * One side's hand. Type 1 is the user: face up at the bottom, in list view (two rows of five large
 * cards over the captured rows) or in mini view (one row of small cards over the info box, so the
 * captured cards show). Type 0 is the computer: a face-down row under its info box.
 */
public class UserClosedSlot extends CCNode
{
	static final int LIST_X = 46, LIST_Y = 590, LIST_STEP_X = 80, LIST_STEP_Y = 105;
	static final int MINI_X = 0, MINI_Y = 512, MINI_STEP_X = 48;
	static final int COM_X = 8, COM_Y = 136, COM_STEP_X = 20;

	int m_iType;
	/** The computer's cards show their faces: the last ViewChange found G.m_b컴패숨기기 off. */
	boolean m_bComFace;
	ArrayList<Card> m_CardList = new ArrayList<Card>();

	public UserClosedSlot(int iType)
	{
		setContentSize(480.0F, 800.0F);
		m_iType = iType;
	}

	public void Init()
	{
		m_CardList.clear();
		removeAllChildren(true);
		m_bComFace = false;
	}

	/** Where the card at that index lies in the current view (top left, layout space). */
	public CGPoint GetAddCardPoint(int index)
	{
		if (m_iType != 1)
			return CGPoint.ccp(COM_X + index * COM_STEP_X, COM_Y);
		if (S.G.m_b유저패미니뷰모드)
			return CGPoint.ccp(MINI_X + index * MINI_STEP_X, MINI_Y);
		return CGPoint.ccp(LIST_X + index % 5 * LIST_STEP_X, LIST_Y + index / 5 * LIST_STEP_Y);
	}

	private float GetScale()
	{
		if (m_iType != 1)
			return Card.SMALLSCALE;
		return S.G.m_b유저패미니뷰모드 ? Card.MINIVIEWSCALE : Card.LARGESCALE;
	}

	private void UpdatePosition()
	{
		for (int i = 0; i < m_CardList.size(); i++)
		{
			Card card = m_CardList.get(i);
			CGPoint p = GetAddCardPoint(i);
			card.stopAllActions();
			card.setScale(GetScale());
			Cocos2dManager.SetPosition(this, card, p.x, p.y);
			if (m_iType == 1 || m_bComFace)
				card.HideCardBack();
			else
				card.ShowCardBack();
		}
	}

	public void AddCard(Card card)
	{
		BadakClosedSlot.Detach(card);
		card.setRotation(0);
		card.HideCardShadow();
		addChild(card);
		m_CardList.add(card);
		UpdatePosition();
	}

	/** Takes the card out of the hand and lays out the rest; it stays on screen until a move effect takes it. */
	public Card RemoveCard(int index)
	{
		Card card = m_CardList.remove(index);
		UpdatePosition();
		return card;
	}

	/** Orders the hand by card number, which orders it by month with the bonus cards last. */
	public void SortCard()
	{
		Collections.sort(m_CardList, new Comparator<Card>()
		{
			@Override
			public int compare(Card a, Card b)
			{
				return a.m_iCardNum - b.m_iCardNum;
			}
		});
		UpdatePosition();
	}

	/**
	 * The user's hand moves to the view that G.m_b유저패미니뷰모드 names; the computer's turns face up or
	 * down as G.m_b컴패숨기기 says.
	 */
	public void ViewChange()
	{
		if (m_iType != 1)
		{
			m_bComFace = !S.G.m_b컴패숨기기;
			UpdatePosition();
			return;
		}
		float fTime = Manager_게임속도.ViewModeChange();
		for (int i = 0; i < m_CardList.size(); i++)
		{
			Card card = m_CardList.get(i);
			CGPoint p = GetAddCardPoint(i);
			card.stopAllActions();
			card.runAction(CCSpawn.actions(CCMoveTo.action(fTime, p.x, Cocos2dManager.ConvertY(this, p.y)), CCScaleTo.action(fTime, GetScale())));
			// Marks keep animating while hidden, so the list view shows them again as they were.
			if (S.G.m_b유저패미니뷰모드)
				card.CardMiniAttr();
			else
				card.CardLargeAttr();
		}
		// In mini view GameMain.Update leaves the visibility to this call.
		setVisible(true);
	}

	/** The index of the card under the GL point, or -1. */
	public int TouchCheck(float x, float y)
	{
		for (int i = m_CardList.size() - 1; i >= 0; i--)
			if (m_CardList.get(i).TouchCheck(x, y))
				return i;
		return -1;
	}

	public Card GetCardReference(int index)
	{
		return m_CardList.get(index);
	}

	public int GetCardCount()
	{
		return m_CardList.size();
	}

	/** Four cards of one month in this hand set G.m_b총통 and G.m_i총통카드번호. */
	public boolean CheckChongTong()
	{
		return SetChongTong(m_CardList);
	}

	/** Sets the chongtong flags when the cards hold all four of a month (1-12). */
	static boolean SetChongTong(List<Card> cards)
	{
		int[] count = new int[15];
		for (Card card : cards)
			if (++count[card.m_iCardID] == 4 && card.m_iCardID <= 12)
			{
				S.G.m_b총통 = true;
				S.G.m_i총통카드번호 = card.m_iCardID;
				return true;
			}
		return false;
	}
}
