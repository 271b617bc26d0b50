/*
 * Shows a centred prompt asking the player to rate the game, with "later" and "rate" buttons
 * stored in the base class's m_spriteNo and m_spriteYes fields. The box starts at scale 0 and
 * grows to full size over 0.2 s when the popup enters, and the back key does nothing here.
 */
package com.braterix.Popup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.nodes.CCSprite;

public class RatePopup extends Popup_Base
{
	AppStartActivity MainActivity	= S.MainActivity;
	SceneManager SceneManager		= S.SceneManager;
	G gameState						= S.G;
	U u								= S.U;
	
	CCSprite	m_sprite팝업			= MakeSprite("popup/box1.png");
	CCSprite	m_sprite타이틀		= MakeSprite("popup/pop_title17.png");
	
	public RatePopup(PopupListener listener) 
	{
		super(0, 0, listener);
		
		m_spriteYes		= MakeSprite("popup/pop_btn1.png");
		m_spriteNo		= MakeSprite("popup/pop_btn1.png");
		
		// 팝업
		AddChildCenter(this, m_sprite팝업, 240, 340);
		{
			AddChild (m_sprite팝업, m_sprite타이틀, 0, 6);				// 제목
			AddChild (m_sprite팝업, MakeLabel("잠깐, \n프린세스 고스톱을 평가해주시겠어요?", 480,78,CENTER,24,ccc3(198,255,0)), 0, 80);
			{
				AddChild(m_sprite팝업, m_spriteNo, 16, 178);
				AddChild(m_sprite팝업, m_spriteYes, 254, 178);
				AddChild(m_spriteNo, MakeLabel("나중에", 212, 34, CENTER, 30, ccBLACK3), 0, 8);
				AddChild(m_spriteYes, MakeLabel("평가하기", 212, 34, CENTER, 30, ccBLACK3), 0, 8);
			}
		}
		
		// Scale 0 hides the box until onEnter's CCScaleTo grows it to 1.0.
		m_sprite팝업.setScale(0.0f);
	}
	
	/**
	 * The body is empty, so the back key does not close this popup.
	 */
	@Override
	public void onKeyBack() 
	{
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
					
		m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1.0f));
	}
}
