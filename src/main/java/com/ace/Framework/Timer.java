package com.ace.Framework;

import android.os.SystemClock;

/**
 * Play-time stopwatch in milliseconds (SystemClock.elapsedRealtime); pauses are not counted.
 */
public class Timer
{
	private long m_lTime;			// time counted up to the last Pause/Stop
	private long m_lStart;			// start of the running stretch
	private boolean m_bRunning;

	/** Restarts from 0, whatever the state (also after Pause). */
	public void Start()
	{
		m_lTime = 0L;
		m_lStart = SystemClock.elapsedRealtime();
		m_bRunning = true;
	}

	public void Stop()
	{
		Pause();
	}

	public void Pause()
	{
		if (m_bRunning)
		{
			m_lTime += SystemClock.elapsedRealtime() - m_lStart;
			m_bRunning = false;
		}
	}

	/** Counts on from the time so far; a timer never started counts from 0 (a game continued after a restart). */
	public void Resume()
	{
		if (!m_bRunning)
		{
			m_lStart = SystemClock.elapsedRealtime();
			m_bRunning = true;
		}
	}

	/** Milliseconds counted so far. */
	public long GetTime()
	{
		return m_bRunning ? m_lTime + SystemClock.elapsedRealtime() - m_lStart : m_lTime;
	}
}
