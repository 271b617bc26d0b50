// Stand-in for Google Play services' PendingResult: the result is ready at once.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result>
{
	private final R m_Result;

	public PendingResult(R result)
	{
		m_Result = result;
	}

	public R await()
	{
		return m_Result;
	}

	// The callback runs on the UI thread, posted as the real service delivers it.
	public void setResultCallback(ResultCallback<? super R> callback)
	{
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(m_Result));
	}
}
