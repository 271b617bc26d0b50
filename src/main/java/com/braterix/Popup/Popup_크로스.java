/*
 * Shows a full-screen promotion popup: a translucent black layer dims the scene, a banner and a
 * bottom bar are laid over it, and a play button and a close button sit on the bar. A touch down
 * gives press feedback on whichever button is hit. A touch up on close calls onClose. A touch up
 * on play opens a store page through U.CallWebBrowser and leaves the popup open.
 */
package com.braterix.Popup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;

public class Popup_크로스 extends Popup_Base
{
	AppStartActivity	MainActivity 	= S.MainActivity;
	SceneManager		SceneManager 	= S.SceneManager;
	G					G 				= S.G;
	U					U 				= S.U;
	
	CCSprite		m_sprite배너 	= MakeSprite("cross/banner.png");
	CCSprite		m_sprite바로가기  	= MakeSprite("cross/btn_play.png");
	CCSprite		m_sprite닫기  	= MakeSprite("cross/btn_closs.png");

	/**
	 * Alpha 150 out of 255, so the scene behind stays partly visible through the blind.
	 */
	CCColorLayer	m_layerBlind	= MakeColorLayer(ccBLACK4, 150);
	
	
	
	public Popup_크로스(PopupListener h)
	{
		super(0, 0, h);
		
		AddChild(this, m_layerBlind);
		AddChild(this, m_sprite배너);
		AddChild(this, "cross/bar.png", 0, 750);
		AddChild(this, m_sprite바로가기, 248, 756);
		AddChild(this, m_sprite닫기, 386, 756);		
	}
	

	// =============================================================================
	// 처리
	// =============================================================================	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// Close is tested before play, so a touch over both counts only as close.
		if (TouchDownCheck(m_sprite닫기, x, y))
			ButtonDownEffect(m_sprite닫기, true);
		else
		if (TouchDownCheck(m_sprite바로가기, x, y))
			ButtonDownEffect(m_sprite바로가기, true);
	}	

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if (TouchUpCheck(m_sprite닫기, x, y))
			onClose();
		else
		if (TouchUpCheck(m_sprite바로가기, x, y))
		{
			// Opens the store page through the platform's market scheme; the popup is not closed
			// afterwards.
			U.CallWebBrowser("market://details?id=com.example.gostop_p");
		}
	}
}
