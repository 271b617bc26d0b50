/*
 * Plays rounds by touching cards in the user's hand, with the deck rigged through AppRun.StartGame
 * and NewGame so that each event comes up on cue. Deal's arguments follow the order StartGame
 * documents: floor, computer, user, floor, computer, user, then the pile. Cards run four to a
 * month here (1 to 4 are one month, 33 to 36 another), and the event tests rely on this to pick
 * matching cards. Results are read straight from S.G and its card manager, and popup buttons are
 * tapped by screen position.
 */
package com.braterix;

import static com.braterix.TableTest.COM1;
import static com.braterix.TableTest.COM2;
import static com.braterix.TableTest.Deal;
import static com.braterix.TableTest.FLOOR1;
import static com.braterix.TableTest.FLOOR2;
import static com.braterix.TableTest.PILE;
import static com.braterix.TableTest.USER1;
import static com.braterix.TableTest.USER2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Game.GameManager;
import com.braterix.Game.UserOpenedSlot;
import com.braterix.Popup_Game.Popup_게임결과;
import com.braterix.Popup_Game.Popup_고스톱선택;
import com.braterix.Popup_Game.Popup_국진선택;
import com.braterix.Popup_Game.Popup_패선택;
import com.braterix.Popup_Game.Popup_흔들기선택;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCLabel;
import org.junit.Test;

/** Rounds played by touching the hand: turns, events, go and stop, the result and what follows it. */
public class RoundTest extends AppRun
{
	// The user takes 5-6 and 1-2, then 13-14 and 9-10, then 29-30: godori, hongdan and three gwang, 11 points.
	static final int[] GO_STOP = Deal(new int[] { 6, 1, 14, 9 }, COM1, new int[] { 5, 13, 30, 34, 36 }, new int[] { 29, 17, 21, 25 }, COM2,
		new int[] { 18, 19, 22, 23, 26 }, new int[] { 2, 24, 10, 27, 20, 3, 4, 7 });

	private GameManager User()
	{
		return S.G.m_유저게임매니저;
	}

	private UserOpenedSlot Taken()
	{
		return S.G.m_카드매니저.m_UserOpenedSlot;
	}

	/**
	 * Plays 5, 13 and 30 from GO_STOP, which the constant's comment says yields 11 points, so the
	 * go-or-stop popup must be up afterwards.
	 */
	private void ReachGoOrStop() throws Exception
	{
		StartGame(GO_STOP);
		Play(5);
		Play(13);
		Play(30);
		assertTrue(TopPopup() instanceof Popup_고스톱선택);
	}

	@Test
	public void UserPlaysARoundByTouchingCardsToTheResult() throws Exception
	{
		// No cards are rigged, so the deal follows seed 1 and the two rolls of 1 that NewGame
		// forces through Random(m_lSeed, 1, 1).
		StartGame();
		long money = S.G.fn_Get유저머니();
		Popup_게임결과 result = (Popup_게임결과) PlayToTheResult();
		GameManager winner = S.G.m_b유저승리 ? User() : S.G.m_컴게임매니저;
		// The total is the winner's score times its scale, and money moves at 100 per point. For
		// example, 11 points at scale 1 moves 1100 toward the winner.
		assertEquals(winner.m_iScore * winner.m_lScale, S.G.m_l게임결과총점수);
		assertEquals(S.G.m_l게임결과총점수 * 100, S.G.m_l게임결과획득머니);
		assertEquals(money + (S.G.m_b유저승리 ? 1 : -1) * S.G.m_l게임결과획득머니, S.G.fn_Get유저머니());
		assertEquals(1, S.G.m_i총게임수);
		assertEquals(1, S.G.m_i승리 + S.G.m_i패배);

		Idle(300);
		Tap(448, 346);					// page 2: the score and the multiplier
		CCLabel score = (CCLabel) Get(result, "m_label점수");
		assertTrue(score.getVisible());
		assertTrue(score.getString().startsWith(winner.m_iScore + "점"));
	}

	@Test
	public void SevenPointsAskGoOrStopAndGoRaisesTheGoalByTwo() throws Exception
	{
		ReachGoOrStop();
		int score = User().m_iScore;
		assertTrue(score >= 7);
		Answer(true);
		assertEquals(1, User().m_iGo);
		// Going sets the next goal to the current score plus two, so 11 points make a goal of 13.
		assertEquals(score + 2, User().m_iGoalScore);
		assertEquals(1, S.G.m_i고);
	}

	@Test
	public void StopEndsTheRoundAndMoneyMovesByScoreTimesScaleTimes100() throws Exception
	{
		ReachGoOrStop();
		Answer(false);
		assertTrue(TopPopup() instanceof Popup_게임결과);
		assertEquals(1, S.G.m_i스톱);
		assertEquals(1, S.G.m_i승리);
		assertEquals(User().m_iScore * User().m_lScale * 100, S.G.m_l게임결과획득머니);
		// The user starts with 10000, so stopping at 11 points and scale 1 leaves 11100.
		assertEquals(10000 + S.G.m_l게임결과획득머니, S.G.fn_Get유저머니());
	}

	@Test
	public void PushHandsTheWinningsBackAndDoublesTheNextGame() throws Exception
	{
		ReachGoOrStop();
		Answer(false);
		Idle(300);
		// Push returns the user's money to 10000, removes the win from the count, and doubles the
		// next game's scale through m_iScaleMilgi.
		Tap(122, 423);					// 밀기
		WaitTurn();
		assertEquals(10000, S.G.fn_Get유저머니());
		assertEquals(0, S.G.m_i승리);
		assertEquals(1, S.G.m_i밀기횟수);
		assertEquals(2, User().m_iScaleMilgi);
		assertEquals(2, User().m_lScale);
	}

	@Test
	public void ConfirmGoesOnToTheNextGame() throws Exception
	{
		ReachGoOrStop();
		Answer(false);
		// The source is reseeded before the tap because the next game draws from it, and its two
		// rolls of 1 keep the chance popup away.
		Random(2, 1, 1);				// the next game has no chance popup
		Idle(300);
		Tap(360, 423);					// 확인
		WaitTurn();
		assertTrue(S.G.m_b게임진행중);
		assertEquals(10, S.G.m_카드매니저.m_UserClosedSlot.GetCardCount());
		assertEquals(1, User().m_lScale);
	}

	@Test
	public void ComputerBankruptcyLevelsTheUserUpAfterTheReviewPopup() throws Exception
	{
		ReachGoOrStop();
		// 500 is set before the stop so that the payout bankrupts the computer. The rate popup
		// comes after the result, and the level-up and the next game follow only after it is
		// answered.
		S.G.fn_Set컴머니(500);
		Answer(false);
		assertTrue(S.G.m_b컴파산);
		Idle(300);
		Tap(241, 425);					// 확인
		WaitTurn();
		assertTrue(TopPopup() instanceof com.braterix.Popup.RatePopup);
		Answer(false);					// later: the level-up effect, then the next game
		assertEquals(2, S.G.m_i유저레벨);
		assertEquals(1, S.G.m_i상대파산);
		assertFalse(com.ace.Assist.AceHelper.m_bReview);
		assertTrue(S.G.m_b게임진행중);
	}

	@Test
	public void UserBankruptcyResetsBothAndReturnsToTheLogo() throws Exception
	{
		ToMainMenu();
		java.lang.reflect.Field money = com.braterix.Assist.G.class.getDeclaredField("m_l유저머니");
		money.setAccessible(true);
		// 300 is set before the deal. This deal ends the round without any play from the user, and
		// the loss bankrupts the user.
		money.setLong(S.G, 300);
		NewGame(Deal(FLOOR1, new int[] { 37, 38, 39, 40, 43 }, USER1, FLOOR2, COM2, USER2, PILE));
		assertTrue(TopPopup() instanceof Popup_게임결과);
		assertTrue(S.G.m_b유저파산);
		Idle(300);
		Tap(241, 425);					// 확인
		Idle(100);
		assertEquals(1, SceneId());
		assertEquals(1, S.G.m_i유저파산);
		assertEquals(10000, S.G.fn_Get유저머니());
		assertEquals(10000, S.G.fn_Get컴머니());
	}

	@Test
	public void LeavingDuringAGameAndStartingAgainContinuesIt() throws Exception
	{
		StartGame(Deal(FLOOR1, COM1, USER1, FLOOR2, COM2, USER2, PILE));
		Play(2);
		List<Integer> hand = Hand();
		// Back during a game leaves for the menu, and the start button resumes the same round with
		// the same hand and touch enabled.
		Key(android.view.KeyEvent.KEYCODE_BACK);
		Idle(100);
		assertEquals(2, SceneId());
		Tap(238, 410);
		WaitTurn();
		assertEquals(3, SceneId());
		assertEquals(hand, Hand());
		assertTrue(S.G.m_b터치입력가능);
	}

	private List<Integer> Hand()
	{
		List<Integer> hand = new ArrayList<>();
		for (int i = 0; i < S.G.m_카드매니저.m_UserClosedSlot.GetCardCount(); i++)
			hand.add(S.G.m_카드매니저.m_UserClosedSlot.GetCardReference(i).m_iCardNum);
		return hand;
	}

	private boolean Took(int cardNum)
	{
		return Taken().FindCardByCardNum(cardNum);
	}

	// ---- events, each when its cards come up ----

	@Test
	public void JjokTakesThePlayedCardBackWithTheTurnedOne() throws Exception
	{
		// The user's 34 and the pile's first card, 36, share a month, so the turned card takes the
		// played card back.
		StartGame(Deal(FLOOR1, COM1, USER1, FLOOR2, COM2, new int[] { 22, 26, 30, 34, 20 }, new int[] { 36, 3, 7, 11 }));
		Play(34);
		assertEquals(1, S.G.m_i쪽);
		assertTrue(Took(34) && Took(36));
	}

	@Test
	public void BbukLeavesThreeOfAMonthOnTheFloor() throws Exception
	{
		StartGame(Deal(FLOOR1, COM1, USER1, FLOOR2, COM2, USER2, PILE));
		// With the default deal, playing 2 leaves three cards of month 1 on the floor and counts a
		// bbuk for the user.
		Play(2);
		assertEquals(1, S.G.m_i뻑);
		assertEquals(1, User().m_iBBuk);
		assertEquals(3, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotCards(S.G.m_카드매니저.m_BadakOpenedSlot.FindMonthSlot(1)).size());
	}

	@Test
	public void JabbukTakesTheOwnBbukBack() throws Exception
	{
		StartGame(Deal(FLOOR1, COM1, USER1, FLOOR2, COM2, new int[] { 22, 26, 30, 34, 4 }, new int[] { 3, 11, 15, 7, 19 }));
		// Playing 2 makes a bbuk, and playing 4 later takes back all three floor cards plus
		// itself.
		Play(2);
		Play(4);
		assertEquals(1, S.G.m_i자뻑);
		assertTrue(Took(1) && Took(2) && Took(3) && Took(4));
	}

	@Test
	public void DdadakTakesAllFourOfAMonth() throws Exception
	{
		StartGame(Deal(new int[] { 1, 3, 9, 13 }, COM1, USER1, FLOOR2, COM2, USER2, new int[] { 4, 7, 11, 15 }));
		// The floor holds 1 and 3, the hand holds 2, and the pile opens with 4. Both the play and
		// the turned card match month 1, so all four cards are taken.
		Play(2);
		assertEquals(1, S.G.m_i따닥);
		assertTrue(Took(1) && Took(2) && Took(3) && Took(4));
	}

	@Test
	public void TwoFloorCardsOfTheMonthAskWhichToTake() throws Exception
	{
		StartGame(Deal(new int[] { 1, 3, 9, 13 }, COM1, USER1, FLOOR2, COM2, USER2, new int[] { 7, 11, 15 }));
		// The pile opens with 7, which is of another month, so 2 has two floor cards to choose
		// from. Exactly one of 1 and 3 ends up taken.
		Play(2);
		assertTrue(TopPopup() instanceof Popup_패선택);
		Answer(true);
		assertTrue(Took(2) && Took(1) != Took(3));
	}

	@Test
	public void Card33AsksTenOrDoublePee() throws Exception
	{
		StartGame(Deal(FLOOR1, COM1, USER1, new int[] { 17, 21, 25, 33 }, COM2, USER2, PILE));
		// Playing 34 takes the floor's 33, and answering yes on the popup files 33 among the pee.
		Play(34);
		assertTrue(TopPopup() instanceof Popup_국진선택);
		Answer(true);					// 쌍피
		assertTrue(Taken().m_PeeCardList.stream().anyMatch(card -> card.m_iCardNum == 33));
	}

	@Test
	public void ThreeOfAMonthInTheHandAskToShake() throws Exception
	{
		int[] com = { 33, 37, 38, 39, 41, 42, 43, 45, 46, 47 };
		// The computer's ten cards are split into the two five-card deals. 34, 35 and 36 in the
		// user's hand make three of a month.
		StartGame(Deal(FLOOR1, java.util.Arrays.copyOf(com, 5), USER1, FLOOR2, java.util.Arrays.copyOfRange(com, 5, 10), new int[] { 22, 26, 34, 35, 36 }, PILE));
		Play(34);
		assertTrue(TopPopup() instanceof Popup_흔들기선택);
		Answer(true);
		assertEquals(2, User().m_iScaleShake);
	}

	@Test
	public void ThreeOfAMonthWithTheFourthOnTheFloorBomb() throws Exception
	{
		StartGame(Deal(FLOOR1, new int[] { 33, 34, 35, 41, 42 }, USER1, new int[] { 17, 21, 25, 37 }, new int[] { 43, 45, 46, 47, 29 },
			new int[] { 22, 26, 38, 39, 40 }, PILE));
		// The floor holds 37 and the hand holds 38 to 40, so playing 38 takes all four and doubles
		// the bomb scale.
		Play(38);
		assertEquals(2, User().m_iScaleBomb);
		assertTrue(Took(37) && Took(38) && Took(39) && Took(40));
		assertTrue(Hand().contains(52));
	}

	@Test
	public void ABonusCardFromTheHandIsTakenAndReplaced() throws Exception
	{
		StartGame(Deal(FLOOR1, COM1, USER1, FLOOR2, COM2, new int[] { 22, 26, 30, 34, 49 }, PILE));
		// The bonus card 49 is taken and replaced, so the hand stays at 10 cards and the turn
		// stays with the user.
		Play(49);
		assertTrue(Took(49));
		assertEquals(10, Hand().size());
		assertEquals(1, S.G.m_i현재턴유저);
	}

	@Test
	public void ATurnedBonusCardIsTakenAndTheNextCardTurned() throws Exception
	{
		// The pile opens with the bonus card 50, which is taken, and the 7 turned after it takes
		// 5.
		StartGame(Deal(FLOOR1, COM1, USER1, FLOOR2, COM2, USER2, new int[] { 50, 7, 11, 15 }));
		Play(2);
		assertTrue(Took(50) && Took(5) && Took(7));
	}

	@Test
	public void SweepingTheFloorIsSsakssl() throws Exception
	{
		StartGame(Deal(new int[] { 1, 2, 3, 5 }, new int[] { 33, 35, 37, 38, 39 }, new int[] { 4, 10, 11, 14, 18 }, new int[] { 6, 7, 13, 17 },
			new int[] { 41, 42, 43, 45, 46 }, new int[] { 19, 20, 22, 23, 24 }, new int[] { 8, 15 }));
		Play(4);
		// The computer took 13 with 15 and left one card; turn the pile's card of its month next.
		int month = 0;
		// Finds the month of the floor card whose m_iCardID is not 5, which is the month of the 18
		// played next.
		for (int slot = 0; slot < 12; slot++)
			for (Card card : S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotCards(slot))
				if (card.m_iCardID != 5)
					month = card.m_iCardID;
		@SuppressWarnings("unchecked")
		List<Card> pile = (List<Card>) Get(S.G.m_카드매니저.m_BadakClosedSlot, "m_CardList");
		// Moves a card of that month to the end of the list, which is drawn next, as NewGame's
		// reverse-and-append ordering shows.
		for (Card card : new ArrayList<>(pile))
			if (card.m_iCardID == month)
			{
				pile.remove(card);
				pile.add(card);
				break;
			}
		// Playing 18 takes its month, and the turned card takes the last remaining card, which
		// empties the floor.
		Play(18);
		assertEquals(1, S.G.m_i싹쓸);
		assertEquals(0, S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount());
	}
}
