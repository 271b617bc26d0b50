// Stand-in for Google Play services' Status: code 0 is success.
package com.google.android.gms.common.api;

public final class Status
{
	private final int m_iStatusCode;

	public Status(int iStatusCode)
	{
		m_iStatusCode = iStatusCode;
	}

	public boolean isSuccess()
	{
		return m_iStatusCode == 0;
	}
}
