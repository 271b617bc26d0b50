package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ace.Assist.AceHelper;
import com.braterix.Assist.S;

import java.io.File;

import configserver.ConfigServer;

import org.cocos2d.nodes.CCNode;

import org.junit.Test;

/** The start: the README's start command runs this and prints what the screen shows. */
public class StartTest extends AppRun
{
	@Test
	public void LogoThenMainMenu() throws Exception
	{
		ConfigServer.start(new File("target/test-classes/config").getPath(), System.getProperty("config.keystore"), "changeit", 443);
		try
		{
			Start();
			assertTrue(AceHelper.m_bLoadSaveFile);
			assertNotNull(AceHelper.m_sUID);
			assertEquals(1, SceneId());
			System.out.println("== logo scene\n" + Screen(S.SceneManager.GetScene()));

			Tap(240, 400);
			Idle(1500);
			assertEquals(2, SceneId());
			System.out.println("== main menu\n" + Screen(S.SceneManager.GetScene()));

			// The start button has grown to 1.2 and now pulses down to 1.0 and back.
			CCNode start = S.SceneManager.GetScene().getChildren().get(2);
			float low = 2, high = 0;
			for (int i = 0; i < 20; i++)
			{
				Idle(100);
				low = Math.min(low, start.getScale());
				high = Math.max(high, start.getScale());
			}
			assertEquals(1.0f, low, 0.05f);
			assertEquals(1.2f, high, 0.05f);
		}
		finally
		{
			ConfigServer.stop();
		}
	}
}
