// Stand-in for the maker's Play Games base activity com.ace.googleplayservice.BaseGameActivity: signs in locally, there is no account.
package com.ace.googleplayservice;

import android.app.Activity;

public abstract class BaseGameActivity extends Activity
{
	/** The sign-in state; signing in always succeeds at once. */
	public class GameHelper
	{
		boolean m_bConnectOnStart;
		boolean m_bSignedIn;

		public void setConnectOnStart(boolean bConnectOnStart)
		{
			m_bConnectOnStart = bConnectOnStart;
		}

		void signIn()
		{
			m_bConnectOnStart = true;
			m_bSignedIn = true;
			runOnUiThread(BaseGameActivity.this::onSignInSucceeded);
		}

		void signOut()
		{
			m_bConnectOnStart = false;
			m_bSignedIn = false;
		}
	}

	private final GameHelper m_GameHelper = new GameHelper();

	public GameHelper getGameHelper()
	{
		return m_GameHelper;
	}

	@Override protected void onStart()
	{
		super.onStart();
		if (m_GameHelper.m_bConnectOnStart)
		{
			m_GameHelper.signIn();
		}
	}

	// Disconnects; the next start signs in again unless the user logged out.
	@Override protected void onStop()
	{
		super.onStop();
		m_GameHelper.m_bSignedIn = false;
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
