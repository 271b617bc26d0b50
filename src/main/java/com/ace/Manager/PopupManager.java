package com.ace.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Popup_Base;

import java.util.ArrayList;
import java.util.List;

/**
 * The open popups, last opened on top. The top one gets the touches (GL coordinates) and the
 * back key.
 */
public class PopupManager
{
	private final List<Popup_Base> m_list = new ArrayList<>();

	/** Records the popup and puts it over everything in the current scene. */
	public void Add(Popup_Base popup)
	{
		m_list.add(popup);
		AceHelper.m_SceneManager.GetScene().addChild(popup, Cocos2dManager.Z_TOP);
	}

	/** Takes the popup off the scene; false if it was not open. */
	public boolean Remove(Popup_Base popup)
	{
		if (!m_list.remove(popup))
			return false;
		popup.removeFromParentAndCleanup(true);
		return true;
	}

	public boolean IsPopup()
	{
		return !m_list.isEmpty();
	}

	private Popup_Base Top()
	{
		return m_list.get(m_list.size() - 1);
	}

	// The scene manager calls these only while IsPopup().
	public void KeyBack()
	{
		Top().onKeyBack();
	}

	public void TouchDownCheck(float x, float y)
	{
		Top().onTouchDown(x, y);
	}

	public void TouchUpCheck(float x, float y)
	{
		Top().onTouchUp(x, y);
	}

	public void TouchMoveCheck(float x, float y)
	{
		Top().onTouchMove(x, y);
	}

	public void Pause()
	{
		for (Popup_Base popup : m_list)
			Cocos2dManager.PauseActions(popup, true);
	}

	public void Resume()
	{
		for (Popup_Base popup : m_list)
			Cocos2dManager.PauseActions(popup, false);
	}

	/** Removes every popup without calling listeners. */
	public void Reset()
	{
		for (Popup_Base popup : m_list)
			popup.removeFromParentAndCleanup(true);
		m_list.clear();
	}

	public void Destroy()
	{
		m_list.clear();
	}
}
