package com.braterix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Game.UserClosedSlot;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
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
		Field best = com.ace.googleplayservice.GooglePlayGameService.class.getDeclaredField("m_mapBestScore");
		best.setAccessible(true);
		((Map<?, ?>) best.get(null)).clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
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

	/** U's random source follows a fixed seed, and its next draws of GetRandom(1, 100) (the AI level, then the chance) give these. */
	protected void Random(long seed, int... rolls) throws Exception
	{
		final java.util.ArrayDeque<Integer> next = new java.util.ArrayDeque<>();
		for (int r : rolls)
			next.add(r);
		Field f = U.class.getDeclaredField("m_Random");
		f.setAccessible(true);
		f.set(S.U, new Random(seed)
		{
			@Override
			public int nextInt(int bound)
			{
				return bound == 100 && !next.isEmpty() ? next.poll() - 1 : super.nextInt(bound);
			}
		});
	}

	/** From the main menu, starts a game whose deal (floor 4, computer 5, user 5, floor 4, computer 5, user 5, then the pile) begins with these cards. */
	protected void StartGame(int... deal) throws Exception
	{
		ToMainMenu();
		NewGame(deal);
	}

	protected long m_lSeed = 1;

	/** Starts that game from the main menu. */
	protected void NewGame(int... deal) throws Exception
	{
		Random(m_lSeed, 1, 1);
		Tap(238, 410);
		Idle(20);
		ArrayList<Card> deck = S.G.m_카드매니저.m_BadakSortSlot.m_CardList;
		ArrayList<Card> first = new ArrayList<>();
		for (int n : deal)
			for (Card card : deck)
				if (card.m_iCardNum == n)
					first.add(card);
		deck.removeAll(first);
		Collections.reverse(first);
		deck.addAll(first);
		WaitTurn();
	}

	/** Lets the game run until the user may play, a popup asks something, or the scene changes. */
	protected void WaitTurn()
	{
		for (int i = 0; i < 600; i++)
		{
			Idle(100);
			if (TopPopup() != null || SceneId() != 3 || (S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1))
				return;
		}
		throw new AssertionError("the game stands still");
	}

	/** Plays the first card of the hand and answers every question (yes, but stop at go or stop) until the result shows. */
	protected Popup_Base PlayToTheResult() throws Exception
	{
		for (int i = 0; i < 100 && !(TopPopup() instanceof com.braterix.Popup_Game.Popup_게임결과); i++)
			if (TopPopup() != null)
				Answer(!(TopPopup() instanceof com.braterix.Popup_Game.Popup_고스톱선택));
			else
				Play(S.G.m_카드매니저.m_UserClosedSlot.GetCardReference(0).m_iCardNum);
		return TopPopup();
	}

	/** Touches that card in the user's hand. */
	protected void Play(int cardNum)
	{
		UserClosedSlot hand = S.G.m_카드매니저.m_UserClosedSlot;
		for (int i = 0; i < hand.GetCardCount(); i++)
			if (hand.GetCardReference(i).m_iCardNum == cardNum)
			{
				Tap(hand.GetCardReference(i));
				WaitTurn();
				return;
			}
		throw new AssertionError("card " + cardNum + " is not in the hand");
	}

	/** Touches the open popup's yes or no button. */
	protected void Answer(boolean yes) throws Exception
	{
		Idle(300);		// popups grow in first
		Tap((CCNode) Get(TopPopup(), yes ? "m_spriteYes" : "m_spriteNo"));
		WaitTurn();
	}

	protected static Object Get(Object target, String name) throws Exception
	{
		for (Class<?> c = target.getClass(); ; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(target);
			}
			catch (NoSuchFieldException e)
			{
				if (c.getSuperclass() == null)
					throw e;
			}
	}

	protected static void Static(Class<?> c, String name, Object value) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}
}
