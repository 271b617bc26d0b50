// Stand-in for the maker's video-ad callback com.ace.ads.VideoAdsListener.
package com.ace.ads;

public interface VideoAdsListener
{
	void onVideoView(int iResult);
}
