/*
 * Keeps a single shared SceneManager that builds cocos2d scenes from numeric ids and swaps them.
 * It passes Android pause, resume, back-key and touch events on to the current scene or, when a
 * popup is open, to S.G.m_팝업매니저. StartFirstScene has to run first, because it installs the initial
 * scene with runWithScene; later switches go through CallScene, which uses replaceScene on the UI
 * thread. m_iSceneState gates every forwarding method: events reach the scene only in state 2,
 * which is set after a scene is installed, so events arriving during a switch are dropped.
 */
package com.braterix.Manager;

import android.view.MotionEvent;

import com.ace.Framework.Scene_Base;
import com.ace.Framework.Sound;
import com.ace.Interface.SceneManager_Interface;
import com.braterix.Assist.S;
import com.braterix.Scene.Scene_게임;
import com.braterix.Scene.Scene_로고;
import com.braterix.Scene.Scene_메인;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class SceneManager implements SceneManager_Interface {
	//=========================================================================================================================//
	public int						m_iSceneState = 0; // 0:초기화, 1:Destroy, 2:SceneMoveEnd ; 씬의 상태
	private Scene_Base				m_Scene = null;
	private static SceneManager		m_instance = null;
	//=========================================================================================================================//
	private SceneManager() {}

	public static SceneManager GetInstance() {
		if (m_instance == null) {
			m_instance = new SceneManager();
		}
		return m_instance;
	}

	@Override
	public void Destroy() {
		// Only clears the static reference; the next GetInstance builds a new manager with state 0
		// and no scene.
		m_instance = null;
	}

	@Override
	public Scene_Base GetScene()
	{
		return m_Scene;
	}
	
	public int GetSceneID()
	{
		// Requires a current scene. The tag equals the id NewScene was given, so 3 means Scene_게임.
		return (m_Scene.getTag());
	}
	//=========================================================================================================================//
	private CCScene NewScene(final int sceneid) {
		// Every new scene starts with touch input re-enabled, whatever the previous scene left in
		// S.G.m_b터치입력가능.
		S.G.m_b터치입력가능 = true;
		
		CCScene scene = CCScene.node();

		m_Scene = null;
		// Ids other than 1, 2 and 3 leave m_Scene null and skip the setup below.
		switch (sceneid) {
		case 1:	m_Scene = new Scene_로고(); break;
		case 2:	m_Scene = new Scene_메인(); break;
		case 3:	m_Scene = new Scene_게임(); break;
		}


		if (m_Scene != null) {
			m_Scene.setTag(sceneid);
			// The tag is set before onInit, so GetSceneID already returns the id while onInit
			// runs.
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			m_Scene.onInit();
		}
		scene.addChild(m_Scene);

		return scene;
	}

	@Override
	public void StartFirstScene() {
		m_iSceneState = 0;
		CCScene scene = NewScene(1);
		CCDirector.sharedDirector().runWithScene(scene);

		m_iSceneState = 2;
	}

	@Override
	public void CallScene(final int sceneid) {
		S.MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// State 1 during teardown and 0 while building make every guarded handler ignore
				// input. PopScene must run before PushScene because NewScene overwrites m_Scene.
				SceneManager.this.m_iSceneState = 1;
				SceneManager.this.PopScene();
				SceneManager.this.CacheClear();
				SceneManager.this.m_iSceneState = 0;
				SceneManager.this.PushScene(sceneid);
				SceneManager.this.m_iSceneState = 2;
			}
		});
	}

	//=========================================================================================================================//
	private void PopScene() {
		// Works on the old m_Scene and resets the three shared managers, so popups, actions and
		// effects from the old scene do not carry into the next one.
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren(true);
		S.G.m_팝업매니저.Reset();
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
	}
	//=========================================================================================================================//
	private void PushScene(int sceneid) {
		CCScene scene = NewScene(sceneid);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	//=========================================================================================================================//
	public void CacheClear() {
	}
	//=========================================================================================================================//
	@Override
	public void onPause() {
		// Pausing stops the background music and the three managers before the scene's own
		// onPause; onResume below repeats the same order.
		if (m_Scene != null && m_iSceneState == 2) {
			Sound.PauseBgm();
			S.G.m_팝업매니저.Pause();
			S.G.m_액션매니저.Pause();
			S.G.m_이펙트매니저.Pause();
			m_Scene.onPause();
		}
	}

	@Override
	public void onPausePopup() {
		if (m_Scene != null && m_iSceneState == 2) {
			m_Scene.onPausePopup();
		}
	}
	//=========================================================================================================================//
	@Override
	public void onResume() {
		if (m_Scene != null && m_iSceneState == 2) {
			Sound.ResumeBgm();
			S.G.m_팝업매니저.Resume();
			S.G.m_액션매니저.Resume();
			S.G.m_이펙트매니저.Resume();
			m_Scene.onResume();
		}
	}
	@Override
	public void onResumePopup() {
		if (m_Scene != null && m_iSceneState == 2) {
			m_Scene.onResumePopup();
		}
	}
	//=========================================================================================================================//
	@Override
	public void onKeyBack() {
		if (m_Scene != null && m_iSceneState == 2) {
			// An open popup takes the back key instead of the scene.
			if (S.G.m_팝업매니저.IsPopup())
				S.G.m_팝업매니저.KeyBack();
			else
				m_Scene.onKeyBack();
		}
	}
	//=========================================================================================================================//
	@Override
	public void onTouchEvent(MotionEvent event) {
		if (m_Scene != null && m_iSceneState == 2) {
			int action = event.getAction();
			// convertToGL turns the view's top-left-origin coordinates into GL coordinates with
			// the origin at the bottom-left, which is what the scene and popup checks receive.
			CGPoint lt = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
			// An open popup takes all touches. Actions other than down, up and move, such as
			// cancel, are ignored on every path.
			if (S.G.m_팝업매니저.IsPopup()) {
				if (action == MotionEvent.ACTION_DOWN)
					S.G.m_팝업매니저.TouchDownCheck(lt.x, lt.y);
				else if (action == MotionEvent.ACTION_UP)
					S.G.m_팝업매니저.TouchUpCheck(lt.x, lt.y);
				else if (action == MotionEvent.ACTION_MOVE) 
					S.G.m_팝업매니저.TouchMoveCheck(lt.x, lt.y);
			} else if (S.G.m_b터치입력가능 == false) {
				// while input is locked, only the game scene in auto-play still receives touches
				if (GetSceneID() == 3 && S.G.m_b자동치기) {
					if (action == MotionEvent.ACTION_DOWN)
						m_Scene.onTouchDown(lt.x, lt.y);
					else if (action == MotionEvent.ACTION_UP) 
						m_Scene.onTouchUp(lt.x, lt.y);
					else if (action == MotionEvent.ACTION_MOVE)
						m_Scene.onTouchMove(lt.x, lt.y);
				}
			} else {
				if (action == MotionEvent.ACTION_DOWN) {
					m_Scene.onTouchDown(lt.x, lt.y);
				} else if (action == MotionEvent.ACTION_UP) {
					m_Scene.onTouchUp(lt.x, lt.y);
				} else if (action == MotionEvent.ACTION_MOVE) {
					m_Scene.onTouchMove(lt.x, lt.y);
				}
			}
		}
	}
	//=========================================================================================================================//
}
