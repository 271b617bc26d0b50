package com.ace.Framework;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asynchronous HTTP GET: the request runs on its own thread, the listener on the UI thread.
 */
public class WebTask
{
	public interface StringListener
	{
		/** The body as UTF-8 text, or null on any failure (no connection, not 200, read error). */
		void onComplete(String str);
	}

	private final Activity m_Activity;

	public WebTask(Activity activity)
	{
		m_Activity = activity;
	}

	public void Get(String url, StringListener listener)
	{
		new Thread(() ->
		{
			String body = Download(url);
			m_Activity.runOnUiThread(() -> listener.onComplete(body));
		}).start();
	}

	private static String Download(String url)
	{
		HttpURLConnection con = null;
		try
		{
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			try (InputStream in = con.getInputStream())
			{
				int n;
				while ((n = in.read(buf)) != -1)
				{
					out.write(buf, 0, n);
				}
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (con != null)
			{
				con.disconnect();
			}
		}
	}
}
