/*
 * On start, plays one fixed sound and ends at once, without adding sprites or scheduling actions.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

/**
 * Sound-only effect: onEnd is called before onStart returns.
 */
public class Effect_박해제 extends Effect_Base
{
	int m_iUser;
	int m_iType;

	public Effect_박해제(int iUser, int iType, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		SoundPlayManager.fn_박해제();

		// No actions are scheduled, so this call is the only place this effect ends.
		onEnd();
	}
}
