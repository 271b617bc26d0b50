package com.ace.Framework;

import com.ace.Assist.AceHelper;

/** Starts effects over the running scene. */
public class Effect
{
	public static void Start(Effect_Base effect)
	{
		AceHelper.m_EffectManager.Add(effect);
		effect.onStart();
	}
}
