/*
 * Android activity that hosts a portrait cocos2d game and bridges it to the platform services.
 * onCreate publishes shared singletons through S and AceHelper, binds the GL surface to the
 * director, loads the local save, starts the add-on libraries and opens the first scene. The
 * lifecycle callbacks forward pause and resume to the director, the scene manager, the add-ons and
 * the alarm manager, which registers alarms while paused and cancels them on resume. The Play
 * Games helpers cover sign-in, leaderboards, achievements and cloud saves kept in one snapshot
 * named "Snapshot-1". Every save or load path ends in one of the Show... message methods, which
 * hide the progress dialog. fn_앱종료 saves, tears down and kills the process, and it is reached from
 * both the exit dialog and a confirmed cloud load.
 */
package com.braterix.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Dialog;
import com.ace.Framework.Listener;
import com.ace.Framework.Sound;
import com.ace.Framework.TextPref_UTF8;
import com.ace.Framework.ToastMessage;
import com.ace.Manager.AppManager;
import com.ace.Manager.ResourcesManager;
import com.ace.System.MovieView;
import com.ace.ads.Ads;
import com.ace.ads.AdsListener;
import com.ace.ads.VideoAds;
import com.ace.googleplayservice.BaseGameActivity;
import com.ace.googleplayservice.CompleteListener;
import com.ace.googleplayservice.GooglePlayGameService;
import com.ace.igaworks.IGAWorks;
import com.ace.igaworks.LiveOps;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.B;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.Manager_알림;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class AppStartActivity extends BaseGameActivity
{
	/**
	 * GL view that the shared director renders into; created in onCreate and set as the whole
	 * content view.
	 */
	CCGLSurfaceView 		m_GLSurfaceView;
	/**
	 * Only released in onDestroy when non-null; nothing shown here assigns it.
	 */
	MovieView 				m_MovieView;
	
    @Override public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);							// 미디어 볼륨컨트롤 뮤직으로 설정
        ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // These globals must be set before AceHelperSet, which reads S.SceneManager and the popup,
        // action and effect managers from S.G.
        S.MainActivity = this;
        S.G = G.GetInstance();
        S.U = U.GetInstance();
        S.SceneManager = SceneManager.GetInstance();
		S.ResourcesManager = ResourcesManager.GetInstance();
		AppManager.SetMainActivity(this);
		S.ResourcesManager.SetResources(getResources());
		AppManager.DeviceInfoSet();
		// Runs before the director is configured because it sets AceHelper.SCREEN_WIDTH and
		// SCREEN_HEIGHT to 480 and 800, which setScreenSize reads two lines later.
		AceHelperSet();
		m_GLSurfaceView = new CCGLSurfaceView(this);
		
		// The view must be attached before the screen size, orientation and frame interval are set
		// on the same director.
		CCDirector.sharedDirector().attachInView(m_GLSurfaceView);
		CCDirector.sharedDirector().setScreenSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
		CCDirector.sharedDirector().setLandscape(false);			// Landscape 사용 안 함 (세로 화면)
		CCDirector.sharedDirector().setDisplayFPS(false);             	// 화면에 FPS 를 표시할지 설정
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);  	// FPS 설정
		
		setContentView(m_GLSurfaceView);
		
		// The save is loaded before the add-ons and the first scene start, so they see the
		// restored state.
		S.G.fn_세이브파일로드();		// 데이터 로드
		
		fn_애드온라이브러리_Create();
		
		S.SceneManager.StartFirstScene();
    }
    
    /**
     * Single shutdown path, posted to the UI thread so it can be called from dialog callbacks or
     * the GL thread: save, register alarms, run the onDestroy teardown, then kill the process.
     */
    public void fn_앱종료()
    {
    	runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				S.G.fn_세이브파일저장(false);
				Manager_알림.AlarmRegister(S.MainActivity);
				onDestroy();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
    }
    
    @Override public void onDestroy()
    {
    	// Add-ons are shut down first, then sounds, the director and the singletons, with
    	// super.onDestroy last.
    	fn_애드온라이브러리_Destroy();
    	
    	SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		CCDirector.sharedDirector().end();
		S.ResourcesManager.Destroy();
		S.U.Destroy();
		S.G.Destroy();
		AppManager.Destroy();
		
		if (m_MovieView != null)
    	{
			m_MovieView.Destroy();
    	}
    	m_MovieView = null;
		
    	super.onDestroy();
    }

    @Override protected void onStart()
    {
    	super.onStart();
    	
    	fn_애드온라이브러리_Start();
    }

    @Override protected void onStop()
    {
    	super.onStop();
    	
    	fn_애드온라이브러리_Stop();
    }
    
    @Override public void onPause()
    {   
    	// Add-ons and the director pause before super.onPause. Alarms are registered so that they
    	// only fire while the game is in the background.
    	fn_애드온라이브러리_Pause();
    	
    	CCDirector.sharedDirector().pause();
    	
    	S.SceneManager.onPause();
    	Manager_알림.AlarmRegister(this);
    	
    	super.onPause();
    }
    @Override public void onResume()
    {   
    	// Mirror of onPause in reverse order: super first, then add-ons, alarm cancellation, the
    	// director and the scene manager.
    	super.onResume();
    	
    	fn_애드온라이브러리_Resume();
    	
    	Manager_알림.AlarmCancel(this);
    	
    	CCDirector.sharedDirector().resume();
    	
    	S.SceneManager.onResume();
    }
    
    @Override public void onConfigurationChanged(Configuration newConf)
    {
    	super.onConfigurationChanged(newConf);
    	// Any configuration change re-asserts portrait, matching the director's
    	// setLandscape(false).
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// A handled key returns true and is consumed. Unhandled keys and non-down actions return
		// whatever the superclass returns.
		boolean result = true;
		
		switch(event.getAction())
	    {
	        case KeyEvent.ACTION_DOWN:
	        {
				switch(keyCode)
	            {
					case KeyEvent.KEYCODE_BACK:
					{
						// Back is consumed here, so the default Activity back behaviour never
						// runs; the scene manager decides what happens.
						S.SceneManager.onKeyBack();
						break;
					}
					
					// 볼륨 Up 버튼
		        	case KeyEvent.KEYCODE_VOLUME_UP:
		        	{
		        		AudioManager audioManager = (AudioManager)AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
		        		// Volume keys only move the music stream and show the system volume UI,
		        		// matching setVolumeControlStream in onCreate.
		        		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		        		break;
		        	}
		        	
		        	// 볼륨 down 버튼
		        	case KeyEvent.KEYCODE_VOLUME_DOWN:
		        	{
		        		AudioManager audioManager = (AudioManager)AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
		        		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		        		break;
		        	}
		        	
		        	default:
		        	{
		        		result = super.onKeyDown(keyCode, event);
		        		break;
		        	}
	            }
	            break;
	        }
	        default:
	        {
	        	result = super.onKeyDown(keyCode, event);
	            break;
	        }
	    }
	
	    return result;
	}
	
	
	// ===============================================================================
	// ====  공통 전역 변수, 모듈
	// ===============================================================================
	public void AceHelperSet()
	{
		// Fixed logical design resolution that the director scales to the device.
		AceHelper.SCREEN_WIDTH  	= 480;
		AceHelper.SCREEN_HEIGHT 	= 800;
		AceHelper.ALARM_ENABLE		= true;
		AceHelper.m_SceneManager 	= S.SceneManager;
	    AceHelper.m_PopupManager 	= S.G.m_팝업매니저;
	    AceHelper.m_ActionManager 	= S.G.m_액션매니저;
	    AceHelper.m_EffectManager 	= S.G.m_이펙트매니저;
		
		SoundPlayManager.SetButtonResID();
		SoundPlayManager.SetPopupResID();
	}
	// ===============================================================================
	
	
	//=====================================================================
	// 애드온라이브러리
	//=====================================================================
	public void fn_애드온라이브러리_Create()
	{
		// 앱 셋팅 업데이트
		AppSet.GetInstance().onCreate(this);
		
		//구글 플레이 게임 서비스 초기화 (클라이언트 플래그 9)
		GooglePlayGameService.onCreate(this, 9);
		// With this flag set, the game helper tries to connect when the activity starts, not only
		// when GoogleLogin is called.
		getGameHelper().setConnectOnStart(true);
		
		//Igaworks
		IGAWorks.GetInstance().onCreate(this, AceHelper.m_sUID);
		
		//원격이벤트 초기화
		LiveOps.GetInstance().onCreate(B.커스텀파라미터, Integer.parseInt(B.빌드넘버));
	    // Passes the launching intent to the same onNewIntent override that later intents use, so
	    // LiveOps sees both. Integer.parseInt on the line above throws if B.빌드넘버 is not numeric.
	    this.onNewIntent(this.getIntent());
        
        //광고 셋팅 업데이트
		B.AdsSet();
	    // B.AdsSet runs first so the interstitial singleton initialises with the current ad
	    // settings; the same order applies to the video ads below.
	    Ads.GetInstance().onCreate(this);		// 전면광고 초기화
	    
	    //비디오광고 셋팅 업데이트
	 	B.VideoAdsSet();
	 	VideoAds.GetInstance().onCreate(this);		// 비디오광고 초기화
	}
	
	public void fn_애드온라이브러리_Destroy()
	{
		//Igaworks
		IGAWorks.GetInstance().onPause();
	}
	  
	/**
	 * Empty; onStart and onStop call these hooks but currently do no add-on work.
	 */
	public void fn_애드온라이브러리_Start()
	{
	}
	  
	public void fn_애드온라이브러리_Stop()
	{
	}
	  
	public void fn_애드온라이브러리_Pause()
	{
		//Igaworks
		IGAWorks.GetInstance().onPause();
		
		//비디오광고
		VideoAds.GetInstance().onPause();
	}

	public void fn_애드온라이브러리_Resume()
	{
		//Igaworks
		IGAWorks.GetInstance().onResume();
		
		//원격이벤트
		LiveOps.GetInstance().onResume();
		
		//비디오광고
		 VideoAds.GetInstance().onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		
		//원격이벤트
		LiveOps.GetInstance().onNewIntent(intent);
	}
	//=====================================================================
	    
	    
	// =====================================================================
	// 구글플레이 기능관련
	// =====================================================================
	@Override public void onSignInSucceeded()
	{
		
	}
	
	@Override public void onSignInFailed()
	{
		
	}
	
	//게임서비스 리더보드 ID
	public String GetLeaderBoardID(int nIndex)
	{
		// Index 1 maps to the single configured leaderboard; any other index returns null.
		String sID = null;
		
		switch(nIndex)
		{
			case 1: sID = "YOUR_LEADERBOARD_ID_1";		break;				//리더보드ID 1
		}
		
		return sID;
	}
	
	//게임서비스 업적 ID
	public String GetAchievementID(int nIndex)
	{
		String sID = null;
		
		return sID;
	}
		
	
	
	// 구글게임서비스-업적 불러오기
	public void LoadAchievements(final Listener listener)
	{
		// The callback only relays completion and skips a null listener.
		GooglePlayGameService.LoadAchievements(
				new CompleteListener() 
				{
					@Override
					public void onComplete()
					{
						if (listener != null)
						{
							listener.onComplete();
						}
					}
				}
		);
	}

	// 구글게임서비스-업적 스텝정보 가져오기
	public int GetCurrentSteps(int nIndex, int nMaxSteps)
	{
		// The index is translated through GetAchievementID before it reaches the service, as in
		// each achievement method below.
		return GooglePlayGameService.GetCurrentSteps(GetAchievementID(nIndex), nMaxSteps);
	}

	// 구글게임서비스-업적 언락상태 가져오기
	public boolean GetCurrentUnlockState(int nIndex, boolean bMustBeUnlocked)
	{
		return GooglePlayGameService.GetCurrentUnlockState(GetAchievementID(nIndex), bMustBeUnlocked);
	}

	// 구글게임서비스-리더보드 기록전송
	public void RegisterLeaderBoard(int nIndex, long nScore)
	{
		GooglePlayGameService.RegisterLeaderBoardScore(GetLeaderBoardID(nIndex), nScore);
	}

	// 구글게임서비스-업적 언락전송
	public boolean RegisterUnlock(int nIndex)
	{
		return GooglePlayGameService.RegisterAchievementUnlock(GetAchievementID(nIndex));
	}

	// 구글게임서비스-업적 스텝전송
	public boolean RegisterStep(int nIndex, int nStep)
	{
		return GooglePlayGameService.RegisterAchievementStep(GetAchievementID(nIndex), nStep);
	}
	
	// 구글게임서비스-리더보드 보여주기
	public void ShowLeaderBoard(int nIndex)
	{
		// If the player is not signed in, this starts a login instead of showing anything, so the
		// caller has to ask again after sign-in.
		if (isGoogleLogin())
		{
			// Index 0 opens the list of all leaderboards; any other index opens the one
			// leaderboard mapped by GetLeaderBoardID.
			if (nIndex == 0)
			{
				GooglePlayGameService.ShowLeaderBoard();
			}
			else
			{
				GooglePlayGameService.ShowLeaderBoard(GetLeaderBoardID(nIndex));
			}
		}
		else
		{
			GoogleLogin();
		}
	}

	// 구글게임서비스-업적 보여주기
	public void ShowAchievement()
	{
		if (isGoogleLogin())
		{
			GooglePlayGameService.ShowAchievement();
		}
		else
		{
			GoogleLogin();
		}
	}
	
	// 구글게임서비스 로그인
	public void GoogleLogin()
	{
		// The login state guards both login and logout, so repeated calls are no-ops.
		if (!isGoogleLogin())
		{
			GooglePlayGameService.Login();
		}
	}
	
	// 구글게임서비스 로그아웃
	public void GoogleLogout()
	{
		if (isGoogleLogin())
		{
			GooglePlayGameService.LogOut();
		}
	}
	
	// 구글게임서비스 로그인 여부 확인
	public boolean isGoogleLogin()
	{
		return GooglePlayGameService.isLogin();
	}
	
	//구글게임서비스 서버에 세이브데이터 저장
	public void SavedGamesSave(final byte[] bySaveData)
	{
		// If the player is not signed in, nothing happens: no dialog and no message.
		if (isGoogleLogin())
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// 다이얼로그 팝업
					S.U.ShowProgressDialog(S.MainActivity, "게임데이터", "저장하기");
					
					//기존 동일한 데이터가 있다면 덮어 씀. 없다면 새로 만듬.
					AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>()
					{
						// Runs off the UI thread because each await below blocks until the service
						// answers.
						@Override
						protected Boolean doInBackground(Void... params)
						{
							boolean bSuccess = false;
							
							try 
							{
						        // 이미 존재하는 데이터가 있다면 
								Snapshots.OpenSnapshotResult OpenResult = Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", false).await();
							    // Opens the existing snapshot without creating it. Any failed
							    // open, including a missing snapshot, goes to SavedGamesNew, which
							    // retries with creation enabled.
							    if (OpenResult.getStatus().isSuccess()) 
							    {
							    	// 스냅샷을 얻음
							        Snapshot snapshot = OpenResult.getSnapshot();
							        snapshot.getSnapshotContents().writeBytes(bySaveData);
							        
							        // EMPTY_CHANGE commits the new bytes and keeps the existing
							        // metadata.
							        Snapshots.CommitSnapshotResult CommitResult = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), snapshot, SnapshotMetadataChange.EMPTY_CHANGE).await();
							        if (!CommitResult.getStatus().isSuccess()) 
							        {
							        	ShowSavedGamesSaveFailMessage();
									}
							        else
							        {
							        	ShowSavedGamesSaveSuccessMessage();
							        	bSuccess = true;
							        }
							    }
							    else
							    {
							    	// SavedGamesNew shows its own success or failure message, so
							    	// this branch shows none and bSuccess stays false.
							    	SavedGamesNew(bySaveData);
							    }
							} 
							catch (Exception e) 
							{
								e.printStackTrace();
								ShowSavedGamesSaveFailMessage();
							}
							
							return bSuccess;
						}
					};
					asyncTask.execute();
				}
			});
		}
	}
	
	//구글게임서비스 서버에 새로 만들기
	public void SavedGamesNew(final byte[] bySaveData)
	{
		// The cover image is decoded on the calling thread before the task starts, so the
		// background code only reads the final bitmap.
		final Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), com.ace.cocos2d.R.drawable.icon);
		AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>()
		{
			@Override
			protected Boolean doInBackground(Void... params)
			{
				boolean bSuccess = false;
				
				try 
				{
					// The true flag creates "Snapshot-1" when it does not exist, so this open can
					// succeed where the one in SavedGamesSave failed.
					Snapshots.OpenSnapshotResult OpenResult = Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", true).await();
					if (OpenResult.getStatus().isSuccess()) 
					{
						Snapshot snapshot = OpenResult.getSnapshot();
						
						//데이터 쓰기
						snapshot.getSnapshotContents().writeBytes(bySaveData);
				
						//스냅샷 메타데이터 세팅
						SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
					        .fromMetadata(snapshot.getMetadata())
					        .setCoverImage(imageBitmap)
					        .setDescription("Saved Game #1")
					        .setPlayedTimeMillis(0)
					    .build();
						
						//스냅샷 닫기
						Snapshots.CommitSnapshotResult CommitResult = Games.Snapshots.commitAndClose(GooglePlayGameService.GetClient(), snapshot, metadataChange).await();
						if (!CommitResult.getStatus().isSuccess()) 
						{
				        	ShowSavedGamesSaveFailMessage();
				        }
						else
						{
							ShowSavedGamesSaveSuccessMessage();
							bSuccess = true;
						}
					}
					else
					{
						// Each failure branch and the catch call the fail message, which also
						// hides the progress dialog.
						ShowSavedGamesSaveFailMessage();
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					ShowSavedGamesSaveFailMessage();
				}
				
				return bSuccess;
			}
		};
		asyncTask.execute();
	}
	
	//구글게임서비스 서버에서 세이브데이터 가져오기
	public void SavedGamesLoad()
	{
		if (isGoogleLogin())
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// 다이얼로그 팝업
					S.U.ShowProgressDialog(S.MainActivity, "게임데이터", "불러오기");
					
					try
					{
						// Uses a result callback instead of await, so this code can stay on the UI
						// thread without blocking it.
						PendingResult<Snapshots.OpenSnapshotResult> pendingResult = Games.Snapshots.open(GooglePlayGameService.GetClient(), "Snapshot-1", false);
						
						ResultCallback<Snapshots.OpenSnapshotResult> SnapshotOpenedCallback = new ResultCallback<Snapshots.OpenSnapshotResult>() 
						{
							@Override
							public void onResult(Snapshots.OpenSnapshotResult openSnapshotResult) 
							{
								byte[] bySaveData = null;
								Status status = openSnapshotResult.getStatus();
								
								if (status.isSuccess())
								{
									Snapshot snapshot = openSnapshotResult.getSnapshot();
									try 
									{
										// A null result and an IOException both lead to the "no
										// saved data" message, not the server-failure one.
										bySaveData = snapshot.getSnapshotContents().readFully();
										if (bySaveData != null)
										{
											ShowSavedGamesLoadDialog(bySaveData);
										}
										else
										{
											ShowSavedGamesLoadNoDataMessage();
										}
									}
									catch (IOException e) 
									{
										ShowSavedGamesLoadNoDataMessage();
										e.printStackTrace();
									}
									// The snapshot was only read, so it is released without
									// committing any change.
									Games.Snapshots.discardAndClose(GooglePlayGameService.GetClient(), snapshot);
								}
								else
								{
									ShowSavedGamesLoadFailMessage();
								}
							}
						};
						pendingResult.setResultCallback(SnapshotOpenedCallback);
					}
					catch (Exception e)
					{
						ShowSavedGamesLoadFailMessage();
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	//데이터 저장 성공
	public void ShowSavedGamesSaveSuccessMessage()
	{
		// Each of these message helpers hides the progress dialog first, so whichever branch
		// finishes a save or load also dismisses it.
		S.U.HideProgressDialog();
		ToastMessage.Show("게임 데이터 저장 성공.");
	}

	//데이터 저장 실패
	public void ShowSavedGamesSaveFailMessage()
	{
		S.U.HideProgressDialog();
		ToastMessage.Show("데이터 저장 실패. 구글 서버가 응답하지 않습니다.");
	}
	
	//데이터 없음
	public void ShowSavedGamesLoadNoDataMessage()
	{
		S.U.HideProgressDialog();
		ToastMessage.Show("데이터 불러오기 실패. 저장된 게임데이터가 없습니다.");
	}

	//데이터 불러오기 실패
	public void ShowSavedGamesLoadFailMessage()
	{
		S.U.HideProgressDialog();
		ToastMessage.Show("데이터 불러오기 실패. 구글 서버가 응답하지 않습니다.");
	}
	
	//데이터 불러오기 성공
	public void ShowSavedGamesLoadDialog(final byte[] bySaveData)
	{
		S.U.HideProgressDialog();
		
		// The message warns that confirming closes the game, because the loaded data only takes
		// effect after a restart.
		String sMessage = "게임데이터를 불러왔습니다!" + "\n" + 
						  "현재 게임에 덮어쓰시겠습니까?" + "\n" + 
						  "(확인 선택 시 게임이 종료됩니다." + "\n" + 
						  "게임을 재실행 해주세요.)";
		
		// Only the button labelled "확인" gets a listener. The "취소" button gets null and just
		// dismisses, leaving the current game untouched.
		Dialog.Show("", sMessage , "취소", "확인", null, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The cloud bytes are parsed as text preferences into the game data, then fn_앱종료
				// saves that data locally and kills the process.
				TextPref_UTF8 pref = new TextPref_UTF8(bySaveData);
				S.G.fn_데이터로드(pref);
				pref.EndReady();
				fn_앱종료();
			}
		});
	}
	// ----------------------------------------------------------------------
	
	// 앱 종료 다이얼로그 표시
	public void ShowAppExitDialog()
	{
		AlertDialog.Builder dlg = new AlertDialog.Builder(this, com.ace.ads.R.style.Theme_AppCompat_Light_Dialog_Alert);
		dlg.setTitle("프린세스★고스톱을" + "\n" + "종료할까요?");
		
		// The positive slot carries the cancel label and only closes the dialog; the negative slot
		// carries the exit label.
		dlg.setPositiveButton("취소", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		
		dlg.setNegativeButton("종료", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				fn_앱종료();
			}
		});
		
		dlg.show();
	}
	// ===============================================================================
	
	
	// 전면광고 로드 체크
	public void fn_전면광고로드체크()
	{
		// 광고노출 빈도에 따라 광고 미리 로드
		S.G.m_i광고카운트 -= 1;
		// Counts down once per check and starts preloading the interstitial when the count drops
		// below 1. For example, with a frequency of 3, checks take the count from 3 to 2, 1 and
		// then 0, and the third check loads the ad.
		if(S.G.m_i광고카운트 < 1)
		{
			Ads.GetInstance().LoadAD();
		}
	}
		
		
	// 전면광고 노출 체크
	public void fn_전면광고보기(AdsListener Listener)
	{
		// 전면광고 노출 빈도에 따라 광고 노출
		if(S.G.m_i광고카운트 < 1)
		{
			// Resets the count before showing, so the next ad is only shown after another
			// m_i광고노출빈도 countdown.
			S.G.m_i광고카운트 = S.G.m_i광고노출빈도;
			Ads.GetInstance().ShowAD(Listener);
		}
		else 
		{
			// 광고를 안보여줄 경우 콜백함수 호출시켜줌
			if(Listener != null)
			{
				// Calling onClosed when no ad is shown lets callers run the same follow-up code in
				// both cases.
				Listener.onClosed();
			}
		}
	}
		
		
	
	// =======================================================
	// Audio Focus 제어 리스너 변수 등록
	// =======================================================
	private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() 
	{
		// Maps each of the three gain kinds to resuming the background music and each of the three
		// loss kinds to pausing it. Sound.m_bLostAudioFocus records the current state, and any
		// other focus code is ignored.
		@Override
		public void onAudioFocusChange(int focusChange) 
		{
			switch (focusChange) 
			{
				case AudioManager.AUDIOFOCUS_GAIN:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:  
				{
					// resume playback
					Sound.m_bLostAudioFocus = false;
					Sound.ResumeBgm();
					break; 
				}
				
				case AudioManager.AUDIOFOCUS_LOSS: 
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: 
				{
					Sound.m_bLostAudioFocus = true;
					Sound.PauseBgm();
					break;
				}
				
				default:
				{
		            break;
				}
			}
		}
	};
	// =======================================================
}
