/*
 * Runs a match of the card game: it loads sprites, attaches the shared background, card manager
 * and mark nodes, forwards updates and touches, and drives the round lifecycle. fn_게임시작 either
 * continues a round in progress or deals a new one. fn_게임종료 either restarts after a no-winner
 * round or scores the round through fn_게임결과계산 and shows the result popup. Popup, ad and effect
 * callbacks then chain into one another, and every path out of the result popup ends in fn_게임시작 or
 * a scene change. The round is carried between these steps by the flags in the shared G state.
 */
package com.braterix.Scene;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Scene_Base;
import com.ace.ads.AdsListener;
import com.ace.ads.VideoAds;
import com.ace.ads.VideoAdsListener;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_나가리;
import com.braterix.Effect.Effect_레벨업;
import com.braterix.Effect.Effect_밀기;
import com.braterix.Effect.Effect_Chance;
import com.braterix.Game.Card;
import com.braterix.Game.GameMain;
import com.braterix.Game.GameManager;
import com.braterix.Manager.Manager_프리로드;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup.RatePopup;
import com.braterix.Popup_Game.Popup_게임결과;
import com.braterix.Popup_Game.Popup_찬스;
import com.braterix.gostop_princess.R;

public class Scene_게임 extends Scene_Base {

	//외부클래스
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U utils = S.U;

	/**
	 * Set by onPause and cleared by onResume, so the timer is paused or resumed only once per
	 * transition. While it is set, onUpdate skips the game update.
	 */
	boolean m_bPause;

	Scene_게임 m_Scene = this;
	public GameMain m_GameMain = new GameMain();


	/**
	 * Sprites are loaded before GameMain.Init. The three shared nodes are added as children here
	 * and are removed in onDestroy with cleanup set to false.
	 */
	public void onInit()
	{
		// Touch input stays off until the game flow enables it. onKeyBack checks the same flag.
		gameState.m_b터치입력가능 = false;
		Manager_프리로드.LoadGameSprite();

		m_GameMain.Init(this);
		gameState.m_게임백그라운드.Attach();

		AddChild(this,gameState.m_게임백그라운드);
		AddChild(this,gameState.m_카드매니저);
		AddChild(this,gameState.m_게임마크);

	}
	public void onEnter()
	{
		super.onEnter();
		SoundPlayManager.fn_배경음_게임();
		// The leaderboard opens at most once until m_b랭킹화면 is cleared again. fn_컴파산 clears it when
		// a new best amount was set.
		if (! gameState.m_b랭킹화면)
		{
			MainActivity.ShowLeaderBoard(1);
			gameState.m_b랭킹화면 = true;
		}
		fn_게임시작();
	}
	public void onExit()
	{
		super.onExit();
		SoundPlayManager.fn_배경음_중지();
	}
	public void onDestroy()
	{
		Manager_프리로드.UnloadGameSprite();

		removeChild(gameState.m_게임백그라운드, false);
		removeChild(gameState.m_카드매니저, false);
		removeChild(gameState.m_게임마크, false);
	}

	@Override
	public void onPause() {

		if (! m_bPause) {
			m_bPause = true;
			gameState.m_Timer.Pause();

		}
	}
	@Override
	public void onResume() {

		if (m_bPause) {
			m_bPause = false;
			gameState.m_Timer.Resume();
		}
	}
	public void onUpdate(float fDt)
	{
		super.onUpdate(fDt);

		if (! m_bPause) {
			gameState.m_게임백그라운드.Update();
			gameState.m_게임마크.Update();
			m_GameMain.Update();
		}

	}
	public void onKeyBack()
	{
		// Back does nothing while touch input is off. The timer is paused before the scene change,
		// and fn_게임이어하기 resumes it when a round in progress is continued.
		if (gameState.m_b터치입력가능) {
			gameState.m_Timer.Pause();
			fn_나가기();
		}
	}
	public void onTouchDown(float x,float y)
	{
		super.onTouchDown(x,y);

		// Player 1 is the user. TouchCheck returns the touched card's index in the closed slot, or
		// -1. A press on a card plays the select effect; any other press calls fn_유저패보기세팅(false).
		if (gameState.m_i현재턴유저 == 1 ) {
			int index = gameState.m_카드매니저.m_UserClosedSlot.TouchCheck(x,y);
			if (index > -1) {
				Card Card = gameState.m_카드매니저.m_UserClosedSlot.GetCardReference(index);
				ButtonDownEffect(Card, R.raw.eff_card_select);
			}else {
				m_GameMain.fn_유저패보기세팅(false);
			}
		}else {
			m_GameMain.fn_유저패보기세팅(false);
		}
	}
	public void onTouchUp(float x,float y)
	{
		super.onTouchUp(x,y);

		if (gameState.m_i현재턴유저 == 1)
		{
			int index =  gameState.m_카드매니저.m_UserClosedSlot.TouchCheck(x,y);
			if ( index > -1 )
			{
				Card Card = gameState.m_카드매니저.m_UserClosedSlot.GetCardReference(index);
				// A card is chosen only when the released card equals m_pressNode, so pressing one
				// card and releasing on another selects nothing.
				if ( Card.equals(m_pressNode)  )
				{
					gameState.m_유저게임매니저.UserCardSelect(index);
					return;
				}
			}
		}
		// Every touch-up that does not select a card, including touch-ups on the computer's turn,
		// calls fn_유저패보기세팅(true) and plays the hand sound.
		m_GameMain.fn_유저패보기세팅(true);
		SoundPlayManager.fn_손패확대();
	}
	//콜백함수
	public void fn_게임시작()
	{
		gameState.m_b자동치기 = false;

		// A bankrupt side has its money reset, which forces a new round. User bankruptcy also
		// resets the computer, so both sides start fresh.
		if ( gameState.fn_컴파산체크() ) {

			gameState.fn_컴머니초기화();
			gameState.m_b게임진행중 = false;
		}
		if ( gameState.fn_유저파산체크() ) {
			gameState.fn_유저머니초기화();
			gameState.fn_컴머니초기화();
			gameState.m_b게임진행중 = false;
		}


		if (gameState.m_b게임진행중) {
			fn_게임이어하기();
		} else {
			fn_게임새로하기();
		}
	}
	public void fn_게임이어하기() {
		gameState.m_Timer.Resume();
		gameState.m_게임마크.Init();
		gameState.m_게임백그라운드.Init(false);
		gameState.m_게임백그라운드.TurnStart(gameState.m_i현재턴유저);

		// The turn restarts in the manager that owns m_i현재턴유저. The value 1 means the user; any
		// other value goes to the computer's manager.
		if (gameState.m_i현재턴유저 ==  1 ) {
			gameState.m_유저게임매니저.UserTurnStart();
		}else {
			gameState.m_컴게임매니저.UserTurnStart();
		}
	}
	public void fn_게임새로하기() {

		gameState.m_Timer.Start();
		SoundPlayManager.fn_게임시작();

		m_bPause = false;
		gameState.m_b게임진행중 = true;
		gameState.m_b터치입력가능 = false;
		gameState.m_b패리스트보기 = true;
		gameState.m_b유저패미니뷰모드 = false;
		gameState.m_b컴패숨기기 = false;
		gameState.m_b총통 = false;
		gameState.m_b쓰리뻑 = false;
		// The value 9 means no winner yet. fn_게임종료 treats a round that ends still at 9 as a
		// no-winner round.
		gameState.m_i현재승리자 = 9;

		gameState.fn_복구머니기록();
		// The save file is written here only when m_i총게임수 is 0.
		if ( gameState.m_i총게임수 == 0) gameState.fn_세이브파일저장(false);

		gameState.m_카드매니저.Init();
		gameState.m_유저게임매니저.Init();
		gameState.m_컴게임매니저.Init();
		gameState.m_유저게임매니저.CalcScale();
		gameState.m_컴게임매니저.CalcScale();
		gameState.m_게임백그라운드.Init(true);
		gameState.m_게임마크.Init();
		gameState.fn_컴AI난이도세팅();
		gameState.m_카드매니저.CardShuffle();

		// 찬스계산
		gameState.m_i찬스배수 = 1;
		// r picks the chance multiplier from four bands: up to 70 gives 1, 71–80 gives 2, 81–90
		// gives 4, and above 90 gives 8. For example, r = 85 gives 4.
		int r = utils.GetRandom(1,100);
		if (r <= 70) {
			gameState.m_i찬스배수 = 1;
		}else if (r <= 80) {
			gameState.m_i찬스배수 = 2;
		}else if (r <= 90) {
			gameState.m_i찬스배수 = 4;
		}else if (r <= 100) {
			gameState.m_i찬스배수 = 8;
		}

		if (gameState.m_i찬스배수 > 1) {
			// With a multiplier above 1, dealing waits for the popup. Accepting plays a video ad
			// and Effect_Chance before dealing; declining sets the multiplier back to 1 and deals
			// at once.
			Popup.Show(new Popup_찬스(new PopupListener() {
				@Override public void onComplete(Popup_Base popup, int iButton) {
					if (iButton == Popup.BUTTON_YES) {
						VideoAds.GetInstance().Play(new VideoAdsListener() {

							@Override
							public void onVideoView(int iResult) {

								// The effect starts from onVideoView without checking iResult, so
								// the multiplier is kept whatever the ad outcome.
								Effect.Start(new Effect_Chance(new Listener() {
									@Override
									public void onComplete() {
										m_GameMain.fn_패돌리기이펙트();
									}
								}));
							}
						});
					}else {
						gameState.m_i찬스배수 = 1;
						m_GameMain.fn_패돌리기이펙트();
					}
				}
			}));

		} else {
			m_GameMain.fn_패돌리기이펙트();
		}
	}
	public void fn_게임종료() {

		gameState.m_Timer.Stop();
		// The round's elapsed time is added to the lifetime total after the timer stops.
		gameState.m_l총플레이타임 += gameState.m_Timer.GetTime();
		gameState.m_b자동치기 = false;

		// In a no-winner round, the no-winner count goes up and m_b게임진행중 is cleared before saving.
		// Because of that, the restart after Effect_나가리 deals a new round.
		if (gameState.m_i현재승리자 == 9)
		{
			gameState.m_b게임진행중 = false;
			gameState.m_i나가리횟수++;
			gameState.fn_세이브파일저장(false);

			Effect.Start(new Effect_나가리(new Listener() {
				@Override public void onComplete() {
					fn_게임시작();
				}
			}));
		}
		else
		{
			fn_게임결과계산();
			GooglePlayGameServiceLog();

			// Saving comes after scoring, so the stored counters include this round's result.
			gameState.m_i나가리횟수 = 0;
			gameState.m_b게임진행중 = false;
			gameState.fn_세이브파일저장(false);
			gameState.m_게임백그라운드.GameEnd();
			fn_결과화면보기();
		}
	}
	public void fn_게임결과계산() {
		gameState.m_b유저승리 = false;
		gameState.m_b컴승리 = false;
		gameState.m_b유저파산 = false;
		gameState.m_b컴파산 = false;
		gameState.m_b최고획득금액 = false;
		gameState.m_b최고획득점수 = false;
		gameState.m_b최다연승기록 = false;

		// Winner 1 is the user and 0 is the computer. Any other value leaves both flags false and
		// gives a zero result.
		if (gameState.m_i현재승리자 == 1)
			gameState.m_b유저승리 = true;
		else if (gameState.m_i현재승리자 == 0)
			gameState.m_b컴승리 = true;

		gameState.m_i현재게임선 = gameState.m_i현재승리자;

		GameManager 승자게임매니저;
		if (gameState.m_b유저승리)
			승자게임매니저 = gameState.m_유저게임매니저;
		else
			승자게임매니저 = gameState.m_컴게임매니저;


		if (!gameState.m_b유저승리 && !gameState.m_b컴승리 )
		{
			gameState.m_l게임결과배수 = 1;
			gameState.m_l게임결과점수 = 0;
			gameState.m_l게임결과총점수 = 0;
			gameState.m_l게임결과획득머니 = 0;
		}
		else
		{
			// Special endings override the winner's score. 총통 sets 7, and 쓰리뻑 sets 21 when the
			// winner's m_iTurnCount is 3 and 7 otherwise. 쓰리뻑 is applied last, so it takes
			// precedence over 총통.
			if (gameState.m_b총통)
				승자게임매니저.m_iScore = 7;
			if (gameState.m_b쓰리뻑 && 승자게임매니저.m_iTurnCount == 3)
			승자게임매니저.m_iScore = 21;
			else if (gameState.m_b쓰리뻑)
			승자게임매니저.m_iScore = 7;
			gameState.m_l게임결과배수 = 승자게임매니저.m_lScale;
			gameState.m_l게임결과점수 = 승자게임매니저.m_iScore;
			// Total points are score times scale, and money is total points times m_i점당판돈. For
			// example, score 7, scale 2 and 100 per point give 14 points and 1400. In all-in mode
			// the winnings become the loser's whole balance instead.
			gameState.m_l게임결과총점수 = 승자게임매니저.m_iScore * 승자게임매니저.m_lScale;
			gameState.m_l게임결과획득머니 = gameState.m_l게임결과총점수 * gameState.m_i점당판돈;
			if (gameState.m_b올인모드) {
				if (gameState.m_b유저승리)
					gameState.m_l게임결과획득머니 = gameState.fn_Get컴머니();
				else
					gameState.m_l게임결과획득머니 = gameState.fn_Get유저머니();
			}
		}

		// The stored winnings are replaced by whatever the fn_Add… call returns.
		if ( gameState.m_l게임결과획득머니 > 0)
		{
			if (gameState.m_b유저승리)
				gameState.m_l게임결과획득머니 = gameState.fn_Add유저승리머니(gameState.m_l게임결과획득머니);
			else if (gameState.m_b컴승리)
				gameState.m_l게임결과획득머니 = gameState.fn_Add컴승리머니(gameState.m_l게임결과획득머니);
		}

		// Only the loser's balance is checked for bankruptcy.
		if (gameState.m_b유저승리)
			gameState.m_b컴파산 = gameState.fn_컴파산체크();
		else if (gameState.m_b컴승리)
			gameState.m_b유저파산 = gameState.fn_유저파산체크();

		gameState.m_i총게임수++;
		gameState.m_i레벨게임수++;
		if (gameState.m_b유저승리)
		{
			gameState.m_i승리++;
			gameState.m_i레벨승리++;
			gameState.m_i연패 = 0;
			gameState.m_i연승++;
			if (gameState.m_i연승 > gameState.m_i최다연승) {
				gameState.m_i최다연승 = gameState.m_i연승;
				gameState.m_b최다연승기록 = true;
			}
			if (gameState.m_l게임결과획득머니 > gameState.m_l최고획득금액) {
				gameState.m_l최고획득금액 = gameState.m_l게임결과획득머니;
				// Record flags are raised only from the second win onward, so the first win
				// updates the record without flagging it.
				if (gameState.m_i승리 > 1) gameState.m_b최고획득금액 = true;
			}
			if (gameState.m_l게임결과총점수 > gameState.m_l최고획득점수){
				gameState.m_l최고획득점수 = gameState.m_l게임결과총점수;
				if (gameState.m_i승리 > 1) gameState.m_b최고획득점수 = true;
			}
			if (승자게임매니저.m_bGwangBak)
				gameState.m_i광박++;
			if (승자게임매니저.m_bGoBak)
				gameState.m_i고박++;
			if (승자게임매니저.m_bMguri)
				gameState.m_i멍박++;
			if (승자게임매니저.m_bPeeBak)
				gameState.m_i피박++;
		}
		else if (gameState.m_b컴승리)
		{
			gameState.m_i패배++;
			gameState.m_i레벨패배++;
			gameState.m_i연승 = 0;
			gameState.m_i연패++;
		}
	}
	/**
	 * Submits the best amount ever won, not this round's amount, to leaderboard 1.
	 */
	public void GooglePlayGameServiceLog() {
		MainActivity.RegisterLeaderBoard(1, gameState.m_l최고획득금액);
	}
	public void fn_결과화면보기() {

		Popup.ShowNoSound( new Popup_게임결과( new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int iButton) {
				// BUTTON_SPECIAL goes to fn_밀기. Any other button clears m_i밀기횟수 and takes the
				// first matching branch, in this order: user bankrupt, computer bankrupt, user
				// win, otherwise a loss.
				if (iButton == Popup.BUTTON_SPECIAL) {
					fn_밀기();
				} else {
					gameState.m_i밀기횟수 = 0;
					if (gameState.m_b유저파산) {
						fn_유저파산();

					} else if (gameState.m_b컴파산) {
						fn_컴파산();
					} else if (gameState.m_b유저승리) {
						// A new best amount shows the leaderboard and restarts with no
						// interstitial. Other wins and all losses restart only after the
						// interstitial closes.
						if (gameState.m_b최고획득금액) {
							MainActivity.ShowLeaderBoard(1);
							fn_게임시작();
						} else {

							MainActivity.fn_전면광고보기(new AdsListener() {
								@Override
								public void onClosed() {
									fn_게임시작();
								}
							});

						}
					} else {

						MainActivity.fn_전면광고보기(new AdsListener() {
							@Override
							public void onClosed() {
								fn_게임시작();
							}
						});
					}
				}
			}
		}) );




	}
	public void fn_밀기() {
		// Total games, wins and the streak each drop by one. If this round had set the streak
		// record, the record falls back to the reduced streak. The round's winnings then go to the
		// computer through fn_Add컴승리머니.
		gameState.m_i총게임수--;
		gameState.m_i승리--;
		gameState.m_i연승--;
		if ( gameState.m_b최다연승기록 ) gameState.m_i최다연승 = gameState.m_i연승;

		gameState.m_i밀기횟수++;
		gameState.m_i밀기++;
		gameState.fn_Add컴승리머니( gameState.m_l게임결과획득머니);

		MainActivity.fn_전면광고보기(new AdsListener() {
			@Override
			public void onClosed() {
				Effect.Start(new Effect_밀기(new Listener() {
					@Override
					public void onComplete() {
						fn_게임시작();
					}
				}));
			}
		});
	}
	public void fn_유저파산() {

		// Counts the user bankruptcy, resets both balances and moves to scene 1.
		gameState.m_i유저파산++;
		gameState.fn_유저머니초기화();
		gameState.fn_컴머니초기화();
		SceneManager.CallScene(1);
	}
	public void fn_컴파산() {

		gameState.m_i상대파산++;
		gameState.fn_유저레벨업();
		// Clearing m_b랭킹화면 makes fn_레벨업이펙트 open the leaderboard again after a new best amount.
		if (gameState.m_b최고획득금액) gameState.m_b랭킹화면 = false;

		MainActivity.fn_전면광고보기(new AdsListener() {
			@Override
			public void onClosed() {
				// After the interstitial, the chain runs review popup, then level-up effect, then
				// fn_게임시작, whose bankruptcy check resets the computer's money.
				fn_리뷰팝업();
			}
		});
	}

	public void fn_리뷰팝업(){

		// The review prompt appears only while AceHelper.m_bReview is false. Accepting sets the
		// flag and opens the store page, and either answer continues to the level-up effect.
		if (AceHelper.m_bReview)
		{
			fn_레벨업이펙트();
		}
		else {

			Popup.Show(new RatePopup(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int iButton) {

					if (iButton == Popup.BUTTON_YES) {
						AceHelper.m_bReview = true;
						utils.CallWebBrowser("market://details?id=com.braterix.gostop_princess");
					}
					fn_레벨업이펙트();
				}
			}) );
		}

	}

	public void fn_레벨업이펙트(){

		Effect.Start(new Effect_레벨업(new Listener() {
			@Override
			public void onComplete() {
				if (! gameState.m_b랭킹화면) {
					MainActivity.ShowLeaderBoard(1);
					gameState.m_b랭킹화면 = true;
				}
				fn_게임시작();
			}
		}));

	}
	public void fn_나가기() {
		// Moves to scene 2, the same target the back key uses.
		SceneManager.CallScene(2);
	}
}
