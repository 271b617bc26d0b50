package com.ace.Framework;

import android.app.Activity;
import android.widget.Toast;

import com.ace.Manager.AppManager;

/**
 * Short toast on the main activity; callable from any thread.
 */
public class ToastMessage
{
	public static void Show(String msg)
	{
		Activity activity = (Activity) AppManager.GetMainContext();
		activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
	}
}
