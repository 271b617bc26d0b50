/*
 * Builds and runs the main menu scene. onInit lays out the background, logo and buttons at fixed
 * coordinates, sets the update badge by comparing build numbers, and matches the sound button
 * image to the global sound flags. onEnter starts the menu music, shows a notice, shows one of two
 * popups depending on the hour, and animates the start button into view. Touch handling is split:
 * onTouchDown gives pressed feedback and onTouchUp performs the button's action. Both check the
 * buttons in the same else-if order, so only the first button hit reacts. Sound state is shared
 * through AceHelper's static flags.
 */
package com.braterix.Scene;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Scene_Base;
import com.ace.Manager.Cocos2dManager;
import com.ace.igaworks.LiveOps;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.B;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup.MenuPopup;
import com.braterix.Popup.Popup_크로스;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Scene_메인 extends Scene_Base {

	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G G = S.G;
	U U = S.U;

	CCSprite m_sprite배경 = MakeSprite("menu/menu_bg2.jpg");
	CCSprite m_sprite로고 = MakeSprite("menu/menu_logo.png");
	CCSprite m_sprite시작 = MakeSprite("menu/btn_play.png");
	CCSprite m_sprite설정 = MakeSprite("menu/btn_setting.png");
	CCSprite m_sprite랭킹 = MakeSprite("menu/btn1.png");
	CCSprite m_sprite리뷰 = MakeSprite("menu/btn2.png");
	CCSprite m_sprite공유 = MakeSprite("menu/btn3.png");
	CCSprite m_sprite업데이트 = MakeSprite("menu/btn4.png");
	CCSprite m_sprite사운드 = MakeSprite("menu/btn5_1.png");
	CCSprite m_sprite업데이트NEW = MakeSprite("menu/mark_new.png");

	boolean m_b사운드;
	int m_i현재버전;
	int m_i최신버전;
	boolean m_b업데이트;

	@Override
	public void onInit() {

		AddChild(this, m_sprite배경);
		AddChild(this, m_sprite로고, 74, 60);
		// The start button starts at scale 0 and is invisible until onEnter's scale-up action
		// grows it, so it appears to pop in.
		AddChildCenter(this, m_sprite시작, 238, 410).setScale(0);
		AddChild(this, m_sprite설정, 162, 526);
		AddChild(this, m_sprite랭킹, 8, 690);
		AddChild(this, m_sprite리뷰, 102, 690);
		AddChild(this, m_sprite공유, 196, 690);
		AddChild(this, m_sprite업데이트, 290, 690);
		AddChild(this, m_sprite사운드, 384, 690);

		// The badge is a child of the update button, so (48, -4) is measured from that button and
		// the badge moves with it.
		AddChild(m_sprite업데이트, m_sprite업데이트NEW, 48, -4);

		// The version check must run here so the badge's visibility is set before the scene is
		// first shown.
		fn_버전체크();
		fn_사운드버튼이미지();

	}

	@Override
	public void onEnter() {
		super.onEnter();
		SoundPlayManager.fn_배경음_메인();

		AppSet.GetInstance().fn_공지사항보기();
		// With an hour of 9 the cross popup is shown. From hour 10 on, the live-ops popup is shown
		// instead.
		if (U.GetCurrentHour() < 10) {
			Popup.Show(new Popup_크로스(null));
		} else {
			LiveOps.GetInstance().ShowNotiPopup(B.팝업스페이스키);
		}

		// fn_시작버튼액션 is invoked by name via reflection, so it must stay public
		m_sprite시작.runAction(CCSequence.actions(CCScaleTo.action(0.3f, 1.2f), CCCallFunc.action(this, "fn_시작버튼액션")));

	}

	@Override
	public void onExit() {
		super.onExit();
		SoundPlayManager.fn_배경음_중지();
	}

	@Override
	public void onKeyBack() {
		MainActivity.ShowAppExitDialog();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		// The start button only plays a click sound here; it gets no pressed-image effect like the
		// other buttons.
		if (TouchDownCheck(m_sprite시작, x, y)) {
			SoundPlayManager.fn_버튼();
		}else if (TouchDownCheck(m_sprite설정, x, y)) {
			ButtonDownEffect(m_sprite설정, true);
		}else if (TouchDownCheck(m_sprite랭킹, x, y)) {
			ButtonDownEffect(m_sprite랭킹, true);
		}else if (TouchDownCheck(m_sprite리뷰, x, y)) {
			ButtonDownEffect(m_sprite리뷰, true);
		}else if (TouchDownCheck(m_sprite공유, x, y)) {
			ButtonDownEffect(m_sprite공유, true);
		}else if (TouchDownCheck(m_sprite업데이트, x, y)) {
			ButtonDownEffect(m_sprite업데이트, true);
		}else if (TouchDownCheck(m_sprite사운드, x, y)) {
			ButtonDownEffect(m_sprite사운드, true);
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		if (TouchUpCheck(m_sprite시작, x, y)) {
			SceneManager.CallScene(3);
		} else if (TouchUpCheck(m_sprite설정, x, y)) {
			// The listener refreshes the sound icon when the settings popup completes, so the icon
			// follows any flag changes made there.
			Popup.Show(new MenuPopup(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int iButton) {
					fn_사운드버튼이미지();
				}
			}));
		} else if (TouchUpCheck(m_sprite랭킹, x, y)) {
			MainActivity.ShowLeaderBoard(1);
		} else if (TouchUpCheck(m_sprite리뷰, x, y)) {
			U.CallWebBrowser("market://details?id=com.braterix.gostop_princess");
		} else if (TouchUpCheck(m_sprite공유, x, y)) {
			U.Share(MainActivity, "Share", "프린세스★고스톱\nhttps://play.google.com/store/apps/details?id=com.braterix.gostop_princess");
		} else if (TouchUpCheck(m_sprite업데이트, x, y)) {
			U.CallWebBrowser("market://details?id=com.braterix.gostop_princess");
		} else if (TouchUpCheck(m_sprite사운드, x, y)) {
			// One button drives both flags, so sound effects and music are always switched on or
			// off together.
			m_b사운드 = m_b사운드 ? false : true;
			AceHelper.m_bSound = m_b사운드;
			AceHelper.m_bBGM = m_b사운드;
			fn_사운드버튼이미지();

			if (AceHelper.m_bBGM) {
				SoundPlayManager.fn_배경음_메인();
			} else {
				SoundPlayManager.fn_배경음_중지();
			}
		}
	}
	
	/**
	 * Runs at the end of the pop-in sequence and replaces it with an endless scale pulse.
	 */
	public void fn_시작버튼액션(){
		m_sprite시작.runAction(Cocos2dManager.MakeActionScaleUpDownForever(1.0f, 0.2f));
	}
	
	public void fn_버전체크(){
		try {
			// Both values start at the build number, so the badge stays hidden unless a newer
			// version is read below.
			m_i현재버전 = m_i최신버전 = Integer.parseInt(B.빌드넘버);

			if(AppSet.GetInstance().m_b공지설정){
				m_i최신버전 = Integer.parseInt(AppSet.GetInstance().버전);	
			}
			
		} catch (Exception e) {
			m_i현재버전 = m_i최신버전 = Integer.parseInt(B.빌드넘버);
			e.printStackTrace();
		}
		
		// With current 12 and latest 13 the badge is shown. Equal or lower values hide it.
		if(m_i최신버전>m_i현재버전){
			m_b업데이트 = true;
			m_sprite업데이트NEW.setVisible(true);
		}else{
			m_b업데이트 = false;
			m_sprite업데이트NEW.setVisible(false);
		}
	}

	public void fn_사운드버튼이미지() {
		// Sound counts as on if either flag is set. For example, Sound false with BGM true still
		// shows the "on" image.
		if (AceHelper.m_bSound == true || AceHelper.m_bBGM == true) {
			m_b사운드 = true;
		} else {
			m_b사운드 = false;
		}

		if (m_b사운드) {
			ChangeSpriteTexture(m_sprite사운드, "menu/btn5_1.png");
		} else {
			ChangeSpriteTexture(m_sprite사운드, "menu/btn5_2.png");
		}
	}
	
	
}
