/*
 * Keeps the cards one side has captured in four lists (gwang, ten, five, pee), lays them out as
 * child nodes in overlapping rows, and recomputes that side's score whenever a list changes.
 * AddCard and the removers (GetPeeCard, GetLast*) each change one list, call the matching
 * UpdatePosition* to place every card of that list again, and then call SetScoreInfo. SetScoreInfo
 * rebuilds counts and category scores from the lists and writes the total into the game manager
 * chosen by m_iType. Type 1 uses the USER rows and S.G.m_유저게임매니저; any other type uses the COM rows
 * and S.G.m_컴게임매니저. The fn_*체크 methods run from AddCard and set fail flags on the opposing side's
 * manager.
 */
package com.braterix.Game;

import com.ace.Framework.Effect;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_박;
import com.braterix.Effect.Effect_비상해제;
import com.braterix.Effect.Effect_ScorePlus;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class UserOpenedSlot extends CCNode {
	
	/**
	 * X values are the left edges of each category's group. DEPTH is the horizontal step between
	 * cards in the same row, so cards overlap.
	 */
	public final int GWANG_X = 7;
	public final int TEN_X = 95;
	public final int FIVE_X = 211;
	public final int PEE_X = 327;   
	/**
	 * Rows for type 1 are 69 apart; the COM rows below are only 11 apart.
	 */
	public final int USER_Y1 = 590;  
	public final int USER_Y2 = 659;
	public final int USER_Y3 = 728;
	public final int COM_Y1 = 0;  
	public final int COM_Y2 = 11;
	public final int COM_Y3 = 22;
	public final int DEPTH = 14;   
	
	/**
	 * Each list keeps insertion order. A card's index sets its slot position, and the last element
	 * is the card the GetLast* methods remove.
	 */
	public ArrayList<Card> m_GwangCardList = new ArrayList<Card>();
	public ArrayList<Card> m_TenCardList = new ArrayList<Card>();
	public ArrayList<Card> m_FiveCardList = new ArrayList<Card>();
	public ArrayList<Card> m_PeeCardList = new ArrayList<Card>();

	private int m_iType;
	private int m_y1;  
	private int m_y2;
	private int m_y3;
	/**
	 * These counts change only in SetScoreInfo or Init. m_iPeeCount is the sum of each pee card's
	 * m_iPeeScore, not the list size.
	 */
	public int m_iTenCount;
    public int m_iFiveCount;
    public int m_iPeeCount;
    private String m_sTenCount;
    private String m_sFiveCount;
    private String m_sPeeCount;
	/**
	 * Category scores hold the last result of SetScoreInfo. AddCard reads them before adding a
	 * card to compute the gain.
	 */
	public int m_iGwangScore;
	public int m_iTenScore;
	public int m_iFiveScore;
	public int m_iPeeScore;
	
	public UserOpenedSlot(int iType)
	{
		super();
        
		setContentSize(480.0F, 800.0F);      

		m_iType	= iType;

		// Only the value 1 selects the USER rows. Every other value, 0 included, takes the COM
		// rows.
		if(iType == 1)
		{
			m_y1 = USER_Y1;
			m_y2 = USER_Y2;
			m_y3 = USER_Y3;
		}
		else
		{
			m_y1 = COM_Y1;
			m_y2 = COM_Y2;
			m_y3 = COM_Y3;
		}
	}
	
	/**
	 * Clears the lists and removes all children with cleanup. The m_i*Score fields and count
	 * strings are not reset here; they keep their old values until SetScoreInfo runs again.
	 */
	public void Init()
	{
		m_GwangCardList.clear();
		m_TenCardList.clear();
		m_FiveCardList.clear();
		m_PeeCardList.clear();
		removeAllChildren(true); 
		
		m_iTenCount = 0;
	    m_iFiveCount = 0;
	    m_iPeeCount = 0;
	}
	
	/**
	 * Uses the current list size as the new card's index, so it must run before the card is added.
	 * Example: with 3 gwang held, iCnt is 3, giving x = 7 + 0*14 = 7 on m_y2. Flags are tested in
	 * the order gwang, ten, five, pee. A card with none of them set returns null.
	 */
	public CGPoint GetAddCardPoint(Card Card)
	{                                         
		CGPoint p = null; 
		int iCnt = 0;

		if(Card.m_bGwang)
		{
			iCnt = m_GwangCardList.size();

			if(iCnt < 3)
				p = CGPoint.ccp(GWANG_X+iCnt*DEPTH, m_y1);
			else
				p = CGPoint.ccp(GWANG_X+(iCnt%3)*DEPTH, m_y2);

		}
		else if(Card.m_bTen)
		{
			iCnt = m_TenCardList.size();

			if(iCnt < 5)
				p = CGPoint.ccp(TEN_X+iCnt*DEPTH, m_y1);
			else
				p = CGPoint.ccp(TEN_X+(iCnt%5)*DEPTH, m_y2);

		}
		else if(Card.m_bFive)
		{
			iCnt = m_FiveCardList.size();

			if(iCnt < 5)
				p = CGPoint.ccp(FIVE_X+iCnt*DEPTH, m_y1);
			else
				p = CGPoint.ccp(FIVE_X+(iCnt%5)*DEPTH, m_y2);

		}
		else if(Card.m_bPee)
		{
			iCnt = m_PeeCardList.size();

			// Pee cards wrap every 8. Index 10 gives x = 327 + 2*14 = 355 on m_y2. Index 17 gives
			// 327 + 1*14 = 341 on m_y3. From index 24 on, cards stay on m_y3 and reuse the same x
			// values.
			if(iCnt < 8)
				p = CGPoint.ccp(PEE_X+iCnt*DEPTH, m_y1);
			else if(iCnt < 16)
				p = CGPoint.ccp(PEE_X+(iCnt%8)*DEPTH, m_y2);
			else
				p = CGPoint.ccp(PEE_X+(iCnt%8)*DEPTH, m_y3);

		}
		return p;
	}
	
	/**
	 * Uses the same formulas as GetAddCardPoint but places every card again. After a removal, this
	 * closes the gap the removed card left.
	 */
	public void UpdatePositionGwang()
	{
		Card Card = null;

		for(int i=0;i<m_GwangCardList.size();i++)
		{
			Card = m_GwangCardList.get(i);

			if(i < 3)
				Cocos2dManager.SetPosition(this, Card, GWANG_X+i*DEPTH, m_y1);
			else
				Cocos2dManager.SetPosition(this, Card, GWANG_X+(i%3)*DEPTH, m_y2);

		}
	}

	public void UpdatePositionTen()
	{
		Card Card = null;

		for(int i=0;i<m_TenCardList.size();i++)
		{
			Card = m_TenCardList.get(i);

			if(i < 5)
				Cocos2dManager.SetPosition(this, Card, TEN_X+i*DEPTH, m_y1);
			else
				Cocos2dManager.SetPosition(this, Card, TEN_X+(i%5)*DEPTH, m_y2);
		}
	}

	public void UpdatePositionFive()
	{
		Card Card = null;

		for(int i=0;i<m_FiveCardList.size();i++)
		{
			Card = m_FiveCardList.get(i);

			if(i < 5)
				Cocos2dManager.SetPosition(this, Card, FIVE_X+i*DEPTH, m_y1);
			else
				Cocos2dManager.SetPosition(this, Card, FIVE_X+(i%5)*DEPTH, m_y2);
		}
	}

	public void UpdatePositionPee()
	{
		Card Card = null;

		for(int i=0;i<m_PeeCardList.size();i++)
		{
			Card = m_PeeCardList.get(i);

			if(i < 8)
				Cocos2dManager.SetPosition(this, Card, PEE_X+i*DEPTH, m_y1);
			else if(i < 16)
				Cocos2dManager.SetPosition(this, Card, PEE_X+(i%8)*DEPTH, m_y2);
			else
				Cocos2dManager.SetPosition(this, Card, PEE_X+(i%8)*DEPTH, m_y3);
		}
	}
	
	public void AddCard(Card Card)
	{              
		// The point is taken before the list grows, so it matches the slot the card will hold
		// after UpdatePosition*.
		CGPoint p = GetAddCardPoint(Card);
		int iPrevScore = 0;
		Card.setRotation(0);
		Card.ShowCardSmall();
		Card.HideCardShadow();
		Card.HideCardBack();
		// The card is first added off-screen at (-200,-200). The UpdatePosition* call in its
		// branch then moves it to its slot.
		Cocos2dManager.AddChild(this, Card, -200.0F, -200.0F); 
		 
		if(Card.m_bGwang)
		{
			iPrevScore = m_iGwangScore;
			m_GwangCardList.add(Card);
			UpdatePositionGwang();
		}
		else if(Card.m_bTen)
		{
			iPrevScore = m_iTenScore;
			m_TenCardList.add(Card);
			UpdatePositionTen();
			// A ten card taken by this side may break the opponent's godori state, so it is
			// checked right after the add.
			fn_고도리비상해제체크(Card);
		}
		else if(Card.m_bFive)
		{
			iPrevScore = m_iFiveScore;
			m_FiveCardList.add(Card);
			UpdatePositionFive();
			fn_홍단비상해제체크(Card);
			fn_청단비상해제체크(Card);
			fn_초단비상해제체크(Card);
		}
		else if(Card.m_bPee)
		{
			iPrevScore = m_iPeeScore;
			m_PeeCardList.add(Card);
			UpdatePositionPee();
		}
		  
		// SetScoreInfo works only from the lists, so it has to run after the add for the new card
		// to count.
		SetScoreInfo();

		// 이번에 얻은 점수 (현재 사용되지 않음)
		int iScoreGain = 0;

	    if(Card.m_bGwang)	
	    	iScoreGain = m_iGwangScore - iPrevScore;
		else if(Card.m_bTen)
			iScoreGain = m_iTenScore - iPrevScore;
		else if(Card.m_bFive)
			iScoreGain = m_iFiveScore - iPrevScore;
		else if(Card.m_bPee)
			iScoreGain = m_iPeeScore - iPrevScore;
		
		// p is null when the card had no category flag.
		Effect.Start(new Effect_ScorePlus(m_iType, p, null));
	}

	/**
	 * Matches on m_iCardID across all four lists and stops at the first hit. FindCardByCardNum
	 * does the same with m_iCardNum.
	 */
	public boolean FindCard(int iCardID)
	{   
		for(Card Card : m_PeeCardList)
			if(Card.m_iCardID == iCardID)
				return true;

		for(Card Card : m_FiveCardList)
			if(Card.m_iCardID == iCardID)
				return true;

		for(Card Card : m_TenCardList)
			if(Card.m_iCardID == iCardID)
				return true;

		for(Card Card : m_GwangCardList)
			if(Card.m_iCardID == iCardID)
				return true;

		return false;
	}
    
	public boolean FindCardByCardNum(int iCardNum)
	{   
		for(Card Card : m_PeeCardList)
			if(Card.m_iCardNum == iCardNum)
				return true;

		for(Card Card : m_FiveCardList)
			if(Card.m_iCardNum == iCardNum)
				return true;

		for(Card Card : m_TenCardList)
			if(Card.m_iCardNum == iCardNum)
				return true;

		for(Card Card : m_GwangCardList)
			if(Card.m_iCardNum == iCardNum)
				return true;

		return false;
	}
	
	public int GetGwangCount()
	{
		return m_GwangCardList.size();
	}
	
	public int GetTenCount()
	{
		return m_TenCardList.size();
	}
	
	public int GetFiveCount()
	{
		return m_FiveCardList.size();
	}
	
	// 비광(카드 번호 45)을 가지고 있는지 확인한다.
	public boolean FindBiGwang()
	{
		for(Card Card : m_GwangCardList)
			if(Card.m_iCardNum == 45)
				return true;

		return false;
	}
	
	/**
	 * The set counters below count flagged cards within one list only. SetScoreInfo reads them to
	 * award the 5- and 3-point bonuses.
	 */
	public int GetGodoriCount()
	{
		int iCnt = 0;

		for(Card Card : m_TenCardList)
			if(Card.m_bGodori)
				iCnt++;

		return iCnt;
	}
	
	public int GetHongDanCount()
	{
		int iCnt = 0;

		for(Card Card : m_FiveCardList)
			if(Card.m_bHongdan)
				iCnt++;

		return iCnt;
	}
	
	public int GetChungDanCount()
	{
		int iCnt = 0;

		for(Card Card : m_FiveCardList)
			if(Card.m_bChungdan)
				iCnt++;

		return iCnt;
	}
	
	public int GetChoDanCount()
	{
		int iCnt = 0;

		for(Card Card : m_FiveCardList)
			if(Card.m_bChodan)
				iCnt++;

		return iCnt;
	}
	
	/**
	 * Mission counts add up flagged cards from all four lists.
	 */
	public int GetMainMissionCount()
	{
		int iCnt = 0;

		for(Card Card : m_PeeCardList)
			if(Card.m_bMainMission)
				iCnt++;

		for(Card Card : m_FiveCardList)
			if(Card.m_bMainMission)
				iCnt++;

		for(Card Card : m_TenCardList)
			if(Card.m_bMainMission)
				iCnt++;

		for(Card Card : m_GwangCardList)
			if(Card.m_bMainMission)
				iCnt++;

		return iCnt;
	}
	
	public int GetSubMissionCount()
	{
		int iCnt = 0;

		for(Card Card : m_PeeCardList)
			if(Card.m_bSubMission)
				iCnt++;

		for(Card Card : m_FiveCardList)
			if(Card.m_bSubMission)
				iCnt++;

		for(Card Card : m_TenCardList)
			if(Card.m_bSubMission)
				iCnt++;

		for(Card Card : m_GwangCardList)
			if(Card.m_bSubMission)
				iCnt++;

		return iCnt;
	}

	public void SetScoreInfo()
	{
		Card Card = null;
	    int iTotal = 0;
	    int iScore = 0;
	    int iCnt = 0;

	    // Ten and five counts are list sizes. The pee count is weighted, because a card with
	    // m_iPeeScore 2 counts as two. Example: 8 pee cards, two of them worth 2, give m_iPeeCount
	    // = 10.
	    m_iTenCount		= m_TenCardList.size();
	    m_iFiveCount	= m_FiveCardList.size();
	    m_iPeeCount		= 0;

	    for(Card card : m_PeeCardList) 
	        m_iPeeCount += card.m_iPeeScore;

         m_sTenCount		= Integer.toString(m_iTenCount);
	    m_sFiveCount	= Integer.toString(m_iFiveCount);
	    m_sPeeCount		= Integer.toString(m_iPeeCount);

	    // 열끗 7장 이상이면 멍따
	    if(m_iTenCount >= 7)
	    {
	    	if(m_iType == 1)
	    	{
		    	if(!S.G.m_유저게임매니저.m_bMguri)
		        {
		        	S.G.m_유저게임매니저.m_bMguri = true;
		            Effect.Start(new Effect_박(0, 2, null));
		        }
	    	}
	        else
	        {
	        	if(!S.G.m_컴게임매니저.m_bMguri)
	            {
		        	S.G.m_컴게임매니저.m_bMguri = true;
		            Effect.Start(new Effect_박(1, 2, null));
		        }
	        }
	    }

	    iScore = 0;
	    iCnt = GetGwangCount();

	    // Gwang score: 3 cards give 3, or 2 if FindBiGwang is true. 4 cards give 4, 5 give 15, and
	    // fewer than 3 give 0.
	    if(iCnt == 3)
	    {
	        if(FindBiGwang())
	            iScore += 2;
	        else
	            iScore += 3;
	    }
	    else if(iCnt == 4)
	        iScore += 4;
	    else if(iCnt == 5)
	        iScore += 15;

	    iTotal += iScore;
	    m_iGwangScore = iScore;
	    iScore = 0;

	    // Ten score: 5 if at least 3 godori cards are held, plus count - 4 from 5 cards up.
	    // Example: 6 tens including 3 godori give 5 + 2 = 7.
	    if(GetGodoriCount() >= 3)
	        iScore += 5;

	    if(m_iTenCount >= 5)
	        iScore += m_iTenCount - 4;

	    iTotal += iScore;
	    m_iTenScore = iScore;
	    iScore = 0;

	    // Five score: 3 for each dan set with at least 3 cards, plus count - 4 from 5 cards up.
	    // Example: 3 hongdan and 5 fives total give 3 + 1 = 4.
	    if(GetHongDanCount() >= 3)
	        iScore += 3;

	    if(GetChungDanCount() >= 3)
	        iScore += 3;

	    if(GetChoDanCount() >= 3)
	        iScore += 3;

	    if(m_iFiveCount >= 5)
	        iScore += m_iFiveCount - 4;

	    iTotal += iScore;
	    m_iFiveScore = iScore;
	    iScore = 0;

	    // Pee score uses the weighted count. Example: m_iPeeCount 12 gives 12 - 9 = 3, and below
	    // 10 it gives 0.
	    if(m_iPeeCount >= 10)
	        iScore += m_iPeeCount - 9;

	    iTotal += iScore;
	    m_iPeeScore = iScore;
	    iScore = 0;

	    // The side's m_iGo is added on top of the card scores. The total then overwrites that
	    // manager's m_iScore.
	    if(m_iType == 1)
	        iScore += S.G.m_유저게임매니저.m_iGo;
	    else
	        iScore += S.G.m_컴게임매니저.m_iGo;

	    iTotal += iScore;  
	    if(m_iType == 1)
	        S.G.m_유저게임매니저.m_iScore = iTotal; 
	    else
	        S.G.m_컴게임매니저.m_iScore = iTotal;
	                                                                        
	    // Every pee card's label is cleared first, and only the last card gets one. It shows the
	    // pee score when that is positive, otherwise the weighted count. Example: count 12 shows
	    // "3"; count 7 shows "7".
	    iCnt = m_PeeCardList.size(); 
	    
	    for(int i=0;i<iCnt;i++)
		{
		    Card = m_PeeCardList.get(i);
	         Card.HideCardInfo();
         
	    	if(i == iCnt - 1)
	    	{
	            iScore = 0;
                 
		         if(m_iPeeCount >= 10)
		                iScore += m_iPeeCount - 9;  
		            
		         if(iScore > 0) 
		         	Card.ShowCardScoreInfo(Integer.toString(iScore));
		         else
		         	Card.ShowCardCountInfo(m_sPeeCount);

	    	}
		} 
	    
	    // Same labelling for fives. Example: 5 fives show "1"; 4 fives show "4". Dan-set bonuses
	    // are not part of this label.
	    iCnt = m_FiveCardList.size();
	    
	    for(int i=0;i<iCnt;i++)
		{
		    Card = m_FiveCardList.get(i);
	         Card.HideCardInfo();
         
	    	if(i == iCnt - 1)
	    	{
	            iScore = 0;
                 
		         if(m_iFiveCount >= 5)
		                iScore += m_iFiveCount - 4;
                 
		         if(iScore > 0) 
		         	Card.ShowCardScoreInfo(Integer.toString(iScore));
		         else
		         	Card.ShowCardCountInfo(m_sFiveCount);
	    	}
		} 
	    
	    // Same labelling for tens. The label uses only count - 4, so the godori bonus never shows
	    // here.
	    iCnt = m_TenCardList.size();
          
	    for(int i=0;i<iCnt;i++)
		{
		    Card = m_TenCardList.get(i);
	         Card.HideCardInfo();
         
	    	if(i == iCnt - 1)
	    	{
	            iScore = 0;
                 
		         if(m_iTenCount >= 5)
		                iScore += m_iTenCount - 4;
                 
		         if(iScore > 0) 
		         	Card.ShowCardScoreInfo(Integer.toString(iScore));
		         else
		         	Card.ShowCardCountInfo(m_sTenCount);

	    	}
		} 
	}
	
	// 피 장수(쌍피 포함)를 얻는다.
	public int GetPeeCount()
	{
		return m_iPeeCount;
	}
	
	// 피나 쌍피를 얻는다.
	public Card GetPeeCard(int iScore)
	{
		// Preference order by iScore: 3 or more tries cards worth 3, then 2, then 1. A value of 2
		// tries 2, then 1, then 3. A value of 1 tries 1, then 2, then 3. A value of 0 or less
		// picks nothing, so null comes back and the list is left unchanged.
		if(m_PeeCardList.size() == 0)
			return null;

		Card Card = null;

		if(iScore >= 3)
		{
			for(Card card : m_PeeCardList)
				if(card.m_iPeeScore == 3)
				{
					Card = card;
	                break;
				}
	         
	        if(Card == null)
	        {    
				for(Card card : m_PeeCardList)
					if(card.m_iPeeScore == 2)
					{
						Card = card;
		                break;
					}
	        }
	        
	        if(Card == null)
	        {
				for(Card card : m_PeeCardList)
					if(card.m_iPeeScore == 1)
					{
						Card = card;
		                break;
					}
	        }
		}
		else if(iScore == 2)
		{
			for(Card card : m_PeeCardList)
				if(card.m_iPeeScore == 2)
				{
					Card = card;
	                break;
				}
	         
	        if(Card == null)
	        {    
				for(Card card : m_PeeCardList)
					if(card.m_iPeeScore == 1)
					{
						Card = card;
		                break;
					}
	        }
	        
	        if(Card == null)
	        {
				for(Card card : m_PeeCardList)
					if(card.m_iPeeScore == 3)
					{
						Card = card;
		                break;
					}
	        }
		}
		else if(iScore == 1)
		{
			for(Card card : m_PeeCardList)
				if(card.m_iPeeScore == 1)
				{
					Card = card;
	                break;
				}
	         
	        if(Card == null)
	        {    
				for(Card card : m_PeeCardList)
					if(card.m_iPeeScore == 2)
					{
						Card = card;
		                break;
					}
	        }
	        
	        if(Card == null)
	        {
				for(Card card : m_PeeCardList)
					if(card.m_iPeeScore == 3)
					{
						Card = card;
		                break;
					}
	        }
		}
         
		if(Card != null)
		{
			// A removed card gets its label hidden and its shadow shown. It is then detached
			// without cleanup, so its actions are not stopped. The rest of the row then closes the
			// gap and the score is recomputed.
			m_PeeCardList.remove(Card);

			Card.HideCardInfo();
			Card.ShowCardShadow();
			removeChild(Card, false);

			UpdatePositionPee();
			SetScoreInfo();
		}

		return Card;
	}
	
	// 오픈된 슬롯에서 제일 오른쪽에 있는 피를 얻는다.
	public Card GetLastPeeCard()
	{
		// Takes the rightmost (last added) pee card, which can be worth more than 1, and rescores
		// afterwards. An empty list returns null and changes nothing.
		Card Card = null;
		int iCnt = m_PeeCardList.size();
		
		if(iCnt == 0)
		{
			Card = null;
		}
		else
		{
			Card = m_PeeCardList.remove(iCnt-1);

			Card.HideCardInfo();
			Card.ShowCardShadow();
			removeChild(Card, false);

			UpdatePositionPee();
			SetScoreInfo();
		}

		return Card;
	}                 

	// 오픈된 슬롯에서 제일 오른쪽에 있는 광을 얻는다.
	public Card GetLastGwangCard()
	{
		Card Card = null;
		int iCnt = m_GwangCardList.size();
		
		if(iCnt == 0)
		{
			Card = null;
		}
		else
		{
			// Unlike the other GetLast* methods, this one does not call ShowCardShadow on the
			// removed gwang card.
			Card = m_GwangCardList.remove(iCnt-1);

			Card.HideCardInfo();
			removeChild(Card, false);

			UpdatePositionGwang();
			SetScoreInfo();   
		}

		return Card;
	}  

	// 오픈된 슬롯에서 제일 오른쪽에 있는 열끗을 얻는다.
	public Card GetLastTenCard()
	{
		Card Card = null;
		int iCnt = m_TenCardList.size();
		
		if(iCnt == 0)
		{
			Card = null;
		}
		else
		{
			// Removing a ten card can drop the count below 7, but SetScoreInfo never clears
			// m_bMguri.
			Card = m_TenCardList.remove(iCnt-1);

			Card.HideCardInfo();
			Card.ShowCardShadow();
			removeChild(Card, false);

			UpdatePositionTen();
			SetScoreInfo();
		}
		return Card;
	} 

	// 오픈된 슬롯에서 제일 오른쪽에 있는 다섯끗을 얻는다.
	public Card GetLastFiveCard()
	{                                 
		Card Card = null;
		int iCnt = m_FiveCardList.size();
		
		if(iCnt == 0)
		{
			Card = null;
		}
		else
		{
			// Removing a five card only rescores. The fail flags set by the dan checks stay as
			// they are.
			Card = m_FiveCardList.remove(iCnt-1);

			Card.HideCardInfo();
			Card.ShowCardShadow();
			removeChild(Card, false);

			UpdatePositionFive();
			SetScoreInfo();
		}

		return Card;
	}                         

	// 오픈된 카드들에 고도리 비상이 해제되었는지 체크한다.
	public  void fn_고도리비상해제체크(Card Card)
	{
            
	    // When this side takes a godori card, the opponent's manager is checked: type 1 checks
	    // m_컴게임매니저, any other type checks m_유저게임매니저. The fail flag is set only once, so the effect
	    // plays once. Its first argument is 0 for type 1 and 1 otherwise.
	    if(Card.m_bGodori)
	    {
	        GameManager cgm = null;
            
	        if(m_iType == 1)
	            cgm = S.G.m_컴게임매니저;
	        else
	            cgm = S.G.m_유저게임매니저;

	        if(cgm.m_bGodoriBisang && !cgm.m_bGodoriBisangFail)
	        {
	            cgm.m_bGodoriBisangFail = true;
	      Effect.Start(new Effect_비상해제((m_iType == 1) ? 0 : 1, 4, null));
	        }
	    }
	}

	// 오픈된 카드들에 홍단 비상이 해제되었는지 체크한다.
	public  void fn_홍단비상해제체크(Card Card) 
	{
	    // Works the same way as the godori check, but for hongdan cards and their HongDan flags.
	    GameManager cgm = null;
        
	    if(Card.m_bHongdan)
	    {
	        if(m_iType == 1)
    	        cgm = S.G.m_컴게임매니저;
    	    else
    	        cgm = S.G.m_유저게임매니저;

	        if(cgm.m_bHongDanBisang && !cgm.m_bHongDanBisangFail)
	        {
	            cgm.m_bHongDanBisangFail = true;
	        	Effect.Start(new Effect_비상해제((m_iType == 1) ? 0 : 1, 1, null));
	        }
	    }
	}

	// 오픈된 카드들에 청단 비상이 해제되었는지 체크한다.
	public  void fn_청단비상해제체크(Card Card)
	{
	    // Chungdan version of the same check, using the ChungDan flags on the opponent's manager.
	    GameManager cgm = null;
        
	    if(Card.m_bChungdan)
	    {
	        if(m_iType == 1)
	            cgm = S.G.m_컴게임매니저;
	        else
	            cgm = S.G.m_유저게임매니저;

	        if(cgm.m_bChungDanBisang && !cgm.m_bChungDanBisangFail)
	        {
	        	cgm.m_bChungDanBisangFail = true;
	            Effect.Start(new Effect_비상해제((m_iType == 1) ? 0 : 1, 2, null));
	        }
	    }
	}

	// 오픈된 카드들에 초단 비상이 해제되었는지 체크한다.
	public  void fn_초단비상해제체크(Card Card)
	{
	    // Chodan version of the same check, using the ChoDan flags. AddCard runs all three dan
	    // checks for every five card, and each check only acts when its own flag is set on the
	    // card.
	    GameManager cgm = null;
        
	    if(Card.m_bChodan)
	    {
	        if(m_iType == 1)
	            cgm = S.G.m_컴게임매니저;
	        else
	            cgm = S.G.m_유저게임매니저;

	        if(cgm.m_bChoDanBisang && !cgm.m_bChoDanBisangFail)
	        {
	        	cgm.m_bChoDanBisangFail = true;
	            Effect.Start(new Effect_비상해제((m_iType == 1) ? 0 : 1, 3, null));
	        }
	    }
	}


}
