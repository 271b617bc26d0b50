/*
 * Checks what the app does when it is left, paused, resumed or loses audio focus, driving it with
 * AppRun's simulated taps and keys. Exiting kills the process, leaves set.pref on disk and
 * schedules three reminders. Pausing schedules the same reminders and pauses the music, and
 * resuming cancels them and restarts it. Each test starts from the cleared singletons of AppRun's
 * @Before. The restart test calls NewProcess itself to simulate a second launch, which then reads
 * the files the first launch wrote.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.ace.Assist.AceHelper;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/** Exit, saving, pause and resume, reminders and audio. */
public class LifecycleTest extends AppRun
{
	/**
	 * Reads what the app registered from Robolectric's shadow AlarmManager. Nothing fires until a
	 * test sends an alarm's PendingIntent itself.
	 */
	private List<ShadowAlarmManager.ScheduledAlarm> Alarms()
	{
		return shadowOf((AlarmManager) m_activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/**
	 * Reaches the private m_music player of the cocos2d SoundEngine singleton by reflection and
	 * returns its shadow state, so music checks need no real audio.
	 */
	private ShadowMediaPlayer.State Music() throws Exception
	{
		return shadowOf((MediaPlayer) Get(SoundEngine.sharedEngine(), "m_music")).getState();
	}

	/**
	 * On the main menu, Back raises an AlertDialog whose negative button exits. The positive one
	 * only closes it, as MenuTest shows.
	 */
	private void ExitThroughTheDialog()
	{
		Key(KeyEvent.KEYCODE_BACK);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Idle(50);
	}

	@Test
	public void ExitSavesRegistersTheRemindersAndEnds()
	{
		ToMainMenu();
		ExitThroughTheDialog();
		// Robolectric records the kill instead of stopping the JVM, so the file and alarm checks
		// below still run.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(m_activity.getFileStreamPath("set.pref").exists());
		assertEquals(3, Alarms().size());
	}

	@Test
	public void SettingsAndRecordsSurviveARestart() throws Exception
	{
		ToMainMenu();
		String uid = AceHelper.m_sUID;
		assertNotNull(uid);
		AceHelper.m_bBGM = false;
		AceHelper.m_iGameSpeed = 2;
		int n = 1;
		// n rises across ints and longs alike. Ints get n % 9 + 1 (n = 1 gives 2, n = 9 gives 1)
		// and longs get 1000 * n, so a saved field that is not reloaded differs from the fresh
		// default.
		for (Field f : G.class.getDeclaredFields())
		{
			f.setAccessible(true);
			if ((f.getName().startsWith("m_i") || f.getName().startsWith("m_l")) && f.getType().isPrimitive()
				&& !java.lang.reflect.Modifier.isStatic(f.getModifiers()))
			{
				if (f.getType() == int.class) f.setInt(S.G, n++ % 9 + 1);
				else f.setLong(S.G, 1000L * n++);
			}
		}
		G before = S.G;
		ExitThroughTheDialog();

		NewProcess();
		Start();
		assertEquals(uid, AceHelper.m_sUID);
		assertFalse(AceHelper.m_bBGM);
		assertEquals(2, AceHelper.m_iGameSpeed);
		String saved = new String(java.nio.file.Files.readAllBytes(m_activity.getFileStreamPath("set.pref").toPath()), "UTF-8");
		// Only fields whose name followed by = appears in set.pref are compared, so fields the app
		// does not save are skipped.
		for (Field f : G.class.getDeclaredFields())
			if (saved.contains(f.getName() + "=") && f.trySetAccessible())
				assertEquals(f.getName(), f.get(before), f.get(S.G));
	}

	@Test
	public void PauseRegistersTheRemindersAndPausesMusicResumeUndoesBoth() throws Exception
	{
		ToMainMenu();
		assertEquals(ShadowMediaPlayer.State.STARTED, Music());
		m_controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, Music());
		List<ShadowAlarmManager.ScheduledAlarm> alarms = Alarms();
		assertEquals(3, alarms.size());
		// Alarm i must fall days[i] days ahead at 18:50 local time, which is 1130 minutes after
		// midnight. The list is assumed to come back in the order 1, 3 and 7 days.
		int[] days = { 1, 3, 7 };
		for (int i = 0; i < 3; i++)
		{
			Calendar at = Calendar.getInstance();
			at.setTimeInMillis(alarms.get(i).getTriggerAtMs());
			Calendar want = Calendar.getInstance();
			want.add(Calendar.DATE, days[i]);
			assertEquals(want.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
			assertEquals(18 * 60 + 50, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
		}
		m_controller.resume();
		Idle(50);
		assertEquals(0, Alarms().size());
		assertEquals(ShadowMediaPlayer.State.STARTED, Music());
	}

	@Test
	public void EachReminderPostsItsNotification() throws Exception
	{
		ToMainMenu();
		m_controller.pause();
		NotificationManager nm = (NotificationManager) m_activity.getSystemService(Context.NOTIFICATION_SERVICE);
		java.util.Set<String> tickers = new java.util.HashSet<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : Alarms())
		{
			// Clearing first means notification id 0 can only come from this alarm. Three distinct
			// tickers show that each reminder posts its own text.
			nm.cancelAll();
			alarm.operation.send();
			Idle(50);
			tickers.add(shadowOf(nm).getNotification(0).tickerText.toString());
		}
		assertEquals(3, tickers.size());
	}

	@Test
	public void AlarmSettingOffRegistersNoReminders()
	{
		ToMainMenu();
		// The flag is set after the menu is up and before the pause, because the pause is where
		// the reminders get registered.
		AceHelper.m_bMessageAlarm = false;
		m_controller.pause();
		assertEquals(0, Alarms().size());
	}

	@Test
	public void VolumeKeysMoveTheMusicStream()
	{
		Start();
		AudioManager audio = (AudioManager) m_activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Starting at 5 leaves room in both directions, and each key press must move the music
		// stream by exactly one step.
		int volume = 5;
		Key(KeyEvent.KEYCODE_VOLUME_UP);
		Key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void LosingAudioFocusPausesTheMusicAndRegainingResumesIt() throws Exception
	{
		ToMainMenu();
		// Calling the listener that the app passed with its last focus request stands in for the
		// system's focus changes.
		AudioManager.OnAudioFocusChangeListener listener = shadowOf((AudioManager) m_activity.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
		listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		assertEquals(ShadowMediaPlayer.State.PAUSED, Music());
		listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertEquals(ShadowMediaPlayer.State.STARTED, Music());
	}
}
