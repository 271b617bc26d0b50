// Stand-in for the maker's video-ad wrapper com.ace.ads.VideoAds: plays no video and answers at once.
package com.ace.ads;

import android.app.Activity;

public class VideoAds
{
	private static final VideoAds m_instance = new VideoAds();

	public static VideoAds GetInstance()
	{
		return m_instance;
	}

	// Keys set by B.VideoAdsSet; nothing reads them here.
	public static String 애드몹키;
	public static String 유니티키;
	public static String 유니티존;

	// Network order per slot, written by AppSet from the ad config.
	public int[] m_Slot = new int[10];

	public void onCreate(Activity activity)
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	// No video is played: the listener hears at once, with 0 (no video shown).
	public void Play(VideoAdsListener listener)
	{
		listener.onVideoView(0);
	}
}
