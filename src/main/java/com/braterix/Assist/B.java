/*
 * Holds string and float constants, with the request URLs built at class initialization by joining
 * 앱아이디 or 패키지명 onto fixed prefixes. Two static methods copy string keys into static fields of Ads
 * and VideoAds.
 */
package com.braterix.Assist;

import com.ace.ads.Ads;
import com.ace.ads.VideoAds;

public final class B
{
	public static final String 앱아이디 = "205";
	public static final String 빌드버전 = "1.0.9";
	public static final String 빌드넘버 = "109";
	/**
	 * AppSet requests these two URLs, and both embed 앱아이디, so changing that id changes both
	 * requests.
	 */
	public static final String 공지사항주소 = "https://config.example/option/"+앱아이디+"/notice";
	public static final String 광고설정주소 = "https://config.example/option/"+앱아이디+"/ad";
	public static final String 개인정보처리방침주소 = "https://config.example/privacy/";
	public static final String 패키지명 = "com.example.gostop_princess";
	public static final String 구글_마켓주소 = "market://details?id="+패키지명;
	public static final String 구글_웹주소 = "https://play.google.com/store/apps/details?id="+패키지명;
	public static final String 구글_마켓검색 = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
	public static final String 팝업스페이스키 = "popupspace_main";
	public static final String 팝업크로스 = "market://details?id=com.example.crosspromo";
	public static final float 작업해상도_가로 = 480.0f;
	public static final float 작업해상도_세로 = 800.0f;
	public static final String 커스텀파라미터 = "ver";
	
	/**
	 * This method only assigns fields, so any code that reads these Ads keys must run after it.
	 */
	public static void AdsSet()
	{
		Ads.애드몹_앱아이디			= "ADMOB_APP_ID";
		Ads.애드몹_전면광고키			= "ADMOB_INTERSTITIAL_UNIT_ID";
		Ads.카울리_전면광고키			= "CAULY_INTERSTITIAL_KEY";
		Ads.애드믹서_전면광고키		= "ADMIXER_INTERSTITIAL_KEY";
	}
	
	/**
	 * VideoAds reads these values only from its static fields, so this call has to happen before
	 * they are used.
	 */
	public static void VideoAdsSet()
	{
		VideoAds.애드몹키			= "ADMOB_REWARDED_UNIT_ID";
		VideoAds.유니티키			= "UNITY_GAME_ID";
		VideoAds.유니티존			= "video";
	}
}
