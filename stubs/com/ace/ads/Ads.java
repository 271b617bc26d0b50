// Stand-in for the maker's interstitial-ad wrapper com.ace.ads.Ads: loads and shows no ad and answers at once.
package com.ace.ads;

import android.app.Activity;

public class Ads
{
	private static final Ads m_instance = new Ads();

	public static Ads GetInstance()
	{
		return m_instance;
	}

	// Keys set by B.AdsSet and the fallback network set by AppSet; nothing reads them here.
	public static String 애드몹_앱아이디;
	public static String 애드몹_전면광고키;
	public static String 카울리_전면광고키;
	public static String 애드믹서_전면광고키;
	public static int 카울리실패시광고;

	// Network order per slot, written by AppSet from the ad config.
	public int[] m_Slot = new int[10];

	public void onCreate(Activity activity)
	{
	}

	public void LoadAD()
	{
	}

	// No ad is shown: the listener hears at once that it closed.
	public void ShowAD(AdsListener listener)
	{
		if (listener != null)
		{
			listener.onClosed();
		}
	}
}
