// Stand-in for the maker's interstitial-ad callback com.ace.ads.AdsListener.
package com.ace.ads;

public interface AdsListener
{
	void onClosed();
}
