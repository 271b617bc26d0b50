package com.ace.Framework;

/** Called after a popup closed, with its m_iButton (Popup.BUTTON_*). */
public interface PopupListener
{
	void onComplete(Popup_Base popup, int iButton);
}
