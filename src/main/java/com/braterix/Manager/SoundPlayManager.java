/*
 * Plays one fixed raw sound resource per call: short effects through Sound.PlayEffect and
 * background music through Sound.PlayBgm and StopBgm. No method reads its int parameters, so the
 * same sound plays whichever player, owner or score is passed. Several events share one resource,
 * such as eff_event. A few methods have empty bodies and play nothing, and two setters only store
 * resource ids in AceHelper fields.
 */
package com.braterix.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Sound;
import com.braterix.Assist.S;
import com.braterix.gostop_princess.R;

public final class SoundPlayManager
{
	//=========================================================================================================================//
	public static void SetPopupResID() { AceHelper.m_iPopupSoundResID = R.raw.eff_popup; }
	/**
	 * Both setters only assign a resource id into a shared AceHelper field and play nothing
	 * themselves. The ids match what fn_팝업 and fn_버튼 play directly.
	 */
	public static void SetButtonResID() { AceHelper.m_iButtonSoundResID = R.raw.eff_button; }
	//=========================================================================================================================//
	// 기본
	//=========================================================================================================================//
	public static void fn_버튼() { Sound.PlayEffect(R.raw.eff_button); }
	public static void fn_팝업() { Sound.PlayEffect(R.raw.eff_popup); }
	/**
	 * The two music methods differ only in the resource handed to PlayBgm.
	 */
	public static void fn_배경음_메인() { Sound.PlayBgm(R.raw.bgm_home); }
	public static void fn_배경음_게임() { Sound.PlayBgm(R.raw.bgm_game); }
	/**
	 * Stops the music without starting another.
	 */
	public static void fn_배경음_중지() { Sound.StopBgm(); }
	//=========================================================================================================================//
	// 패
	//=========================================================================================================================//
	public static void fn_패_기본() { Sound.PlayEffect(R.raw.eff_card_basic); }
	public static void fn_패_강함() { Sound.PlayEffect(R.raw.eff_card_strong); }
	public static void fn_패_빈곳() { Sound.PlayEffect(R.raw.eff_card_empty); }
	public static void fn_패_이동() { Sound.PlayEffect(R.raw.eff_card_move); }
	/**
	 * Reuses the move sound rather than a resource of its own.
	 */
	public static void fn_패_돌리기() { Sound.PlayEffect(R.raw.eff_card_move); }
	public static void fn_패_섞기() { Sound.PlayEffect(R.raw.eff_card_shuffle); }
	/**
	 * Empty body: calling it has no effect.
	 */
	public static void fn_패_뒤집기() {  }
	//=========================================================================================================================//
	// 카드
	//=========================================================================================================================//
	public static void fn_피뺏기(int di_usertype, int di_pee) { Sound.PlayEffect(R.raw.eff_card_hide); }
	/**
	 * Plays eff_card_hide, the same as fn_피뺏기 above, whose two parameters are unused.
	 */
	public static void fn_공패내기() { Sound.PlayEffect(R.raw.eff_card_hide); }
	public static void fn_못먹음(int di_usertype) {  }
	/**
	 * Both bonus-card methods share eff_go with fn_고 and fn_밀기.
	 */
	public static void fn_바닥보너스패뒤집기(int di_usertype) { Sound.PlayEffect(R.raw.eff_go); }
	public static void fn_손패보너스패내기(int di_usertype) { Sound.PlayEffect(R.raw.eff_go); }
	//=========================================================================================================================//
	// 진행
	//=========================================================================================================================//
	public static void fn_손패확대() { Sound.PlayEffect(R.raw.eff_card_popup); }
	/**
	 * Empty, like fn_못먹음 above.
	 */
	public static void fn_게임시작() {  }
	/**
	 * Shares eff_card_popup with fn_손패확대.
	 */
	public static void fn_내턴() { Sound.PlayEffect(R.raw.eff_card_popup); }
	//=========================================================================================================================//
	// 플레이어
	//=========================================================================================================================//
	public static void fn_뻑(int di_usertype, int di_owner) { Sound.PlayEffect(R.raw.eff_bbuk); }
	public static void fn_비상(int di_usertype) { Sound.PlayEffect(R.raw.eff_bisang); }
	public static void fn_따닥(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	public static void fn_자뻑(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	public static void fn_쪽(int di_usertype) { Sound.PlayEffect(R.raw.eff_jjok); }
	/**
	 * fn_나가리 and fn_스톱 share eff_stop.
	 */
	public static void fn_나가리(int di_usertype) { Sound.PlayEffect(R.raw.eff_stop); }
	public static void fn_싹슬(int di_usertype) { Sound.PlayEffect(R.raw.eff_ssakssl); }
	public static void fn_스톱(int di_usertype) { Sound.PlayEffect(R.raw.eff_stop); }
	public static void fn_흔들기(int di_usertype) { Sound.PlayEffect(R.raw.eff_popup_shake); }
	public static void fn_총통(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	//=========================================================================================================================//
	// 패 모음
	//=========================================================================================================================//
	public static void fn_초단(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	/**
	 * fn_초단 above, this method and the next two all share eff_event, as do fn_따닥, fn_자뻑, fn_총통,
	 * fn_광 and fn_폭탄.
	 */
	public static void fn_청단(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	public static void fn_홍단(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	public static void fn_고도리(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	//=========================================================================================================================//
	// 점수
	//=========================================================================================================================//
	public static void fn_고(int di_usertype, int di_score) { Sound.PlayEffect(R.raw.eff_go); }
	public static void fn_광(int di_usertype, int di_score) { Sound.PlayEffect(R.raw.eff_event); }
	public static void fn_밀기() { Sound.PlayEffect(R.raw.eff_go); }
	//=========================================================================================================================//
	// 특수
	//=========================================================================================================================//
	public static void fn_폭탄(int di_usertype) { Sound.PlayEffect(R.raw.eff_event); }
	public static void fn_박() { Sound.PlayEffect(R.raw.eff_bbuk); }
	/**
	 * Empty, so nothing is played or stopped.
	 */
	public static void fn_박해제() { }
	//=========================================================================================================================//
	// 결과
	//=========================================================================================================================//
	public static void fn_승() {
		// The win effect is started first. When S.G.m_b최고획득금액 is true, a second effect is
		// requested straight after it, with no delay between them.
		Sound.PlayEffect(R.raw.eff_popup_win);
		if (S.G.m_b최고획득금액)
			Sound.PlayEffect(R.raw.eff_popup_new);
	}
	public static void fn_패() { Sound.PlayEffect(R.raw.eff_popup_lose); }
	/**
	 * Reuses the win effect but without the flag check that fn_승 makes.
	 */
	public static void fn_레벨업() { Sound.PlayEffect(R.raw.eff_popup_win); }
	/**
	 * Uses eff_plus, a resource no other method here plays.
	 */
	public static void fn_점수플러스() { Sound.PlayEffect(R.raw.eff_plus); }
	//=========================================================================================================================//
}
