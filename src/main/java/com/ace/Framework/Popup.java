package com.ace.Framework;

import com.ace.Assist.AceHelper;

/**
 * Opens popups over the running scene. The button values reach PopupListener.onComplete.
 */
public class Popup
{
	/** m_spriteNo, the back key, or no button. */
	public static final int BUTTON_NO = 0;
	public static final int BUTTON_YES = 1;
	public static final int BUTTON_SPECIAL = 2;

	/** Plays the popup sound, then ShowNoSound. */
	public static void Show(Popup_Base popup)
	{
		Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
		ShowNoSound(popup);
	}

	/** Puts the popup over everything; it takes the touches and the back key until it closes. */
	public static void ShowNoSound(Popup_Base popup)
	{
		AceHelper.m_PopupManager.Add(popup);
		AceHelper.m_SceneManager.onPausePopup();
	}
}
