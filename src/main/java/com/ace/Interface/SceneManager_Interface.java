package com.ace.Interface;

import android.view.MotionEvent;

import com.ace.Framework.Scene_Base;

/**
 * What the framework needs from the app's scene manager.
 */
public interface SceneManager_Interface
{
	void Destroy();

	Scene_Base GetScene();

	void StartFirstScene();

	void CallScene(int sceneId);

	void onPause();

	void onPausePopup();

	void onResume();

	void onResumePopup();

	void onKeyBack();

	/** Raw touches from the scene layer; converted to GL coordinates and routed, popups first. */
	void onTouchEvent(MotionEvent event);
}
