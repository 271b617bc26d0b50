package com.braterix.Game;

import com.ace.Framework.Effect;
import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_Bomb;
import com.braterix.Effect.Effect_Jabbuk;
import com.braterix.Effect.Effect_Jjok;
import com.braterix.Effect.Effect_고도리;
import com.braterix.Effect.Effect_광;
import com.braterix.Effect.Effect_따닥;
import com.braterix.Effect.Effect_비상;
import com.braterix.Effect.Effect_뻑;
import com.braterix.Effect.Effect_싹쓸;
import com.braterix.Effect.Effect_홍청초단;
import com.braterix.Effect.Effect_흔들;
import com.braterix.Effect_Pae.Effect_바닥기리패_유저손패로_이동;
import com.braterix.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.braterix.Effect_Pae.Effect_빈바닥패;
import com.braterix.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.braterix.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup_Game.Popup_국진선택;
import com.braterix.Popup_Game.Popup_패선택;
import com.braterix.Popup_Game.Popup_흔들기선택;
import com.braterix.Scene.Scene_게임;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

/**
 * One side's turns and round state: 1 is the user, 0 the computer. A turn plays a hand card to the
 * floor, turns the top pile card, takes what the two cards match, moves the takings and stolen pee
 * to this side's opened slot, announces new sets and ends in GameMain.GameTurnEnd.
 */
public class GameManager
{
	public int m_iScore;
	public long m_lScale = 1;
	public int m_iGoalScore = 7;
	public int m_iGo;
	public int m_iBBuk;
	public int m_iTurnCount;
	public boolean m_bChongTongPass;
	public boolean m_bGwangBak, m_bPeeBak, m_bGoBak, m_bMguri;
	public boolean m_bGodoriBisang, m_bGodoriBisangFail, m_bHongDanBisang, m_bHongDanBisangFail;
	public boolean m_bChungDanBisang, m_bChungDanBisangFail, m_bChoDanBisang, m_bChoDanBisangFail;
	public boolean m_bGodori, m_bHongDan, m_bChungDan, m_bChoDan;
	public int m_iScaleMilgi = 1, m_iScaleGo = 1, m_iScaleShake = 1, m_iScaleBomb = 1, m_iScaleNagari = 1;
	public int m_iScaleGoBak = 1, m_iScaleGwangBak = 1, m_iScaleMguri = 1, m_iScalePeeBak = 1;

	private Scene_게임 m_Scene;
	private final int m_iUser;
	private final UserClosedSlot m_Hand;
	private final UserOpenedSlot m_Opened, m_OtherOpened;
	private final BadakOpenedSlot m_Floor;
	private final BadakClosedSlot m_Pile;
	private int m_iShake, m_iBomb;
	/** The gwang set last announced (Effect_광 type, 0 for none). */
	private int m_iGwang;
	/** Months whose 뻑 pile this side made and that still lie on the floor. */
	private final boolean[] m_bBBukMonth = new boolean[13];
	/** Card 33 while this side counts it as 쌍피; Init makes it a ten card again. */
	private Card m_card국진;
	/** Cards taken this turn and pee still to be taken from the other side. */
	private final ArrayList<Card> m_Take = new ArrayList<>();
	private int m_iSteal;

	public GameManager(Scene_게임 scene, int iUser)
	{
		m_Scene = scene;
		m_iUser = iUser;
		CardSlotManager slots = S.G.m_카드매니저;
		m_Hand = iUser == 1 ? slots.m_UserClosedSlot : slots.m_ComClosedSlot;
		m_Opened = iUser == 1 ? slots.m_UserOpenedSlot : slots.m_ComOpenedSlot;
		m_OtherOpened = iUser == 1 ? slots.m_ComOpenedSlot : slots.m_UserOpenedSlot;
		m_Floor = slots.m_BadakOpenedSlot;
		m_Pile = slots.m_BadakClosedSlot;
	}

	public void SetScene(Scene_게임 scene)
	{
		m_Scene = scene;
	}

	public void Init()
	{
		m_iScore = m_iGo = m_iBBuk = m_iTurnCount = m_iShake = m_iBomb = m_iGwang = 0;
		m_iGoalScore = 7;
		m_bChongTongPass = m_bGwangBak = m_bPeeBak = m_bGoBak = m_bMguri = false;
		m_bGodoriBisang = m_bGodoriBisangFail = m_bHongDanBisang = m_bHongDanBisangFail = false;
		m_bChungDanBisang = m_bChungDanBisangFail = m_bChoDanBisang = m_bChoDanBisangFail = false;
		m_bGodori = m_bHongDan = m_bChungDan = m_bChoDan = false;
		Arrays.fill(m_bBBukMonth, false);
		if (m_card국진 != null)
		{
			m_card국진.m_bTen = true;
			m_card국진.m_bPee = false;
			m_card국진 = null;
		}
	}

	/**
	 * m_lScale is the product of the terms Popup_게임결과.fn_배수 lists; as there, a bomb counts both in
	 * 흔들기 (m_iScaleShake * m_iScaleBomb) and in 폭탄.
	 */
	public void CalcScale()
	{
		m_iScaleMilgi = 1 << S.G.m_i밀기횟수;
		m_iScaleGo = m_iGo >= 3 ? 1 << (m_iGo - 2) : 1;
		m_iScaleShake = 1 << m_iShake;
		m_iScaleBomb = 1 << m_iBomb;
		m_iScaleNagari = 1 << S.G.m_i나가리횟수;
		m_iScaleGoBak = m_bGoBak ? 2 : 1;
		m_iScaleGwangBak = m_bGwangBak ? 2 : 1;
		m_iScaleMguri = m_bMguri ? 2 : 1;
		m_iScalePeeBak = m_bPeeBak ? 2 : 1;
		m_lScale = (long)m_iScaleMilgi * S.G.m_i찬스배수 * m_iScaleGo * m_iScaleShake * m_iScaleBomb * m_iScaleBomb * m_iScaleNagari
				* m_iScaleGoBak * m_iScaleGwangBak * m_iScaleMguri * m_iScalePeeBak;
	}

	/** The user gets a marked hand and touch input; the computer picks a card after a short wait. */
	public void UserTurnStart()
	{
		CalcScale();
		if (m_iUser == 1)
		{
			for (int i = 0; i < m_Hand.GetCardCount(); i++)
			{
				Card card = m_Hand.GetCardReference(i);
				boolean bMonth = card.m_iCardID <= 12;
				boolean bFloor = bMonth && m_Floor.FindMonthSlot(card.m_iCardID) >= 0;
				card.m_bBeginPae = bFloor;
				card.m_bEndPae = bMonth && !bFloor;
				card.m_bThreePae = bMonth && HandMonth(card.m_iCardID).size() >= 3;
				card.m_bSpecialBomb = card.m_bThreePae && bFloor;
				card.ShowCardAttr();
			}
			SoundPlayManager.fn_내턴();
			S.G.m_b터치입력가능 = true;
		}
		else
			Delay(Manager_게임속도.GetSpeed(0.5f), () -> UserCardSelect(ComSelect()));
	}

	/** Plays hand card index of this side. */
	public void UserCardSelect(int index)
	{
		S.G.m_b터치입력가능 = false;
		m_Take.clear();
		m_iSteal = 0;
		for (int i = 0; i < m_Hand.GetCardCount(); i++)
		{
			Card card = m_Hand.GetCardReference(i);
			card.m_bBeginPae = card.m_bEndPae = card.m_bThreePae = card.m_bSpecialBomb = false;
			card.HideCardAttr();
		}
		Card card = m_Hand.GetCardReference(index);
		ArrayList<Card> same = HandMonth(card.m_iCardID);
		if (card.m_bBonusPee)
			PlayBonus(card);
		else if (card.m_bBombPee)
		{
			TakeFromHand(card);
			Effect.Start(new Effect_빈바닥패(card, () ->
			{
				card.removeFromParentAndCleanup(true);
				Flip(null);
			}));
		}
		else if (same.size() >= 3 && m_Floor.FindMonthSlot(card.m_iCardID) >= 0)
			Bomb(same);
		else if (same.size() >= 3)
			Shake(same, card);
		else
			Put(card);
	}

	/** A hand bonus card is taken, a pile card replaces it and the same side plays again. */
	private void PlayBonus(Card card)
	{
		TakeFromHand(card);
		SoundPlayManager.fn_손패보너스패내기(m_iUser);
		MoveToOpened(card, () ->
		{
			Card drawn = m_Pile.GetCard();
			Effect.Start(new Effect_바닥기리패_유저손패로_이동(drawn, m_Hand.GetAddCardPoint(m_Hand.GetCardCount()), () ->
			{
				m_Hand.AddCard(drawn);
				if (m_iUser == 1) m_Hand.SortCard();
				UserTurnStart();
			}));
		});
	}

	/** Three of a month in hand: the user may shake (the computer always does), then the card is played. */
	private void Shake(ArrayList<Card> same, Card card)
	{
		int a = same.get(0).m_iCardNum, b = same.get(1).m_iCardNum, c = same.get(2).m_iCardNum;
		Listener shake = () ->
		{
			m_iShake++;
			CalcScale();
			Effect.Start(new Effect_흔들(m_iUser, a, b, c, () -> Put(card)));
		};
		if (m_iUser == 0)
			shake.onComplete();
		else
			Popup.Show(new Popup_흔들기선택(a, b, c, (popup, iButton) ->
			{
				if (iButton == Popup.BUTTON_YES) shake.onComplete();
				else Put(card);
			}));
	}

	/** The three hand cards go down on the fourth; two dummy cards (52) keep the hand size. */
	private void Bomb(ArrayList<Card> same)
	{
		m_iBomb++;
		CalcScale();
		for (Card card : same) TakeFromHand(card);
		Effect.Start(new Effect_Bomb(m_iUser, m_iTurnCount, () -> BombPut(same, 0)));
	}

	private void BombPut(ArrayList<Card> same, int i)
	{
		if (i == same.size())
		{
			m_Hand.AddCard(new Card(52));
			m_Hand.AddCard(new Card(52));
			if (m_iUser == 1) m_Hand.SortCard();
			Flip(same.get(0));
			return;
		}
		Card card = same.get(i);
		Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_Floor.FindSlot(card), () ->
		{
			m_Floor.AddCard(card);
			BombPut(same, i + 1);
		}));
	}

	private void Put(Card card)
	{
		TakeFromHand(card);
		boolean bMatch = m_Floor.FindMonthSlot(card.m_iCardID) >= 0;
		Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_Floor.FindSlot(card), () ->
		{
			m_Floor.AddCard(card);
			if (bMatch) SoundPlayManager.fn_패_기본();
			else SoundPlayManager.fn_패_빈곳();
			Flip(card);
		}));
	}

	/** Turns the top pile card; a bonus card is taken and the next one turned. */
	private void Flip(Card played)
	{
		Card card = m_Pile.GetCard();
		Effect.Start(new Effect_바닥기리패_패뒤집기(card, () ->
		{
			if (card.m_bBonusPee)
			{
				SoundPlayManager.fn_바닥보너스패뒤집기(m_iUser);
				MoveToOpened(card, () -> Flip(played));
			}
			else
				Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_Floor.FindSlot(card), () ->
				{
					m_Floor.AddCard(card);
					Resolve(played, card);
				}));
		}));
	}

	/** The turned card of the played card's month makes 쪽 (2 cards), 뻑 (3) or 따닥 (4). */
	private void Resolve(Card played, Card turned)
	{
		if (played == null || turned.m_iCardID != played.m_iCardID)
		{
			Month(played, () -> Month(turned, this::AfterResolve));
			return;
		}
		int iMonth = played.m_iCardID, iSlot = m_Floor.FindMonthSlot(iMonth);
		ArrayList<Card> list = FloorMonth(iMonth);
		if (list.size() == 3)
		{
			m_iBBuk++;
			m_bBBukMonth[iMonth] = true;
			// Effect_뻑 types 1, 2 and 6 show bbuk1-3 for this side's first, second and third 뻑.
			Effect.Start(new Effect_뻑(m_iUser, m_iBBuk >= 3 ? 6 : m_iBBuk, played.m_iCardNum, this::AfterResolve));
			return;
		}
		for (Card card : list) Take(card);
		m_iSteal++;
		if (list.size() == 2)
			Effect.Start(new Effect_Jjok(m_iUser, iSlot, m_iTurnCount, this::AfterResolve));
		else
			Effect.Start(new Effect_따닥(m_iUser, iSlot, m_iTurnCount, this::AfterResolve));
	}

	/**
	 * What one new floor card takes in its month: nothing alone, the pair, one of two (chosen), or
	 * all four (pee from the other side; 자뻑 when this side made that 뻑).
	 */
	private void Month(Card card, Listener next)
	{
		if (card == null)
		{
			next.onComplete();
			return;
		}
		int iMonth = card.m_iCardID, iSlot = m_Floor.FindMonthSlot(iMonth);
		ArrayList<Card> list = FloorMonth(iMonth);
		if (list.size() == 1)
		{
			SoundPlayManager.fn_못먹음(m_iUser);
			next.onComplete();
			return;
		}
		if (list.size() == 3)
		{
			list.remove(card);
			Choose(list.get(0), list.get(1), chosen ->
			{
				Take(card);
				Take(chosen);
				next.onComplete();
			});
			return;
		}
		for (Card c : list) Take(c);
		if (list.size() == 2)
		{
			next.onComplete();
			return;
		}
		boolean bJabbuk = m_bBBukMonth[iMonth];
		m_bBBukMonth[iMonth] = Other().m_bBBukMonth[iMonth] = false;
		m_iSteal += bJabbuk ? 2 : 1;
		if (bJabbuk) Effect.Start(new Effect_Jabbuk(m_iUser, iSlot, next));
		else next.onComplete();
	}

	private void Choose(Card a, Card b, Consumer<Card> done)
	{
		if (m_iUser == 0)
			done.accept(Value(a) >= Value(b) ? a : b);
		else
			Popup.Show(new Popup_패선택(a.m_iCardNum, b.m_iCardNum, (popup, iButton) -> done.accept(iButton == Popup.BUTTON_YES ? a : b)));
	}

	/** An emptied floor is 싹쓸; taking card 33 asks 열끗 or 쌍피 (the computer takes 쌍피). */
	private void AfterResolve()
	{
		if (!m_Take.isEmpty() && m_Floor.GetCardCount() == 0)
		{
			m_iSteal++;
			Effect.Start(new Effect_싹쓸(m_iUser, this::CheckGukjin));
		}
		else
			CheckGukjin();
	}

	private void CheckGukjin()
	{
		for (Card card : m_Take)
			if (card.m_iCardNum == 33)
			{
				if (m_iUser == 0)
					ToSsangPee(card);
				else
				{
					Popup.Show(new Popup_국진선택((popup, iButton) ->
					{
						if (iButton == Popup.BUTTON_YES) ToSsangPee(card);
						MoveTakes(0);
					}));
					return;
				}
			}
		MoveTakes(0);
	}

	private void ToSsangPee(Card card)
	{
		card.m_bTen = false;
		card.m_bPee = true;
		m_card국진 = card;
	}

	private void MoveTakes(int i)
	{
		if (i == m_Take.size()) Steal();
		else MoveToOpened(m_Take.get(i), () -> MoveTakes(i + 1));
	}

	private void Steal()
	{
		Card card = m_iSteal > 0 ? m_OtherOpened.GetPeeCard(m_iSteal) : null;
		if (card == null)
		{
			Sets();
			return;
		}
		m_iSteal = Math.max(0, m_iSteal - card.m_iPeeScore);
		SoundPlayManager.fn_피뺏기(m_iUser, card.m_iPeeScore);
		MoveToOpened(card, this::Steal);
	}

	/** Announces each set that is new this turn, one after another. */
	private void Sets()
	{
		int n = m_Opened.GetGwangCount();
		int iGwang = n == 3 ? (m_Opened.FindBiGwang() ? 2 : 3) : n >= 4 ? n : 0;
		if (iGwang > m_iGwang)
		{
			m_iGwang = iGwang;
			Effect.Start(new Effect_광(iGwang, m_iUser, this::Sets));
		}
		else if (!m_bGodori && m_Opened.GetGodoriCount() >= 3)
		{
			m_bGodori = true;
			Effect.Start(new Effect_고도리(m_iUser, this::Sets));
		}
		else if (!m_bHongDan && m_Opened.GetHongDanCount() >= 3)
		{
			m_bHongDan = true;
			Effect.Start(new Effect_홍청초단(1, m_iUser, this::Sets));
		}
		else if (!m_bChungDan && m_Opened.GetChungDanCount() >= 3)
		{
			m_bChungDan = true;
			Effect.Start(new Effect_홍청초단(2, m_iUser, this::Sets));
		}
		else if (!m_bChoDan && m_Opened.GetChoDanCount() >= 3)
		{
			m_bChoDan = true;
			Effect.Start(new Effect_홍청초단(3, m_iUser, this::Sets));
		}
		else
			Bisang();
	}

	/** 비상: two of a set's three cards while the other side holds none of it. */
	private void Bisang()
	{
		int iType = 0;
		if (!m_bHongDanBisang && m_Opened.GetHongDanCount() == 2 && m_OtherOpened.GetHongDanCount() == 0)
		{
			m_bHongDanBisang = true;
			iType = 1;
		}
		else if (!m_bChungDanBisang && m_Opened.GetChungDanCount() == 2 && m_OtherOpened.GetChungDanCount() == 0)
		{
			m_bChungDanBisang = true;
			iType = 2;
		}
		else if (!m_bChoDanBisang && m_Opened.GetChoDanCount() == 2 && m_OtherOpened.GetChoDanCount() == 0)
		{
			m_bChoDanBisang = true;
			iType = 3;
		}
		else if (!m_bGodoriBisang && m_Opened.GetGodoriCount() == 2 && m_OtherOpened.GetGodoriCount() == 0)
		{
			m_bGodoriBisang = true;
			iType = 4;
		}
		if (iType > 0)
		{
			Effect.Start(new Effect_비상(m_iUser, iType, this::Bisang));
			return;
		}
		m_iTurnCount++;
		CalcScale();
		m_Scene.m_GameMain.GameTurnEnd();
	}

	/**
	 * Level 0 plays a random card. Level 1 prefers a bonus card, then any card that takes; level 2
	 * also weighs what the card takes and otherwise throws its least valuable card.
	 */
	private int ComSelect()
	{
		int n = m_Hand.GetCardCount(), iStart = S.U.GetRandom(0, n - 1), iBest = iStart, iBestValue = Integer.MIN_VALUE;
		if (S.G.m_i컴AI난이도 == 0) return iStart;
		for (int k = 0; k < n; k++)
		{
			int i = (iStart + k) % n;
			Card card = m_Hand.GetCardReference(i);
			int iValue = 0;
			if (card.m_bBonusPee)
				iValue = 1000;
			else if (m_Floor.FindMonthSlot(card.m_iCardID) >= 0)
			{
				iValue = 100;
				if (S.G.m_i컴AI난이도 >= 2)
				{
					iValue += Value(card);
					for (Card c : FloorMonth(card.m_iCardID)) iValue += Value(c);
				}
			}
			else if (S.G.m_i컴AI난이도 >= 2)
				iValue = -Value(card);
			if (iValue > iBestValue)
			{
				iBestValue = iValue;
				iBest = i;
			}
		}
		return iBest;
	}

	private static int Value(Card card)
	{
		return card.m_bGwang ? 20 : card.m_bTen ? 10 : card.m_bFive ? 5 : card.m_iPeeScore;
	}

	private GameManager Other()
	{
		return m_iUser == 1 ? S.G.m_컴게임매니저 : S.G.m_유저게임매니저;
	}

	private ArrayList<Card> HandMonth(int iMonth)
	{
		ArrayList<Card> list = new ArrayList<>();
		for (int i = 0; i < m_Hand.GetCardCount(); i++)
			if (m_Hand.GetCardReference(i).m_iCardID == iMonth) list.add(m_Hand.GetCardReference(i));
		return list;
	}

	private ArrayList<Card> FloorMonth(int iMonth)
	{
		int iSlot = m_Floor.FindMonthSlot(iMonth);
		return iSlot < 0 ? new ArrayList<>() : new ArrayList<>(m_Floor.GetSlotCards(iSlot));
	}

	private void TakeFromHand(Card card)
	{
		for (int i = 0; i < m_Hand.GetCardCount(); i++)
			if (m_Hand.GetCardReference(i) == card)
			{
				m_Hand.RemoveCard(i);
				return;
			}
	}

	private void Take(Card card)
	{
		m_Floor.RemoveCard(card);
		m_Take.add(card);
	}

	private void MoveToOpened(Card card, Listener next)
	{
		Effect.Start(new Effect_패를_유저획득패로_이동(card, m_Opened.GetAddCardPoint(card), () ->
		{
			m_Opened.AddCard(card);
			next.onComplete();
		}));
	}

	/** Calls listener after fTime seconds, through an effect that only waits. */
	private static void Delay(float fTime, Listener listener)
	{
		Effect.Start(new Effect_Base()
		{
			{
				m_Listener = listener;
			}

			@Override
			public void onStart()
			{
				super.onStart();
				runAction(CCSequence.actions(CCDelayTime.action(fTime), CCCallFunc.action(this, "onEnd")));
			}
		});
	}
}
