package com.ace.Manager;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the main activity, the context that the framework's sounds, files, dialogs and toasts use.
 */
public class AppManager
{
	private static Activity m_MainActivity;

	public static void SetMainActivity(Activity activity)
	{
		m_MainActivity = activity;
	}

	/** Start-up step of the activity; the app reads no device information, so there is nothing to record. */
	public static void DeviceInfoSet()
	{
	}

	public static Context GetMainContext()
	{
		return m_MainActivity;
	}

	public static void Destroy()
	{
		m_MainActivity = null;
	}
}
