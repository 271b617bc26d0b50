/*
 * Robolectric tests of the card table: each game test builds a fixed deck with Deal, starts a game
 * on it and checks S.G's card slots, game flags and the top popup. Card numbers come four to a
 * month, so 1 to 4 are January and 37 to 40 October, as the floor arrays and the four-of-a-month
 * tests show. The last test picks a card back and a background in the settings and checks the next
 * table's textures.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.braterix.Assist.S;
import com.braterix.Game.CardSlotManager;
import com.braterix.Popup_Game.Popup_게임결과;
import com.braterix.Popup_Game.Popup_총통선택;

import org.junit.Test;

/** The card table: the deal, the floor bonus, chongtong, the hand view and the chosen skins. */
public class TableTest extends AppRun
{
	// A deal with no event: floor one card of each month January to August, the computer October to
	// December and a September pee, the user the other halves of the floor's months; then the pile.
	static final int[] FLOOR1 = { 1, 5, 9, 13 }, FLOOR2 = { 17, 21, 25, 29 };
	static final int[] COM1 = { 37, 38, 39, 42, 43 }, COM2 = { 44, 46, 47, 48, 35 };
	static final int[] USER1 = { 2, 6, 10, 14, 18 }, USER2 = { 22, 26, 30, 34, 36 };
	static final int[] PILE = { 3, 7, 11, 15, 19, 23, 27, 31 };

	/**
	 * Concatenates the parts in the listed order; as the first test shows, the game deals the
	 * array from its front, four to the floor and five to each hand twice, and then draws the pile
	 * from its first card.
	 */
	static int[] Deal(int[] floor1, int[] com1, int[] user1, int[] floor2, int[] com2, int[] user2, int[] pile)
	{
		return java.util.stream.Stream.of(floor1, com1, user1, floor2, com2, user2, pile).flatMapToInt(java.util.Arrays::stream).toArray();
	}

	private CardSlotManager Table()
	{
		return S.G.m_카드매니저;
	}

	@Test
	public void NewGameDealsEightToTheFloorTenToEachAndGivesAFloorBonusToTheDealer() throws Exception
	{
		// Card 49 leaves the floor for the user's pee list and the pile's first card, 3, fills the
		// January slot, so the floor still counts 8.
		StartGame(Deal(new int[] { 49, 5, 9, 13 }, COM1, USER1, FLOOR2, COM2, USER2, PILE));
		assertEquals(8, Table().m_BadakOpenedSlot.GetCardCount());
		assertEquals(10, Table().m_UserClosedSlot.GetCardCount());
		assertEquals(10, Table().m_ComClosedSlot.GetCardCount());
		assertEquals(49, Table().m_UserOpenedSlot.m_PeeCardList.get(0).m_iCardNum);
		assertEquals(3, Table().m_BadakOpenedSlot.GetSlotCards(Table().m_BadakOpenedSlot.FindMonthSlot(1)).get(0).m_iCardNum);
	}

	@Test
	public void FourOfAMonthOnTheFloorEndTheRoundForTheDealer() throws Exception
	{
		// Cards 1 to 4 open on the floor: the round ends at once as chongtong, won by the user
		// (1).
		StartGame(Deal(new int[] { 1, 2, 3, 4 }, COM1, new int[] { 5, 6, 10, 14, 18 }, FLOOR2, COM2, USER2, PILE));
		assertTrue(TopPopup() instanceof Popup_게임결과);
		assertEquals(1, S.G.m_i현재승리자);
		assertEquals(1, S.G.m_i총통);
	}

	@Test
	public void FourOfAMonthInTheUserHandAskAndContinuePlaysOn() throws Exception
	{
		// A chongtong in the user's hand asks first: Answer(true) plays on with the flag cleared
		// and the user (1) to move, Answer(false) in the next test ends the round as the user's
		// win.
		StartGame(Deal(new int[] { 5, 6, 9, 13 }, COM1, new int[] { 1, 2, 3, 4, 18 }, FLOOR2, COM2, USER2, PILE));
		assertTrue(TopPopup() instanceof Popup_총통선택);
		Answer(true);
		assertFalse(S.G.m_b총통);
		assertTrue(S.G.m_b터치입력가능);
		assertEquals(1, S.G.m_i현재턴유저);
	}

	@Test
	public void FourOfAMonthInTheUserHandAskAndStopWinsTheRound() throws Exception
	{
		StartGame(Deal(new int[] { 5, 6, 9, 13 }, COM1, new int[] { 1, 2, 3, 4, 18 }, FLOOR2, COM2, USER2, PILE));
		Answer(false);
		assertTrue(TopPopup() instanceof Popup_게임결과);
		assertEquals(1, S.G.m_i현재승리자);
	}

	@Test
	public void FourOfAMonthInTheComputerHandWinTheRound() throws Exception
	{
		// 37 to 40 in the computer's hand win the round for the computer (0) without a question.
		StartGame(Deal(FLOOR1, new int[] { 37, 38, 39, 40, 43 }, USER1, FLOOR2, COM2, USER2, PILE));
		assertTrue(TopPopup() instanceof Popup_게임결과);
		assertEquals(0, S.G.m_i현재승리자);
	}

	@Test
	public void PressingOutsideTheHandShowsTheMiniViewAndReleasingTheList() throws Exception
	{
		StartGame(Deal(FLOOR1, COM1, USER1, FLOOR2, COM2, USER2, PILE));
		// Holding outside the user's hand shows the mini view; releasing switches to the card
		// list.
		Touch(MotionEvent.ACTION_DOWN, 240, 60);
		Idle(300);
		assertTrue(S.G.m_b유저패미니뷰모드);
		assertFalse(S.G.m_b패리스트보기);
		Touch(MotionEvent.ACTION_UP, 240, 60);
		Idle(300);
		assertFalse(S.G.m_b유저패미니뷰모드);
		assertTrue(S.G.m_b패리스트보기);
	}

	@Test
	public void TheCardBackAndBackgroundChosenInTheSettingsShowAtTheNextGame() throws Exception
	{
		ToMainMenu();
		Tap(240, 558);
		Idle(500);
		Tap(315, 501);				// card 5
		Tap(240, 110);				// background tab, background 6
		Tap(370, 494);
		Tap(30, 30);
		Idle(500);
		Random(1, 1, 1);
		Tap(238, 410);
		WaitTurn();
		// Screen lists the scene's textures, so back5 and bg6 must be there and back1 not.
		String screen = Screen(S.SceneManager.GetScene());
		assertTrue(screen.contains("card/back5.png"));
		assertFalse(screen.contains("card/back1.png"));
		assertTrue(screen.contains("badak/bg6.jpg"));
	}
}
