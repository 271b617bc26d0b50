/*
 * Robolectric tests that drive the app through AppRun's helpers and check what the served notice
 * and ad settings, the cloud backup, the leaderboard and the chance popup do to it. Config tests
 * write both texts into a temporary folder, serve it over HTTPS with ConfigServer, start the app
 * and poll with WaitFor until the downloaded setting reaches AppSet or S.G. The other tests
 * inspect the service stubs' static state or the dialogs, toasts and activities Robolectric
 * recorded.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ace.googleplayservice.GooglePlayGameService;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.S;
import com.braterix.Popup_Game.Popup_찬스;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The config server's notice and ad settings, the cloud backup, the leaderboard and the chance popup. */
public class ServicesTest extends AppRun
{
	/**
	 * Runs after every test; stop ignores a server that was never started, and closing a started
	 * one lets the next Serve bind port 443 again.
	 */
	@After
	public void StopServer()
	{
		ConfigServer.stop();
	}

	/** Serves the notice and the ad settings from a fresh folder, as the config server would. */
	private void Serve(String notice, String ad) throws Exception
	{
		// A new temporary folder per call keeps an earlier test's notice or ad text from being
		// served.
		File dir = Files.createTempDirectory("config").toFile();
		// ConfigServer maps a GET path onto the folder, so these files answer /option/205/notice
		// and /option/205/ad; an empty text gives an empty body, not a 404.
		new File(dir, "option/205").mkdirs();
		Files.write(new File(dir, "option/205/notice").toPath(), notice.getBytes("UTF-8"));
		Files.write(new File(dir, "option/205/ad").toPath(), ad.getBytes("UTF-8"));
		// The password must open the keystore named by the config.keystore system property, or
		// start throws before anything is served.
		ConfigServer.start(dir.getPath(), System.getProperty("config.keystore"), "changeit", 443);
	}

	/** Lets real time pass for background work (downloads, saved games) while the main looper runs. */
	private void WaitFor(BooleanSupplier done) throws Exception
	{
		// At most 250 rounds of a 20 ms sleep, about 5 s of real time, before the final assertion
		// fails; each round also runs the main looper so results posted from background threads
		// get delivered.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(20);
			Idle(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Waits until AppSet marks the notice as set before tapping past the logo, so the main menu
	 * opens with the notice already downloaded.
	 */
	private void NoticeMenu(String notice) throws Exception
	{
		Serve(notice, "");
		Start();
		WaitFor(() -> AppSet.GetInstance().m_b공지설정);
		Tap(240, 400);
		Idle(1500);
	}

	@Test
	public void ANoticeShowsOnceOnTheMainMenu() throws Exception
	{
		NoticeMenu("{노출}1{/노출}{제목}공지{/제목}{내용}새 카드{/내용}{버튼개수}1{/버튼개수}{버튼1}닫기{/버튼1}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("공지", shadowOf(dialog).getTitle());
		assertEquals("새 카드", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A game and a return to the menu (scene 2) must raise no new dialog: the latest one is
		// still the notice just closed.
		NewGame();
		Key(android.view.KeyEvent.KEYCODE_BACK);
		Idle(1500);
		assertEquals(2, SceneId());
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void WithTwoButtonsTheSecondOpensItsLink() throws Exception
	{
		NoticeMenu("{노출}1{/노출}{제목}공지{/제목}{내용}이벤트{/내용}{버튼개수}2{/버튼개수}{버튼1}닫기{/버튼1}{버튼2}보기{/버튼2}{버튼2링크}https://config.example/event{/버튼2링크}");
		// The second button is the dialog's negative button; its click starts an activity on the
		// 버튼2링크 URL.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Idle(50);
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		assertEquals("https://config.example/event", intent.getDataString());
	}

	@Test
	public void ANoticeForVersion109OrLessShowsNothing() throws Exception
	{
		// Versions 109 and 110 bracket the threshold: 109 hides both the dialog and the menu's new
		// mark, 110 in the next test shows both.
		NoticeMenu("{노출}1{/노출}{버전}109{/버전}{제목}공지{/제목}{내용}새 카드{/내용}{버튼개수}1{/버튼개수}{버튼1}닫기{/버튼1}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(!Screen(S.SceneManager.GetScene()).contains("menu/mark_new.png"));
	}

	@Test
	public void AHigherVersionShowsTheNoticeAndTheNewMark() throws Exception
	{
		NoticeMenu("{노출}1{/노출}{버전}110{/버전}{제목}업데이트{/제목}{내용}1.1.0{/내용}{버튼개수}1{/버튼개수}{버튼1}닫기{/버튼1}");
		assertEquals("업데이트", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(Screen(S.SceneManager.GetScene()).contains("menu/mark_new.png"));
	}

	@Test
	public void WithNoServerTheMenuShowsNoNotice() throws Exception
	{
		// With no Serve call nothing listens on the config port, so no notice can arrive.
		Start();
		Thread.sleep(300);
		Tap(240, 400);
		Idle(1500);
		assertEquals(2, SceneId());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void AdSettingsMakeTheInterstitialComeEveryThirdGame() throws Exception
	{
		// The same ad text StartTest serves, copied from the test resources; the wait ends once it
		// sets the interstitial frequency to 3.
		Serve("", new String(Files.readAllBytes(new File("target/test-classes/config/option/205/ad").toPath()), "UTF-8"));
		Start();
		WaitFor(() -> S.G.m_i광고노출빈도 == 3);
		Tap(240, 400);
		Idle(1500);
		int[] after = new int[3];
		for (int round = 0; round < 3; round++)
		{
			NewGame();
			PlayToTheResult();
			Random(round + 2, 1, 1);
			Idle(300);
			Tap(360, 423);				// 확인 (or the only button): the ad check, then the next game
			Idle(100);
			// Read right after the result is confirmed, so it holds the count as that round's ad
			// check left it.
			after[round] = S.G.m_i광고카운트;
			WaitTurn();
			Key(android.view.KeyEvent.KEYCODE_BACK);
			Idle(100);
		}
		// The first round's check takes the count from 1 to 0: its result shows the ad and the count
		// starts again at 3; the next rounds count down without one.
		assertEquals("[3, 2, 1]", java.util.Arrays.toString(after));
	}

	/**
	 * Positive saves, negative loads; that choice is a support-library AlertDialog, so it is found
	 * through ShadowDialog, not ShadowAlertDialog.
	 */
	private void Backup(int button)
	{
		Tap(240, 558);					// settings, options tab, backup
		Idle(500);
		Tap(400, 110);
		Tap(240, 572);
		Idle(50);
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		Idle(50);
	}

	@Test
	public void BackupStoresTheSaveFileAndLoadingBringsItBackAndExits() throws Exception
	{
		ToMainMenu();
		// Save 4, overwrite with 7, then load: only a restore from the save can bring 4 back.
		S.G.m_i카드번호 = 4;
		Backup(DialogInterface.BUTTON_POSITIVE);		// 저장
		WaitFor(() -> "게임 데이터 저장 성공.".equals(ShadowToast.getTextOfLatestToast()));
		Tap(30, 30);
		Idle(500);
		S.G.m_i카드번호 = 7;
		Backup(DialogInterface.BUTTON_NEGATIVE);		// 불러오기
		// Loading first shows a ProgressDialog; the wait ends when the load confirmation replaces
		// it.
		WaitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();	// 확인
		Idle(50);
		assertEquals(4, S.G.m_i카드번호);
		// After the confirmation the app kills its own process, which ShadowProcess records
		// instead of ending the run.
		assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void LoadingWithNothingSavedSaysSo() throws Exception
	{
		ToMainMenu();
		Backup(DialogInterface.BUTTON_NEGATIVE);
		WaitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("데이터 불러오기 실패."));
		assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void AFinishedGameRegistersTheBestMoneyRecord() throws Exception
	{
		StartGame();
		PlayToTheResult();
		// The stub keeps best scores in a private static map with no getter, so reflection reads
		// it; scores count only while signed in, and merge keeps the highest.
		java.lang.reflect.Field field = GooglePlayGameService.class.getDeclaredField("m_mapBestScore");
		field.setAccessible(true);
		Map<?, ?> best = (Map<?, ?>) field.get(null);
		assertEquals(S.G.m_l최고획득금액, best.get("YOUR_LEADERBOARD_ID_1"));
	}

	@Test
	public void TheRankingButtonSignsInWhenSignedOut() throws Exception
	{
		ToMainMenu();
		// Signed out, the first tap only signs in, which the stub does at once; the second would
		// show the board, but the stub's ShowLeaderBoard starts no activity.
		GooglePlayGameService.LogOut();
		Tap(52, 741);
		assertTrue(GooglePlayGameService.isLogin());
		Tap(52, 741);					// signed in: the board, which opens nothing here
		assertNull(shadowOf(m_activity).getNextStartedActivity());
		assertTrue(GooglePlayGameService.isLogin());
	}

	@Test
	public void AcceptingTheChanceKeepsItsMultiplier() throws Exception
	{
		ToMainMenu();
		Random(1, 1, 95);				// x8
		Tap(238, 410);
		WaitTurn();
		assertTrue(TopPopup() instanceof Popup_찬스);
		Answer(true);
		assertEquals(8, S.G.m_i찬스배수);
		assertEquals(8, S.G.m_유저게임매니저.m_lScale);
		assertEquals(10, S.G.m_카드매니저.m_UserClosedSlot.GetCardCount());
	}

	@Test
	public void DecliningTheChanceDealsWithNone() throws Exception
	{
		ToMainMenu();
		Random(1, 1, 75);				// x2
		Tap(238, 410);
		WaitTurn();
		// Declining sets the multiplier back to 1 instead of the offered x2.
		Answer(false);
		assertEquals(1, S.G.m_i찬스배수);
		assertEquals(10, S.G.m_카드매니저.m_UserClosedSlot.GetCardCount());
	}
}
