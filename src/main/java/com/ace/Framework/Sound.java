package com.ace.Framework;

import com.ace.Assist.AceHelper;
import com.ace.Manager.AppManager;

import org.cocos2d.sound.SoundEngine;

/**
 * Background music (one track, looping) and short effects through the engine's SoundEngine.
 */
public class Sound
{
	// Set while another app holds the audio focus: music neither starts nor resumes then.
	public static boolean m_bLostAudioFocus;

	/** Plays only while effects are on (AceHelper.m_bSound); effects may overlap. */
	public static void PlayEffect(int resId)
	{
		if (AceHelper.m_bSound)
		{
			SoundEngine.sharedEngine().playEffect(AppManager.GetMainContext(), resId);
		}
	}

	/** Replaces the current music, only while music is on and the audio focus is ours. */
	public static void PlayBgm(int resId)
	{
		if (AceHelper.m_bBGM && !m_bLostAudioFocus)
		{
			SoundEngine.sharedEngine().playSound(AppManager.GetMainContext(), resId, true);
		}
	}

	public static void StopBgm()
	{
		SoundEngine.sharedEngine().stopSound();
	}

	public static void PauseBgm()
	{
		SoundEngine.sharedEngine().pauseSound();
	}

	public static void ResumeBgm()
	{
		if (AceHelper.m_bBGM && !m_bLostAudioFocus)
		{
			SoundEngine.sharedEngine().resumeSound();
		}
	}
}
