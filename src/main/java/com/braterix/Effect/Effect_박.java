/*
 * Sets one of four marks for a user on the shared game marks, plays a single sound and ends at
 * once, with no sprites or animation.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

public class Effect_박 extends Effect_Base
{
	int m_iUser;
	int m_iType;

	public Effect_박(int iUser, int iType, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
	}

	@Override
	public void onPause()
	{
		if (m_bStart == false)
			return;
	}

	@Override
	public void onResume()
	{
		if (m_bStart == false)
			return;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Types 1 to 4 choose the mark; any other type sets no mark but still plays the sound and
		// ends.
		if (m_iType == 1)
			S.G.m_게임마크.fn_광박마크(m_iUser);
		else if (m_iType == 2)
			S.G.m_게임마크.fn_멍박마크(m_iUser);
		else if (m_iType == 3)
			S.G.m_게임마크.fn_고박마크(m_iUser);
		else if (m_iType == 4)
			S.G.m_게임마크.fn_피박마크(m_iUser);

		SoundPlayManager.fn_박();

		onEnd();
	}
}
