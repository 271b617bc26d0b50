/*
 * Ends as soon as it starts, showing nothing and playing no sound; the user and type are only
 * stored.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;

public class Effect_비상해제 extends Effect_Base
{
	int m_iUser;
	int m_iType;

	public Effect_비상해제(int iUser, int iType, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		onEnd();
	}
}
