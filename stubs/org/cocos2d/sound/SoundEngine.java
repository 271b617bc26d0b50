// Stand-in for cocos2d-android: SoundEngine, music and effects through Android's MediaPlayer.
package org.cocos2d.sound;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundEngine
{
	private static final SoundEngine s_engine = new SoundEngine();

	private MediaPlayer m_music;
	private boolean m_bMusicPaused;
	private final List<MediaPlayer> m_effects = new ArrayList<>();

	public static SoundEngine sharedEngine()
	{
		return s_engine;
	}

	/** Background music, one at a time: the one playing is stopped first. */
	public void playSound(Context context, int resId, boolean loop)
	{
		stopSound();
		m_music = MediaPlayer.create(context, resId);
		if (m_music == null)
			return;	// create fails, as on a device, when the player cannot open the sound
		m_music.setLooping(loop);
		m_music.start();
	}

	public void pauseSound()
	{
		if (m_music != null && m_music.isPlaying())
		{
			m_music.pause();
			m_bMusicPaused = true;
		}
	}

	public void resumeSound()
	{
		if (m_bMusicPaused)
			m_music.start();
		m_bMusicPaused = false;
	}

	public void stopSound()
	{
		if (m_music != null)
		{
			m_music.stop();
			m_music.release();
		}
		m_music = null;
		m_bMusicPaused = false;
	}

	/** Each effect has its own player, released when it completes, so effects may overlap. */
	public void playEffect(Context context, int resId)
	{
		MediaPlayer player = MediaPlayer.create(context, resId);
		if (player == null)
			return;
		m_effects.add(player);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				m_effects.remove(mp);
				mp.release();
			}
		});
		player.start();
	}

	public void realesAllSounds()
	{
		stopSound();
	}

	public void realesAllEffects()
	{
		for (MediaPlayer player : m_effects)
			player.release();
		m_effects.clear();
	}
}
