/*
 * Reports whether the device's active network is connected, read through the given context's
 * ConnectivityManager.
 */
package com.ace.Framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus
{
	/** True when the active network is connected (needs ACCESS_NETWORK_STATE). */
	@SuppressWarnings("deprecation")
	public static boolean isConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null info means there is no active network, which counts as not connected.
		return info != null && info.isConnected();
	}
}
