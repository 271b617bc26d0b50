package com.ace.Assist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ace.Manager.AppManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Utility singleton: random numbers, number strings, ids, the progress dialog and outside intents.
 */
@SuppressWarnings("deprecation")		// ProgressDialog
public class U
{
	private static U m_instance = null;

	public static U GetInstance()
	{
		if (m_instance == null)
		{
			m_instance = new U();
		}
		return m_instance;
	}

	private final Random m_Random = new Random();
	private final Handler m_Handler = new Handler(Looper.getMainLooper());
	private ProgressDialog m_ProgressDialog;		// UI thread only

	public void Destroy()
	{
		m_instance = null;
	}

	/** Uniform over min..max, both ends included. */
	public int GetRandom(int min, int max)
	{
		return min + m_Random.nextInt(max - min + 1);
	}

	/** Mode 2 (the only one the app uses) groups digits by thousands: 1234567 -> "1,234,567". Other modes give plain digits. */
	public String GetNumString(long value, int mode)
	{
		return mode == 2 ? String.format(Locale.US, "%,d", value) : Long.toString(value);
	}

	public String GetUUID()
	{
		return UUID.randomUUID().toString();
	}

	public boolean IsStringEmptyOrNull(String str)
	{
		return str == null || str.isEmpty();
	}

	/** Local hour of the day, 0 to 23. */
	public int GetCurrentHour()
	{
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	/** Call on the UI thread. */
	public void ShowProgressDialog(Context ctx, String title, String msg)
	{
		HideDialogNow();
		m_ProgressDialog = ProgressDialog.show(ctx, title, msg, true, false);
	}

	/** Safe from any thread: the dialog closes on the UI thread. */
	public void HideProgressDialog()
	{
		m_Handler.post(this::HideDialogNow);
	}

	private void HideDialogNow()
	{
		if (m_ProgressDialog != null)
		{
			m_ProgressDialog.dismiss();
			m_ProgressDialog = null;
		}
	}

	/** Opens the url (https:// or market://) with ACTION_VIEW; safe from any thread. */
	public void CallWebBrowser(String url)
	{
		Context ctx = AppManager.GetMainContext();
		m_Handler.post(() -> ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
	}

	/** Offers the text to other apps through a chooser titled title; safe from any thread. */
	public void Share(Context ctx, String title, String text)
	{
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		m_Handler.post(() -> ctx.startActivity(Intent.createChooser(send, title)));
	}
}
