// Stand-in for cocos2d-android: CCDirector, the running scene and a frame loop on the main thread (nothing is drawn).
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector
{
	private static final CCDirector s_director = new CCDirector();

	private View m_view;
	private Handler m_handler;
	private CCScene m_scene;
	private final CGSize m_size = CGSize.make(0, 0);
	private double m_dInterval = 1 / 60.0;
	private long m_lLastFrame;
	private final Runnable m_frame = new Runnable()
	{
		@Override
		public void run()
		{
			frame();
		}
	};

	public static CCDirector sharedDirector()
	{
		return s_director;
	}

	/** Keeps the view (and its Context) and starts the frame loop. */
	public void attachInView(View view)
	{
		if (m_handler != null)
			m_handler.removeCallbacks(m_frame);
		m_view = view;
		m_handler = new Handler(Looper.getMainLooper());
		resume();
	}

	public Activity getActivity()
	{
		return (Activity) m_view.getContext();
	}

	/** The design size. */
	public void setScreenSize(float w, float h)
	{
		m_size.width = w;
		m_size.height = h;
	}

	public CGSize winSize()
	{
		return CGSize.make(m_size.width, m_size.height);
	}

	/** Portrait only here: winSize stays the design size. */
	public void setLandscape(boolean landscape)
	{
	}

	/** Nothing is drawn, so there is no FPS display. */
	public void setDisplayFPS(boolean display)
	{
	}

	/** Seconds between frames; used from the next frame on. */
	public void setAnimationInterval(double interval)
	{
		m_dInterval = interval;
	}

	public void runWithScene(CCScene scene)
	{
		replaceScene(scene);
	}

	/** At once: the old scene gets onExit, then the new one onEnter. */
	public void replaceScene(CCScene scene)
	{
		if (m_scene != null)
			m_scene.onExit();
		m_scene = scene;
		scene.onEnter();
	}

	public CCScene getRunningScene()
	{
		return m_scene;
	}

	/** Stops the frame loop. */
	public void pause()
	{
		m_handler.removeCallbacks(m_frame);
	}

	/** (Re)starts the frame loop; the first frame comes one interval later. */
	public void resume()
	{
		m_handler.removeCallbacks(m_frame);
		m_lLastFrame = SystemClock.uptimeMillis();
		m_handler.postDelayed(m_frame, intervalMillis());
	}

	/** Stops the frame loop; the running scene gets onExit and is dropped. Repeat calls do nothing more. */
	public void end()
	{
		pause();
		if (m_scene != null)
			m_scene.onExit();
		m_scene = null;
	}

	/** View pixels (origin top left) into design coordinates (origin bottom left). */
	public CGPoint convertToGL(CGPoint p)
	{
		int w = m_view.getWidth(), h = m_view.getHeight();
		float sx = w > 0 ? m_size.width / w : 1, sy = h > 0 ? m_size.height / h : 1;
		return CGPoint.ccp(p.x * sx, m_size.height - p.y * sy);
	}

	private long intervalMillis()
	{
		return Math.max(1, (long) (m_dInterval * 1000));
	}

	/** One frame: re-posts itself, then updates and steps the running scene's nodes by the time since the last frame. */
	private void frame()
	{
		long now = SystemClock.uptimeMillis();
		m_handler.postDelayed(m_frame, intervalMillis());
		float dt = (now - m_lLastFrame) / 1000f;
		m_lLastFrame = now;
		CCNode scene = m_scene;
		if (scene != null)
			scene.tick(dt);
	}
}
