package com.braterix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.S;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the app as a person would: starts AppStartActivity, lets frames pass, touches the screen (480x800, y down). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun
{
	protected ActivityController<AppStartActivity> m_controller;
	protected AppStartActivity m_activity;

	/** The app keeps singletons for the life of its process; each test is a new process. */
	@Before
	public void NewProcess() throws Exception
	{
		for (String name : new String[] { "com.braterix.Assist.G", "com.braterix.Manager.SceneManager", "com.braterix.Assist.AppSet", "com.ace.Assist.U" })
			Static(Class.forName(name), "m_instance", null);
		AceHelper.m_bLoadSaveFile = false;
		((Map<?, ?>) Get(com.google.android.gms.games.Games.Snapshots, "m_mapSaved")).clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		AtHour(12);
	}

	@After
	public void EndProcess()
	{
		CCDirector.sharedDirector().end();
		TimeZone.setDefault(m_zone);
	}

	private final TimeZone m_zone = TimeZone.getDefault();

	/** Sets the local clock's hour by moving the time zone. */
	protected void AtHour(int hour)
	{
		int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
	}

	/** Starts the app and taps past the logo to the main menu. */
	protected void ToMainMenu()
	{
		Start();
		Tap(240, 400);
		Idle(1500);
	}

	protected void Key(int keyCode)
	{
		m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		Idle(50);
	}

	protected void Start()
	{
		m_controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		m_activity = m_controller.get();
		Idle(100);
	}

	protected void Idle(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected void Touch(int action, float x, float y)
	{
		View view = m_activity.findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void Tap(float x, float y)
	{
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Idle(50);
		Touch(MotionEvent.ACTION_UP, x, y);
		Idle(50);
	}

	/** Taps the middle of a node. */
	protected void Tap(CCNode node)
	{
		CGPoint p = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		Tap(p.x, 800 - p.y);
	}

	protected int SceneId()
	{
		return S.SceneManager.GetSceneID();
	}

	/** The popup on top, or null. */
	protected Popup_Base TopPopup()
	{
		Popup_Base top = null;
		for (CCNode node : S.SceneManager.GetScene().getChildren())
			if (node instanceof Popup_Base)
				top = (Popup_Base) node;
		return top;
	}

	/** The visible images under a node, as "path@x,y" (top-left corner, y down), one a line. */
	protected static String Screen(CCNode node)
	{
		StringBuilder sb = new StringBuilder();
		if (node.getVisible())
		{
			if (node instanceof CCSprite)
			{
				CGPoint p = node.convertToWorldSpace(0, node.getContentSize().height);
				sb.append(String.format("%s@%.0f,%.0f%n", ((CCSprite) node).getTexture().getPath(), p.x, 800 - p.y));
			}
			for (CCNode child : node.getChildren())
				sb.append(Screen(child));
		}
		return sb.toString();
	}

	protected static Object Get(Object target, String name) throws Exception
	{
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	protected static void Static(Class<?> c, String name, Object value) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}
}
