// Stand-in for Google Play Games' saved-games API: snapshots are kept in memory by name for the life of the process.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class Snapshots
{
	public interface OpenSnapshotResult extends Result
	{
		Snapshot getSnapshot();
	}

	public interface CommitSnapshotResult extends Result
	{
	}

	private static final int STATUS_SNAPSHOT_NOT_FOUND = 4000;

	private final Map<String, Snapshot> m_mapSaved = new HashMap<>();

	// With bCreate a missing snapshot is made empty; without it the open fails.
	public synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String sName, boolean bCreate)
	{
		Snapshot saved = m_mapSaved.get(sName);
		if (saved == null && bCreate)
		{
			saved = new Snapshot(sName, new byte[0], new SnapshotMetadata(null, 0, null));
			m_mapSaved.put(sName, saved);
		}
		final Snapshot snapshot = saved == null ? null : new Snapshot(sName, saved.m_Contents.m_byData, saved.m_Metadata);
		final Status status = new Status(snapshot == null ? STATUS_SNAPSHOT_NOT_FOUND : 0);
		return new PendingResult<>(new OpenSnapshotResult()
		{
			@Override public Status getStatus()
			{
				return status;
			}

			@Override public Snapshot getSnapshot()
			{
				return snapshot;
			}
		});
	}

	public synchronized PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change)
	{
		m_mapSaved.put(snapshot.m_sName, new Snapshot(snapshot.m_sName, snapshot.m_Contents.m_byData, change.apply(snapshot.m_Metadata)));
		final Status status = new Status(0);
		return new PendingResult<CommitSnapshotResult>(() -> status);
	}

	// Opened copies are not tracked, so closing one unchanged has nothing to release.
	public void discardAndClose(GoogleApiClient client, Snapshot snapshot)
	{
	}
}
