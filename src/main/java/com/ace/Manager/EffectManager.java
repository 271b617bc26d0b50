package com.ace.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Effect_Base;

import java.util.ArrayList;
import java.util.List;

/**
 * The running effects.
 */
public class EffectManager
{
	private final List<Effect_Base> m_list = new ArrayList<>();

	/** Records the effect and puts it over everything in the current scene. */
	public void Add(Effect_Base effect)
	{
		m_list.add(effect);
		AceHelper.m_SceneManager.GetScene().addChild(effect, Cocos2dManager.Z_TOP);
	}

	/** Takes the effect off the scene, stopping its actions. */
	public void Remove(Effect_Base effect)
	{
		m_list.remove(effect);
		effect.removeFromParentAndCleanup(true);
	}

	public void Pause()
	{
		for (Effect_Base effect : m_list)
			effect.onPause();
	}

	public void Resume()
	{
		for (Effect_Base effect : m_list)
			effect.onResume();
	}

	/** Removes every effect without calling listeners. */
	public void Reset()
	{
		for (Effect_Base effect : m_list)
			effect.removeFromParentAndCleanup(true);
		m_list.clear();
	}

	public void Destroy()
	{
		m_list.clear();
	}
}
