/*
 * Downloads two tagged text replies, one describing a notice dialog and one of integer settings,
 * and parses both by searching for start and end tags. onCreate stores the activity and starts
 * both requests. The notice reply fills the public string fields, and the other reply writes
 * integers into Ads, VideoAds and S.G. fn_공지사항보기 later validates those string fields and shows a
 * one- or two-button dialog at most once per instance, so onCreate must have run first.
 */
package com.braterix.Assist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ace.Framework.Dialog;
import com.ace.Framework.NetworkStatus;
import com.ace.Framework.WebTask;
import com.ace.ads.Ads;
import com.ace.ads.VideoAds;

public class AppSet
{
	//싱글톤
	private static AppSet m_instance = null;
	public static AppSet GetInstance()
	{
		if(m_instance==null)
		{
			m_instance = new AppSet();
		}
		return m_instance;
	}
	
	Activity m_Activity;
	
	public void onCreate(Activity activity)
	{
		m_Activity = activity;
		fn_설정가져오기();
	}
	
	private void fn_설정가져오기()
	{
		// When offline, neither request is sent and the notice fields stay null.
		if(NetworkStatus.isConnected(S.MainActivity))
		{
			WebTask webTask = new WebTask(m_Activity);
	    	webTask.Get(B.공지사항주소, new WebTask.StringListener()
			{
	            @Override
				public void onComplete(String str)
	            {
	            	if(!S.U.IsStringEmptyOrNull(str))
	            	{
		            	try
		            	{
		            		// A missing tag leaves only that field null, and m_b공지설정 is still set
		            		// afterwards.
		            		노출 = FindKeyValue(str, "{노출}", "{/노출}");
		            		버전 = FindKeyValue(str, "{버전}", "{/버전}");
		            		제목 = FindKeyValue(str, "{제목}", "{/제목}");
		            		내용 = FindKeyValue(str, "{내용}", "{/내용}");
		            		버튼개수 = FindKeyValue(str, "{버튼개수}", "{/버튼개수}");
		            		버튼1 = FindKeyValue(str, "{버튼1}", "{/버튼1}");
		            		버튼2 = FindKeyValue(str, "{버튼2}", "{/버튼2}");
		            		버튼2링크 = FindKeyValue(str, "{버튼2링크}", "{/버튼2링크}");
		            		m_b공지설정 = true;
		            	}
	                	catch(Exception e)
	                	{
	                		e.printStackTrace();
	                	}
	            	}
	            }
	        });
	    	
	    	webTask = new WebTask(m_Activity);
			webTask.Get(B.광고설정주소, new WebTask.StringListener()
			{
				@Override
				public void onComplete(String str)
				{
					if(!S.U.IsStringEmptyOrNull(str))
					{
						try
						{
							// For i=3 this reads {전면슬롯3} and {영상슬롯3}. A missing or non-numeric tag
							// throws, which ends the loop at that point and skips the reads into
							// S.G and Ads.카울리실패시광고 below. Both m_Slot arrays need at least ten
							// entries.
							for(int i=0;i<10;i++)
							{
								Ads.GetInstance().m_Slot[i] = FindKeyIntValue(str, String.format("{전면슬롯%d}", i), String.format("{/전면슬롯%d}", i));
								VideoAds.GetInstance().m_Slot[i] = FindKeyIntValue(str, String.format("{영상슬롯%d}", i), String.format("{/영상슬롯%d}", i));
							}
							S.G.m_i광고노출빈도 = FindKeyIntValue(str, "{전면빈도}", "{/전면빈도}");
							Ads.카울리실패시광고 = FindKeyIntValue(str, "{2순위}", "{/2순위}");
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			});
		}
	}
	
	/**
	 * Returns the text after the first start tag up to the next end tag, or null if either tag is
	 * absent; "{버전}7{/버전}" gives "7".
	 */
	private String FindKeyValue(String buffer, String start, String end)
	{
		String str 		= null;
		int    i_start 	= buffer.indexOf(start);
		
		if(i_start != -1)
		{
			i_start 	+= start.length();
			int i_end 	= buffer.indexOf(end, i_start);
			
			if(i_end != -1)
			{
				str = buffer.substring(i_start, i_end);
			}
		}
		
		return str;
	}
	
	/**
	 * A missing tag passes null to parseInt, which throws NumberFormatException, so every caller
	 * wraps this in a catch.
	 */
	private int FindKeyIntValue(String buffer, String start, String end)
	{
		return Integer.parseInt(FindKeyValue(buffer, start, end));
	}
	
	/**
	 * True means out of range, so (2, 0, 1) gives true.
	 */
	private boolean IntValueErrorCheck(int value, int min, int max)
	{
		if(value < min || value > max)
		{
			return true;
		}
		return false;
	}
	
	public boolean m_b공지사항;
	
	public String 노출;
	public String 버전;
	public String 제목;
	public String 내용;
	public String 버튼개수;
	public String 버튼1;
	public String 버튼2;
	public String 버튼2링크;
	public boolean m_b공지설정;
	
	public void fn_공지사항보기()
	{
		// Shows nothing unless 노출 is 1, 제목, 내용, 버튼개수 and 버튼1 are non-empty, and the count is 1 or
		// 2, with 버튼2 and 버튼2링크 also required for 2. Any parse failure falls to the catch.
		if(!m_b공지사항)
		{
			if(!S.U.IsStringEmptyOrNull(노출))
			{
				try
				{
					int i노출 = Integer.parseInt(노출);
					
					if(!IntValueErrorCheck(i노출, 0, 1))
					{
						if(i노출!=0)
						{
							if(!S.U.IsStringEmptyOrNull(제목)
							&& !S.U.IsStringEmptyOrNull(내용)
							&& !S.U.IsStringEmptyOrNull(버튼개수)
							&& !S.U.IsStringEmptyOrNull(버튼1))
							{
								int i버전 = 0;
								if(!S.U.IsStringEmptyOrNull(버전))
								{
									i버전 = Integer.parseInt(버전);
								}
								
								int i버튼개수 = Integer.parseInt(버튼개수);
								
								if(!IntValueErrorCheck(i버튼개수, 1, 2))
								{
									if(i버튼개수==2)
									{
										if(S.U.IsStringEmptyOrNull(버튼2)
										|| S.U.IsStringEmptyOrNull(버튼2링크))
										{
											return;
										}
									}
									
									// A positive 버전 acts as a ceiling: with 버전 110, versionCode
									// 109 shows the dialog and 110 returns. An empty 버전 stays 0
									// and skips this check.
									if(i버전>0)
									{
										PackageInfo pi = m_Activity.getPackageManager().getPackageInfo(m_Activity.getPackageName(), PackageManager.GET_META_DATA);
										if(pi.versionCode >= i버전)
										{
											return;
										}
									}
									
									if(i버튼개수==2)
									{
										ShowDialog2();
									}
									else
									{
										ShowDialog1();
									}
									// The flag is set only after a dialog is shown, so a rejected
									// call can be retried, for example once the notice reply has
									// arrived.
									m_b공지사항 = true;
								}
							}
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	private void ShowDialog1()
	{
		String 오른쪽	= 버튼1;
		Dialog.Show(제목, 내용, 오른쪽, null);
	}
	
	private void ShowDialog2()
	{
		DialogInterface.OnClickListener 버튼2리스너 = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Opens 버튼2링크 with whatever activity handles ACTION_VIEW for that URI.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(버튼2링크));
				m_Activity.startActivity(intent);
			}
		};
		
		Dialog.Show(제목, 내용, 버튼2, 버튼1, 버튼2리스너, null);
	}
}
