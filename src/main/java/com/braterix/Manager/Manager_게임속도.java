/*
 * Converts base animation and delay durations into the values used at the current game speed, read
 * from the shared AceHelper.m_iGameSpeed setting. GetSpeed multiplies a base time by 1, SPEED_2,
 * SPEED_3 or SPEED_4, so a higher setting gives shorter times. Most accessors pass a fixed base
 * through it, so a changed setting takes effect on the next call with no reset. PopupSpeed,
 * GameReadySortDelay, GameReadyBadakCardMove and Shake return their constants unscaled and keep
 * the same value at every speed.
 */
package com.braterix.Manager;

import com.ace.Assist.AceHelper;

public final class Manager_게임속도 {
	//=========================================================================================================================//
	public static final float SPEED_2 = 0.7f;
	public static final float SPEED_3 = 0.4f;
	public static final float SPEED_4 = 0.2f;
	//=========================================================================================================================//
	public static float GetSpeed(float fTime) {
		// The setting is read on every call, not cached. Any value other than 1, 2 or 3, including
		// 0 or a negative, falls through to the last branch and is treated like setting 4.
		if (AceHelper.m_iGameSpeed == 1) {
			// normal speed: time stays unchanged
		} else if (AceHelper.m_iGameSpeed == 2) {
			fTime = fTime * SPEED_2;
		} else if (AceHelper.m_iGameSpeed == 3) {
			// Example: a base of 0.15 at setting 3 gives 0.15 * 0.4 = 0.06.
			fTime = fTime * SPEED_3;
		} else {
			fTime = fTime * SPEED_4;
		}
		return fTime;
	}
	//=========================================================================================================================//
	public static float PopupSpeed() { return 0.4f; }
	//=========================================================================================================================//
	public static float GameReadySortDelay() { return 0.3f; }
	/**
	 * This and the sort delay above return fixed values, so the setup before play keeps the same
	 * pace at every speed. The card send and end timings below are scaled.
	 */
	public static float GameReadyBadakCardMove() { return 0.3f; }
	public static float GameReadyCardSend() { return GetSpeed(0.1f); }
	public static float GameReadyEnd() { return GetSpeed(0.3f); }

	public static float BadakClosedCardTurn() { return GetSpeed(0.15f); }
	public static float BadakClosedCardTurnDelay() { return GetSpeed(0.2f); }
	public static float BadakClosedToUserClosed() { return GetSpeed(0.15f); }

	public static float SelectCardPutDown() { return GetSpeed(0.05f); }
	public static float SelectCardPutDownNone() { return GetSpeed(0.1f); }

	public static float BadakOpenedAddAnimation() { return GetSpeed(0.1f); }
	public static float CardToUserOpened() { return GetSpeed(0.15f); }
	
	public static float ComClosedGet() { return GetSpeed(0.15f); }
	
	public static float UserClosedGet() { return GetSpeed(0.15f); }
	public static float UserClosedGetDelay() { return GetSpeed(0.2f); }

	public static float SelectBonusCardPutDown() { return GetSpeed(0.15f); }

	/**
	 * Shake returns its constant unscaled, while its delay on the next line still shrinks with
	 * speed: 0.2 becomes 0.04 at setting 4.
	 */
	public static float Shake() { return 0.1f; }
	public static float ShakeDelay() { return GetSpeed(0.2f); }
	
	public static float BombCardMove() { return GetSpeed(0.15f); }
	public static float BombCardMoveDelay() { return GetSpeed(0.2f); }
	
	//=========================================================================================================================//
	public static float JJok() { return GetSpeed(0.1f); }
	/**
	 * Paired accessors follow one pattern, a short base of 0.1 and a longer hold of 1.0. At
	 * setting 4 this delay drops to 0.2 while the 0.1 step becomes 0.02.
	 */
	public static float JJokDelay() { return GetSpeed(1.0f); }
	
	public static float BBuk() { return GetSpeed(0.1f); }
	public static float BBukDelay() { return GetSpeed(1.0f); }
	
	public static float JaBBuk() { return GetSpeed(0.1f); }
	/**
	 * Two delays for one event, 1.0 then 0.5 at normal speed. Both scale by the same factor, so
	 * their 2:1 ratio holds at every setting.
	 */
	public static float JaBBukDelay1() { return GetSpeed(1.0f); }
	public static float JaBBukDelay2() { return GetSpeed(0.5f); }
	
	public static float SSakssl() { return GetSpeed(0.1f); }
	public static float SSaksslDelay1() { return GetSpeed(1.0f); }
	public static float SSaksslDelay2() { return GetSpeed(0.5f); }
	
	public static float DDadak() { return GetSpeed(0.1f); }
	public static float DDadakDelay() { return GetSpeed(1.0f); }
	
	public static float Bisang() { return GetSpeed(0.1f); }
	public static float BisangDelay() { return GetSpeed(1.0f); }
	
	public static float ChongTong() { return GetSpeed(0.1f); }
	/**
	 * Longer base hold of 1.5, as for NagariDelay below; at setting 2 it becomes 1.5 * 0.7 = 1.05.
	 */
	public static float ChongTongDelay() { return GetSpeed(1.5f); }

	public static float Nagari() { return GetSpeed(0.1f); }
	public static float NagariDelay() { return GetSpeed(1.5f); }

	//=========================================================================================================================//
	public static float Pet() { return GetSpeed(0.5f); }
	//=========================================================================================================================//
	public static float Dan() { return GetSpeed(0.1f); }
	public static float DanDelay() { return GetSpeed(1.0f); }
	public static float DanItemStep1Delay() { return GetSpeed(0.25f); }
	public static float DanItemStep2Delay() { return GetSpeed(0.9f); }
	//=========================================================================================================================//
	public static float Godori() { return GetSpeed(0.1f); }
	public static float GodoriDelay() { return GetSpeed(1.0f); }
	public static float GodoriItemStep1Delay() { return GetSpeed(0.25f); }
	public static float GodoriItemStep2Delay() { return GetSpeed(0.9f); }
	//=========================================================================================================================//
	public static float GoStep1() { return GetSpeed(0.1f); }
	/**
	 * The middle step holds longest; at setting 3 the three steps come to 0.04, 0.6 and 0.1.
	 */
	public static float GoStep2() { return GetSpeed(1.50f); }
	public static float GoStep3() { return GetSpeed(0.25f); }
	//=========================================================================================================================//
	public static float StopStep1() { return GetSpeed(0.1f); }
	public static float StopStep2() { return GetSpeed(1.5f); }
	public static float StopStep3() { return GetSpeed(0.25f); }
	//=========================================================================================================================//
	public static float GwangStep1() { return GetSpeed(0.1f); }
	public static float GwangStep2() { return GetSpeed(1.0f); }
	public static float GwangStep3() { return GetSpeed(0.1f); }

	//=========================================================================================================================//
	public static float Defense() { return GetSpeed(0.3f); }
	/**
	 * Defense uses three separately scaled values, 0.3, 1.0 and 0.2 at normal speed, so each can
	 * be tuned on its own.
	 */
	public static float DefenseAnimation() { return GetSpeed(1.0f); }
	public static float DefenseDelay() { return GetSpeed(0.2f); }
	
	public static float SmogAnimation() { return GetSpeed(0.5f); }
	
	public static float MissionComplete() { return GetSpeed(0.5f); }
	public static float MissionCompleteDelay() { return GetSpeed(0.2f); }
	
	public static float ViewModeChange() { return GetSpeed(0.15f); }
	
	public static float PlusScore() { return GetSpeed(0.5f); }
	public static float PlusScoreDelay() { return GetSpeed(0.2f); }
	//=========================================================================================================================//
}
