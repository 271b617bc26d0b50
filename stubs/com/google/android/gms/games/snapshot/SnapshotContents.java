// Stand-in for Google Play Games' SnapshotContents: the bytes of an opened snapshot.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents
{
	// Replaced, never changed in place, so snapshots may share it.
	byte[] m_byData;

	SnapshotContents(byte[] byData)
	{
		m_byData = byData;
	}

	public boolean writeBytes(byte[] byData)
	{
		m_byData = byData.clone();
		return true;
	}

	// Declares IOException as the real API does; callers catch it.
	public byte[] readFully() throws IOException
	{
		return m_byData.clone();
	}
}
