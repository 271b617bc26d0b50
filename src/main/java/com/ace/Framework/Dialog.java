package com.ace.Framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ace.Manager.AppManager;

/**
 * Message dialogs on the main activity; callable from any thread. A null listener only dismisses.
 */
public class Dialog
{
	/** One button (the positive, right-hand one). */
	public static void Show(String title, String msg, String button, DialogInterface.OnClickListener listener)
	{
		Show(title, msg, null, button, null, listener);
	}

	/** Two buttons: leftLabel with leftListener (negative), rightLabel with rightListener (positive). */
	public static void Show(String title, String msg, String leftLabel, String rightLabel,
							DialogInterface.OnClickListener leftListener, DialogInterface.OnClickListener rightListener)
	{
		Activity activity = (Activity) AppManager.GetMainContext();
		activity.runOnUiThread(() ->
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton(rightLabel, rightListener);
			if (leftLabel != null)
			{
				builder.setNegativeButton(leftLabel, leftListener);
			}
			builder.show();
		});
	}
}
