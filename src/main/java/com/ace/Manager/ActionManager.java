package com.ace.Manager;

import com.ace.Assist.AceHelper;

/**
 * Pauses and resumes every action of the current scene (its nodes, popups and effects).
 */
public class ActionManager
{
	public void Pause()
	{
		Cocos2dManager.PauseActions(AceHelper.m_SceneManager.GetScene(), true);
	}

	public void Resume()
	{
		Cocos2dManager.PauseActions(AceHelper.m_SceneManager.GetScene(), false);
	}

	/** Nothing is held between scenes. */
	public void Reset()
	{
	}

	public void Destroy()
	{
	}
}
