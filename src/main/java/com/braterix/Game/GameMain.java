/*
 * Drives one round from the deal to its end, handing control from one effect or popup callback to
 * the next. The deal effect leads to bonus-card clearing on the open floor, then 총통 checks on the
 * floor and in each hand, then the first turn; after each turn, GameTurnEnd updates the 박 flags
 * and CheckGameOver ends the scene, asks for go or stop, or passes the turn. State is shared
 * through globals: m_i현재게임선 and m_i현재턴유저 hold 1 for m_UserGameManager's side and 0 for
 * m_ComGameManager's side. m_i현재승리자 uses the same values, or 9 for a draw.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_고;
import com.braterix.Effect.Effect_바닥총통;
import com.braterix.Effect.Effect_박;
import com.braterix.Effect.Effect_박해제;
import com.braterix.Effect.Effect_스톱;
import com.braterix.Effect.Effect_Chongtong;
import com.braterix.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.braterix.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.braterix.Effect_Pae.Effect_패돌리기;
import com.braterix.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.braterix.Popup_Game.Popup_고스톱선택;
import com.braterix.Popup_Game.Popup_총통선택;
import com.braterix.Scene.Scene_게임;

import org.cocos2d.types.CGPoint;

public class GameMain
{
	AppStartActivity 	MainActivity = null;
	G 					globals=null;
	U 					utils=null;
	
	/**
	 * Copied from the globals by Init; every method below reads these fields, so Init must run
	 * before any of them.
	 */
	GameBackground 			m_Background;
	CardSlotManager 		m_CardManager;
	GameManager 			m_UserGameManager;
	GameManager 			m_ComGameManager;
	Scene_게임 			m_Scene=null;

	public GameMain(){
		MainActivity = S.MainActivity;
		globals=S.G;
		utils=S.U;
	}
	
    /**
     * Each shared object is built only when its global is still null, so later rounds reuse the
     * same background, card slots, managers and GameMark. SetScene still rebinds both managers to
     * the scene passed in each time. GameMark is created after both managers because its mark
     * methods read them.
     */
    public void Init(Scene_게임 scene){
    	m_Scene = scene;
		if(globals.m_게임백그라운드==null) 		globals.m_게임백그라운드 = new GameBackground();
		if(globals.m_카드매니저==null) 			globals.m_카드매니저 = new CardSlotManager();
		if(globals.m_유저게임매니저==null) 		globals.m_유저게임매니저 = new GameManager(m_Scene, 1);
		if(globals.m_컴게임매니저==null) 		globals.m_컴게임매니저 = new GameManager(m_Scene, 0);
		if(globals.m_게임마크==null)				globals.m_게임마크 = new GameMark();

		m_Background = globals.m_게임백그라운드;
		m_CardManager = globals.m_카드매니저;
		m_UserGameManager = globals.m_유저게임매니저;
		m_ComGameManager = globals.m_컴게임매니저;
		
		m_UserGameManager.SetScene(m_Scene);
		m_ComGameManager.SetScene(m_Scene);
		
    }
    
    /**
     * Only while mini-view mode is off does the user's closed slot follow m_b패리스트보기; in mini-view
     * mode its visibility is left alone.
     */
    public void Update(){

		if(globals.m_b유저패미니뷰모드==false){
	        if(globals.m_b패리스트보기){
	        	m_CardManager.m_UserClosedSlot.setVisible(true);
	        }else{
	        	m_CardManager.m_UserClosedSlot.setVisible(false);
	        }
		}
    }
    
    /**
     * The two flags are kept opposite: true shows the list and leaves mini-view mode, false enters
     * mini-view mode. ViewChange then redraws the slot.
     */
    public void fn_유저패보기세팅(boolean b){
		globals.m_b패리스트보기 = b;
		if(globals.m_b패리스트보기){
			globals.m_b유저패미니뷰모드 = false;
		}else{
			globals.m_b유저패미니뷰모드 = true;
		}
		
		m_CardManager.m_UserClosedSlot.ViewChange();
    }
    
    public void fn_컴패보기세팅(boolean b){
		// The flag is stored inverted, so passing false hides the computer's hand.
		globals.m_b컴패숨기기 = !b;
		m_CardManager.m_ComClosedSlot.ViewChange();
    }
    
	/**
	 * Both scales are computed before the deal effect starts. Everything after it, ending with the
	 * bonus-card check, runs only once the effect completes.
	 */
	public void fn_패돌리기이펙트(){
		m_UserGameManager.CalcScale();
		m_ComGameManager.CalcScale();
		Effect.Start(new Effect_패돌리기(new Listener() {	public void onComplete() {
			m_Background.TurnStart( globals.m_i현재게임선 );
			m_CardManager.m_BadakClosedSlot.ResetAttr();
			m_CardManager.m_BadakOpenedSlot.InitSlotCardArrange();
			m_CardManager.m_UserClosedSlot.SortCard();
			fn_컴패보기세팅(false);
			CheckBadakOpenedBonusCard();
		}}));
	}

	/**
	 * Loops through effect callbacks until the open floor holds no bonus card. Each bonus card
	 * goes to the captured slot of the side in m_i현재게임선 (1 selects the user slot). A card is then
	 * drawn from the closed floor pile, flipped, and placed at the floor slot FindSlot picks. Only
	 * when SearchBonusCard returns null does control move on to the 총통 checks.
	 */
	public void CheckBadakOpenedBonusCard(){
		Card card = m_CardManager.m_BadakOpenedSlot.SearchBonusCard();
		if(card!=null){
			if( globals.m_i현재게임선 == 1 ){
				CGPoint pt = globals.m_카드매니저.m_UserOpenedSlot.GetAddCardPoint(card);
				Effect.Start(new Effect_패를_유저획득패로_이동(card, pt, new Listener() { public void onComplete() {
					m_CardManager.m_UserOpenedSlot.AddCard( card );
					final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
					Effect.Start(new Effect_바닥기리패_패뒤집기(newCard, new Listener() { public void onComplete() {
						int iSlot = m_CardManager.m_BadakOpenedSlot.FindSlot( newCard );
						Effect.Start(new Effect_유저손패_바닥으로_이동(newCard, iSlot, new Listener() { public void onComplete() {
							m_CardManager.m_BadakOpenedSlot.AddCard( newCard );
							// The replacement card can itself be a bonus card, so the search
							// repeats instead of continuing straight to the 총통 checks.
							CheckBadakOpenedBonusCard();
						}}));
					}}));
				}}));
			}else{
				CGPoint pt = globals.m_카드매니저.m_ComOpenedSlot.GetAddCardPoint(card);
				Effect.Start(new Effect_패를_유저획득패로_이동(card, pt, new Listener() { public void onComplete() {
					m_CardManager.m_ComOpenedSlot.AddCard( card );
					final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
					Effect.Start(new Effect_바닥기리패_패뒤집기(newCard, new Listener() { public void onComplete() {
						int iSlot = m_CardManager.m_BadakOpenedSlot.FindSlot( newCard );
						Effect.Start(new Effect_유저손패_바닥으로_이동(newCard, iSlot, new Listener() { public void onComplete() {
							m_CardManager.m_BadakOpenedSlot.AddCard( newCard );
							CheckBadakOpenedBonusCard();
						}}));
					}}));
				}}));
			}
		}else{
			CheckGameStartChongTong();
		}
	}
	
	/**
	 * A 총통 on the open floor wins for the side in m_i현재게임선 and skips both hand checks.
	 */
	public void CheckGameStartChongTong(){
		if( CheckBadakOpenedChongTong() ){
			globals.m_i현재승리자 = globals.m_i현재게임선;
			Effect.Start(new Effect_바닥총통(globals.m_i현재승리자, new Listener() { public void onComplete() {
				ShowChongTongDlg( 0 );
			}}));
			return;
		}
		CheckChongTong1();
	}
	
	/**
	 * Checks the hand of the side in m_i현재게임선 first; CheckChongTong2 then checks the other side.
	 * When m_i현재게임선 is 1, this checks the user's hand and CheckChongTong2 checks the computer's.
	 */
	public void CheckChongTong1(){
		if( globals.m_i현재게임선 == 1 ){//유저
			if( CheckUserClosedChongTong() ){
				Effect.Start(new Effect_Chongtong(1, new Listener() { public void onComplete() {
					// BUTTON_YES passes on the 총통 and keeps playing by clearing m_b총통 and its card
					// number. Any other button makes the user the winner and goes to
					// CheckGameOver.
					Popup.Show(new Popup_총통선택(new PopupListener() { public void onComplete(Popup_Base popup, int iButton) {
						if( iButton == Popup.BUTTON_YES){
							m_UserGameManager.m_bChongTongPass = true;
							globals.m_b총통 = false;
							globals.m_i총통카드번호 = 0;
							CheckChongTong2();
						}else{
							globals.m_i현재승리자 = 1;
							CheckGameOver();
						}
					}}));
				}}));
				return;
			}
		}else{//컴
			if( CheckComClosedChongTong() ){
				globals.m_i현재승리자 = 0;
				ShowChongTongDlg( 2 );
				return;
			}
		}
		CheckChongTong2();
	}
	
	/**
	 * Mirror of CheckChongTong1 for the side that is not in m_i현재게임선; it is the last check before
	 * the first turn.
	 */
	public void CheckChongTong2(){
		if( globals.m_i현재게임선 == 0 ){//유저
			if( CheckUserClosedChongTong() ){
				Effect.Start(new Effect_Chongtong(1, new Listener() { public void onComplete() {
					Popup.Show(new Popup_총통선택(new PopupListener() { public void onComplete(Popup_Base popup, int iButton) {
						if( iButton == Popup.BUTTON_YES){
							//턴진행
							m_UserGameManager.m_bChongTongPass = true;
							globals.m_b총통 = false;
							globals.m_i총통카드번호 = 0;
							GameTurnStart();
						}else{
							globals.m_i현재승리자 = 1;
							CheckGameOver();
						}
					}}));
				}}));
				return;
			}
		}else{//컴
			if( CheckComClosedChongTong() ){
				globals.m_i현재승리자 = 0;
				ShowChongTongDlg( 2 );
				return;
			}
		}
		//턴진행
		GameTurnStart();
	}
	
	/**
	 * The slot's return value is not used; the result is whatever m_b총통 holds after the slot's
	 * CheckChongTong call.
	 */
	public boolean CheckBadakOpenedChongTong(){
		globals.m_카드매니저.m_BadakOpenedSlot.CheckChongTong();
		return globals.m_b총통;
	}
	
	public boolean CheckUserClosedChongTong(){
		return globals.m_카드매니저.m_UserClosedSlot.CheckChongTong();
	}
	public boolean CheckComClosedChongTong(){
		return globals.m_카드매니저.m_ComClosedSlot.CheckChongTong();
	}
	
	/**
	 * Goes straight to CheckGameOver, which ends the scene at once if m_b총통 is set.
	 */
	public void ShowChongTongDlg( int type ){
		CheckGameOver();
	}
	
	/**
	 * The first turn always goes to the side in m_i현재게임선. Later turns go through GameTurnSwitch,
	 * which does not call fn_전면광고로드체크.
	 */
	public void GameTurnStart(){
		if(globals.m_i현재게임선==1){
			globals.m_i현재턴유저 = 1;
			m_UserGameManager.UserTurnStart();
		}else{
			globals.m_i현재턴유저 = 0;
			m_ComGameManager.UserTurnStart();
		}

		MainActivity.fn_전면광고로드체크();
	}
	
	/**
	 * The 박 checks run for each side only once it has 7 or more points or has called go. For
	 * example, a user with 5 points and no go keeps whatever 박 flags were set earlier.
	 */
	public void GameTurnEnd(){
		//박체크
		if( m_UserGameManager.m_iScore>=7 || m_UserGameManager.m_iGo>0 ){
			CheckUserBak();
		}
		if( m_ComGameManager.m_iScore>=7 || m_ComGameManager.m_iGo>0 ){
			CheckComBak();
		}
		CheckGameOver();
	}
	
	/**
	 * Checked in order: the 총통 flag, three 뻑 by the side whose turn it is, empty hands, and
	 * finally the goal score of the side whose turn it is.
	 */
	public void CheckGameOver(){

		if(globals.m_b총통){
			m_Scene.fn_게임종료();
		}else if(globals.m_i현재턴유저==1 && m_UserGameManager.m_iBBuk>=3){ //삼뻑
			globals.m_b쓰리뻑 = true;
			globals.m_i현재승리자 = 1;
			m_Scene.fn_게임종료();
		}else if(globals.m_i현재턴유저==0 && m_ComGameManager.m_iBBuk>=3){ //삼뻑
			globals.m_b쓰리뻑 = true;
			globals.m_i현재승리자 = 0;
			m_Scene.fn_게임종료();
		}else
		{
			int iUserCardCount = m_CardManager.m_UserClosedSlot.GetCardCount();
			int iComCardCount = m_CardManager.m_ComClosedSlot.GetCardCount();			
			// The side in m_i현재게임선 has just played its last card: it stops if it reached its goal,
			// otherwise the turn passes.
			if(globals.m_i현재턴유저==1 && iUserCardCount==0 && globals.m_i현재게임선==1){
				//스톱
				if( m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore ){
					StartGameStopEffect(1);
				}else{
					//턴종료
					GameTurnSwitch();
				}
			}
			else if(globals.m_i현재턴유저==0 && iComCardCount==0 && globals.m_i현재게임선==0){
				//스톱
				if( m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore ){
					StartGameStopEffect(0);
				}else{
					//턴종료
					GameTurnSwitch();
				}
			}
			else if(iUserCardCount==0 && iComCardCount==0){
				//무승부
				if(globals.m_i현재게임선==1){
					if( m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore ){
						StartGameStopEffect(1);
						return;
					}
				}else{
					if( m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore ){
						StartGameStopEffect(0);
						return;
					}
				}
				
				if(globals.m_i현재게임선==1){
					if( m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore ){
						StartGameStopEffect(0);
						return;
					}
				}else{
					if( m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore ){
						StartGameStopEffect(1);
						return;
					}
				}

				// 9 marks a draw in m_i현재승리자.
				globals.m_i현재승리자 = 9;
				m_Scene.fn_게임종료();
			}
			else
			{
				//일반적인 게임종료 스코어 판별
				if(globals.m_i현재턴유저==1 && m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore){
					// In 올인 mode, reaching the goal ends the round at once with no go/stop choice.
					if(globals.m_b올인모드){
						StartGameStopEffect(1);
					}else{
						ShowGoAndStopDlg();
					}
				}else if(globals.m_i현재턴유저==0 && m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore){
					if(globals.m_b올인모드){
						StartGameStopEffect(0);
					}else{
						boolean bGo = false;
						
						// The computer decides by the user's score alone. For example, with the
						// user at 2 points it always goes, and with the user at 5 it always stops.
						if( m_UserGameManager.m_iScore <= 3 ){
							//유저가 3점 이하면 무조건 고
							bGo = true;
						}else if( m_UserGameManager.m_iScore == 4 ){
							//4점일때 50%확률로 고
							if(utils.GetRandom(0, 1)==1) bGo = true;
						}else{
							//그외에는 무조건 스톱
							bGo = false;
						}
						
						if(bGo){
							m_ComGameManager.m_iGo += 1;
							// A go raises the goal 2 points above the current score, so a side
							// stopping at 7 must reach 9 before it can stop again.
							m_ComGameManager.m_iGoalScore = m_ComGameManager.m_iScore + 2;
							Effect.Start(new Effect_고(0, m_ComGameManager.m_iGo, new Listener() { public void onComplete() {
								GameTurnSwitch();
							}}));
						}else{
							StartGameStopEffect(0);
						}
					}
				}else{
					//턴종료
					GameTurnSwitch();
				}
			}
		}
	}
	
	/**
	 * Recomputes the user's 박 flags from both captured slots and plays an effect only when a flag
	 * changes. For pee: the user has 12 pee and the computer has 5, so 12>=10 and 0<5<8 set
	 * m_bPeeBak; with 0 or 8 computer pee it stays false.
	 */
	public void CheckUserBak(){
		boolean bGwangBak = m_UserGameManager.m_bGwangBak;
		boolean bPeeBak = m_UserGameManager.m_bPeeBak;
		boolean bGoBak = m_UserGameManager.m_bGoBak;
		
		if(m_CardManager.m_UserOpenedSlot.GetGwangCount()>=3 && m_CardManager.m_ComOpenedSlot.GetGwangCount()==0) m_UserGameManager.m_bGwangBak = true;
		else m_UserGameManager.m_bGwangBak = false;
		
		if(m_CardManager.m_UserOpenedSlot.GetPeeCount()>=10 && m_CardManager.m_ComOpenedSlot.GetPeeCount()<8 && m_CardManager.m_ComOpenedSlot.GetPeeCount()>0) m_UserGameManager.m_bPeeBak = true;
		else m_UserGameManager.m_bPeeBak = false;
		
		// Set whenever the computer has called at least one go.
		if(m_ComGameManager.m_iGo>0) m_UserGameManager.m_bGoBak = true;
		else m_UserGameManager.m_bGoBak = false;
		
		// Called after all three flags are rewritten, so any use CalcScale makes of them sees this
		// turn's values.
		m_UserGameManager.CalcScale();
				
		// The saved old values make the 박 effects play only on a false-to-true change, not on
		// every turn end.
		if(m_UserGameManager.m_bGwangBak && bGwangBak==false){
			Effect.Start(new Effect_박(0, 1, null));
		}
		if(m_UserGameManager.m_bPeeBak && bPeeBak==false){
			Effect.Start(new Effect_박(0, 4, null));
		}
		if(m_UserGameManager.m_bGoBak && bGoBak==false){
			Effect.Start(new Effect_박(0, 3, null));
		}
		
		// On release, the mark is refreshed from the new flag before the release effect plays.
		if( m_UserGameManager.m_bGwangBak==false && bGwangBak==true ){
			S.G.m_게임마크.fn_광박마크(0);
			Effect.Start(new Effect_박해제(0, 1, null));
		}
		
		if( m_UserGameManager.m_bPeeBak==false && bPeeBak==true ){
			S.G.m_게임마크.fn_피박마크(0);
			Effect.Start(new Effect_박해제(0, 4, null));
		}
	}
	
	/**
	 * Same rules as CheckUserBak with the slots and managers swapped, and 1 as the first effect
	 * argument instead of 0.
	 */
	public void CheckComBak(){
		
		boolean bGwangBak = m_ComGameManager.m_bGwangBak;
		boolean bPeeBak = m_ComGameManager.m_bPeeBak;
		boolean bGoBak = m_ComGameManager.m_bGoBak;
		
		if(m_CardManager.m_ComOpenedSlot.GetGwangCount()>=3 && m_CardManager.m_UserOpenedSlot.GetGwangCount()==0) m_ComGameManager.m_bGwangBak = true;
		else m_ComGameManager.m_bGwangBak = false;
		
		if(m_CardManager.m_ComOpenedSlot.GetPeeCount()>=10 && m_CardManager.m_UserOpenedSlot.GetPeeCount()<8 && m_CardManager.m_UserOpenedSlot.GetPeeCount()>0) m_ComGameManager.m_bPeeBak = true;
		else m_ComGameManager.m_bPeeBak = false;
		
		if(m_UserGameManager.m_iGo>0) m_ComGameManager.m_bGoBak = true;
		else m_ComGameManager.m_bGoBak = false;
		
		m_ComGameManager.CalcScale();
		
		if(m_ComGameManager.m_bGwangBak && bGwangBak==false){
			Effect.Start(new Effect_박(1, 1, null));
		}
		if(m_ComGameManager.m_bPeeBak && bPeeBak==false){
			Effect.Start(new Effect_박(1, 4, null));
		}
		if(m_ComGameManager.m_bGoBak && bGoBak==false){
			Effect.Start(new Effect_박(1, 3, null));
		}
		
		if( m_ComGameManager.m_bGwangBak==false && bGwangBak==true ){
			S.G.m_게임마크.fn_광박마크(1);
			Effect.Start(new Effect_박해제(1, 1, null));
		}
		
		if( m_ComGameManager.m_bPeeBak==false && bPeeBak==true ){
			S.G.m_게임마크.fn_피박마크(1);
			Effect.Start(new Effect_박해제(1, 4, null));
		}

	}
	
	/**
	 * BUTTON_YES counts a go, raises the goal to score plus 2 and passes the turn after the
	 * effect. Any other button stops the round with the user as the winner.
	 */
	public void ShowGoAndStopDlg(){
		Popup.Show(new Popup_고스톱선택(new PopupListener() { public void onComplete(Popup_Base popup, int iButton) {
			if( iButton == Popup.BUTTON_YES){
				m_UserGameManager.m_iGo += 1;
				m_UserGameManager.m_iGoalScore = m_UserGameManager.m_iScore + 2;
				Effect.Start(new Effect_고(1, m_UserGameManager.m_iGo, new Listener() { public void onComplete() {
					GameTurnSwitch();
				}}));
			}else{
				StartGameStopEffect(1);
			}
		}}));
	}
	
	/**
	 * The winner is recorded before the effect, so it is already set when fn_게임종료 runs in the
	 * callback.
	 */
	public void StartGameStopEffect(int iUser){
		globals.m_i현재승리자 = iUser;
		Effect.Start(new Effect_스톱(iUser, new Listener() { public void onComplete() {
			m_Scene.fn_게임종료();
		}}));
	}
	
	/**
	 * Flips m_i현재턴유저 between 1 and 0, updates the background for the new side and starts that
	 * side's turn.
	 */
	public void GameTurnSwitch(){
		if(globals.m_i현재턴유저==1){
			globals.m_i현재턴유저 = 0;
			m_Background.TurnSwitch( globals.m_i현재턴유저 );
			m_ComGameManager.UserTurnStart();
		}else{
			globals.m_i현재턴유저 = 1;
			m_Background.TurnSwitch( globals.m_i현재턴유저 );
			m_UserGameManager.UserTurnStart();
		}
	}
	
}
