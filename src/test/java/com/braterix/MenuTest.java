/*
 * Drives the logo and the main menu by tapping fixed positions in AppRun's 480x800 screen
 * coordinates. It then checks the scene id (1 logo, 2 main menu, 3 game), the intents started, and
 * the settings held in G and AceHelper. Moving a button in the layout breaks the test that taps
 * it.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ace.Assist.AceHelper;
import com.braterix.Assist.S;
import com.braterix.Popup.MenuPopup;
import com.braterix.Popup.Popup_크로스;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The logo and the main menu, as a person uses them. */
public class MenuTest extends AppRun
{
	/**
	 * Takes the next intent Robolectric recorded as started and renders it as the action, a space,
	 * then the data. It returns null when nothing was started.
	 */
	private String NextUrl()
	{
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		return intent == null ? null : intent.getAction() + " " + intent.getDataString();
	}

	@Test
	public void PrivacyMarkOpensThePrivacyPageAndStaysOnTheLogo()
	{
		Start();
		// (20, 20) falls on the privacy sprite placed at 8, 8, which opens the browser instead of
		// starting the fade. 1500 ms outlasts the one-second fade, so still being on scene 1 shows
		// that no transition ran.
		Tap(20, 20);
		Idle(1500);
		assertEquals("android.intent.action.VIEW https://privacy.example/", NextUrl());
		assertEquals(1, SceneId());
	}

	@Test
	public void StartButtonEntersTheGame()
	{
		ToMainMenu();
		Tap(238, 410);
		Idle(100);
		assertEquals(3, SceneId());
	}

	@Test
	public void SettingsChangeCardsBackgroundsAndToggles()
	{
		ToMainMenu();
		Tap(240, 558);
		Idle(500);
		assertTrue(TopPopup() instanceof MenuPopup);

		// Picking a card sets both the number and the option, and turning random on then zeroes
		// only the option.
		Tap(315, 501);					// card 5
		assertEquals(5, S.G.m_i카드번호);
		assertEquals(5, S.G.m_i카드옵션);
		Tap(359, 202);					// random on
		assertEquals(0, S.G.m_i카드옵션);

		Tap(240, 110);					// background tab, background 6
		Tap(370, 494);
		assertEquals(6, S.G.m_i배경번호);
		assertEquals(6, S.G.m_i배경옵션);

		Tap(400, 110);					// options: music, effects, alarm
		Tap(240, 298);
		Tap(240, 386);
		Tap(240, 474);
		assertFalse(AceHelper.m_bBGM);
		assertFalse(AceHelper.m_bSound);
		assertFalse(AceHelper.m_bMessageAlarm);

		Tap(30, 30);					// close: slides out, then the sound button shows off
		Idle(500);
		assertNull(TopPopup());
		// Index 8 depends on the order in which the main menu adds its children, so adding or
		// reordering children moves this lookup.
		CCSprite sound = (CCSprite) S.SceneManager.GetScene().getChildren().get(8);
		assertEquals("menu/btn5_2.png", sound.getTexture().getPath());
	}

	@Test
	public void ReviewUpdateAndShareOpenTheStoreAndAChooser()
	{
		ToMainMenu();
		Tap(146, 741);
		assertEquals("android.intent.action.VIEW market://details?id=com.braterix.gostop_princess", NextUrl());
		Tap(334, 741);
		assertEquals("android.intent.action.VIEW market://details?id=com.braterix.gostop_princess", NextUrl());
		// Review and update both open the same store page, while share wraps a send intent in a
		// chooser.
		Tap(240, 741);
		Intent chooser = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.braterix.gostop_princess"));
	}

	@Test
	public void SoundButtonSwitchesMusicAndEffectsTogether()
	{
		ToMainMenu();
		Tap(428, 741);
		assertFalse(AceHelper.m_bBGM);
		assertFalse(AceHelper.m_bSound);
		Tap(428, 741);
		assertTrue(AceHelper.m_bBGM);
		assertTrue(AceHelper.m_bSound);
	}

	@Test
	public void BackOpensTheExitDialogWhoseCancelClosesIt()
	{
		ToMainMenu();
		Key(android.view.KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The positive button only closes the dialog and leaves the menu at scene 2. The negative
		// one exits, as LifecycleTest shows.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Idle(50);
		assertFalse(dialog.isShowing());
		assertEquals(2, SceneId());
	}

	@Test
	public void BeforeTenTheCrossPopupShowsAndItsGoButtonKeepsItOpen()
	{
		// AtHour moves the time zone so the local hour is 9. The cross popup appears before 10,
		// and its go button opens the store without closing the popup.
		AtHour(9);
		ToMainMenu();
		assertTrue(TopPopup() instanceof Popup_크로스);
		Tap(313, 776);
		assertEquals("android.intent.action.VIEW market://details?id=com.example.gostop_p", NextUrl());
		assertTrue(TopPopup() instanceof Popup_크로스);
		Tap(431, 776);
		assertNull(TopPopup());
	}

	@Test
	public void FromTenNoCrossPopupShows()
	{
		AtHour(10);
		ToMainMenu();
		assertNull(TopPopup());
	}
}
