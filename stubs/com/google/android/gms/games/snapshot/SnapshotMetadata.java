// Stand-in for Google Play Games' SnapshotMetadata: description, played time and cover of a snapshot.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public class SnapshotMetadata
{
	final String m_sDescription;
	final long m_lPlayedTime;
	final Bitmap m_bitmapCover;

	SnapshotMetadata(String sDescription, long lPlayedTime, Bitmap bitmapCover)
	{
		m_sDescription = sDescription;
		m_lPlayedTime = lPlayedTime;
		m_bitmapCover = bitmapCover;
	}
}
