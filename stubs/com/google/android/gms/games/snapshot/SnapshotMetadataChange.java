// Stand-in for Google Play Games' SnapshotMetadataChange: the fields it sets replace the snapshot's at commit.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public class SnapshotMetadataChange
{
	public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange(null, null, null);

	private final String m_sDescription;
	private final Long m_lPlayedTime;
	private final Bitmap m_bitmapCover;

	private SnapshotMetadataChange(String sDescription, Long lPlayedTime, Bitmap bitmapCover)
	{
		m_sDescription = sDescription;
		m_lPlayedTime = lPlayedTime;
		m_bitmapCover = bitmapCover;
	}

	// Fields left null keep the old value.
	SnapshotMetadata apply(SnapshotMetadata old)
	{
		return new SnapshotMetadata(m_sDescription != null ? m_sDescription : old.m_sDescription,
				m_lPlayedTime != null ? m_lPlayedTime : old.m_lPlayedTime,
				m_bitmapCover != null ? m_bitmapCover : old.m_bitmapCover);
	}

	public static final class Builder
	{
		private String m_sDescription;
		private Long m_lPlayedTime;
		private Bitmap m_bitmapCover;

		public Builder fromMetadata(SnapshotMetadata metadata)
		{
			m_sDescription = metadata.m_sDescription;
			m_lPlayedTime = metadata.m_lPlayedTime;
			m_bitmapCover = metadata.m_bitmapCover;
			return this;
		}

		public Builder setCoverImage(Bitmap bitmapCover)
		{
			m_bitmapCover = bitmapCover;
			return this;
		}

		public Builder setDescription(String sDescription)
		{
			m_sDescription = sDescription;
			return this;
		}

		public Builder setPlayedTimeMillis(long lPlayedTime)
		{
			m_lPlayedTime = lPlayedTime;
			return this;
		}

		public SnapshotMetadataChange build()
		{
			return new SnapshotMetadataChange(m_sDescription, m_lPlayedTime, m_bitmapCover);
		}
	}
}
