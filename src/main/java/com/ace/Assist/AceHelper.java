package com.ace.Assist;

import com.ace.Interface.SceneManager_Interface;
import com.ace.Manager.ActionManager;
import com.ace.Manager.EffectManager;
import com.ace.Manager.PopupManager;

/**
 * Process-wide settings and managers shared by the app and the framework.
 */
public class AceHelper
{
	// 화면 (디자인 크기)
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static boolean ALARM_ENABLE;

	// 매니저
	public static SceneManager_Interface m_SceneManager;
	public static PopupManager m_PopupManager;
	public static ActionManager m_ActionManager;
	public static EffectManager m_EffectManager;

	// 저장 데이터
	public static String m_sUID;
	public static int m_iSaveVer;
	public static boolean m_bMessageAlarm;
	public static boolean m_bSound;
	public static boolean m_bBGM;
	public static boolean m_bVibrate;
	public static boolean m_bReview;
	public static int m_iGameSpeed;
	// False until the first load, so the first save turns into a load.
	public static boolean m_bLoadSaveFile = false;

	// Raw sound ids the popups and buttons play.
	public static int m_iPopupSoundResID;
	public static int m_iButtonSoundResID;
}
