// Stand-in for the maker's Play Games wrapper com.ace.googleplayservice.GooglePlayGameService: local sign-in, scores and achievements; shows nothing.
package com.ace.googleplayservice;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GooglePlayGameService
{
	private static BaseGameActivity m_Activity;
	private static final GoogleApiClient m_Client = new GoogleApiClient();
	private static final Map<String, Long> m_mapBestScore = new HashMap<>();
	private static final Map<String, Integer> m_mapSteps = new HashMap<>();
	private static final Set<String> m_setUnlocked = new HashSet<>();

	// The client flags (games, snapshots) need no set-up here.
	public static void onCreate(BaseGameActivity activity, int iClientFlags)
	{
		m_Activity = activity;
	}

	public static GoogleApiClient GetClient()
	{
		return m_Client;
	}

	public static void Login()
	{
		m_Activity.getGameHelper().signIn();
	}

	public static void LogOut()
	{
		m_Activity.getGameHelper().signOut();
	}

	public static boolean isLogin()
	{
		return m_Activity.getGameHelper().m_bSignedIn;
	}

	// Nothing is recorded while signed out, as with the real service.
	public static void RegisterLeaderBoardScore(String sID, long lScore)
	{
		if (isLogin())
		{
			m_mapBestScore.merge(sID, lScore, Math::max);
		}
	}

	public static boolean RegisterAchievementUnlock(String sID)
	{
		if (isLogin())
		{
			m_setUnlocked.add(sID);
		}
		return isLogin();
	}

	// Adds the steps to the achievement's count.
	public static boolean RegisterAchievementStep(String sID, int iSteps)
	{
		if (isLogin())
		{
			m_mapSteps.merge(sID, iSteps, Integer::sum);
		}
		return isLogin();
	}

	// The count so far, at most iMaxSteps.
	public static int GetCurrentSteps(String sID, int iMaxSteps)
	{
		return Math.min(m_mapSteps.getOrDefault(sID, 0), iMaxSteps);
	}

	// Achievements are all known locally, so the flag is never needed as a default.
	public static boolean GetCurrentUnlockState(String sID, boolean bMustBeUnlocked)
	{
		return m_setUnlocked.contains(sID);
	}

	// The state is local, so it is loaded at once.
	public static void LoadAchievements(CompleteListener listener)
	{
		listener.onComplete();
	}

	public static void ShowLeaderBoard()
	{
	}

	public static void ShowLeaderBoard(String sID)
	{
	}

	public static void ShowAchievement()
	{
	}
}
