// Stand-in for the maker's LiveOps remote-event wrapper com.ace.igaworks.LiveOps: no notice is configured, so nothing shows.
package com.ace.igaworks;

import android.content.Intent;

public class LiveOps
{
	private static final LiveOps m_instance = new LiveOps();

	public static LiveOps GetInstance()
	{
		return m_instance;
	}

	public void onCreate(String sKey, int iValue)
	{
	}

	public void onResume()
	{
	}

	public void onNewIntent(Intent intent)
	{
	}

	public void ShowNotiPopup(String sSpaceKey)
	{
	}
}
