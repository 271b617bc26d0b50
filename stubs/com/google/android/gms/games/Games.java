// Stand-in for Google Play Games' Games entry point: only the saved-games API.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshots;

public final class Games
{
	public static final Snapshots Snapshots = new Snapshots();
}
