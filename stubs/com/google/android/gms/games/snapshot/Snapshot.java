// Stand-in for Google Play Games' Snapshot: an opened copy of a saved game.
package com.google.android.gms.games.snapshot;

public class Snapshot
{
	final String m_sName;
	final SnapshotContents m_Contents;
	final SnapshotMetadata m_Metadata;

	Snapshot(String sName, byte[] byData, SnapshotMetadata metadata)
	{
		m_sName = sName;
		m_Contents = new SnapshotContents(byData);
		m_Metadata = metadata;
	}

	public SnapshotContents getSnapshotContents()
	{
		return m_Contents;
	}

	public SnapshotMetadata getMetadata()
	{
		return m_Metadata;
	}
}
