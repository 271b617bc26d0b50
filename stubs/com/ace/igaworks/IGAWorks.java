// Stand-in for the maker's IGAWorks marketing wrapper com.ace.igaworks.IGAWorks: does nothing.
package com.ace.igaworks;

import android.app.Activity;

public class IGAWorks
{
	private static final IGAWorks m_instance = new IGAWorks();

	public static IGAWorks GetInstance()
	{
		return m_instance;
	}

	public void onCreate(Activity activity, String sUserID)
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}
}
