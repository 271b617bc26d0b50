/*
 * Shows a static logo screen and waits for a touch. A touch on the privacy sprite opens a web
 * page; any other touch fades a black layer in over one second and then switches to scene 2.
 */
package com.braterix.Scene;

import com.ace.Assist.U;
import com.ace.Framework.Scene_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;

public class Scene_로고  extends Scene_Base {

	//외부클래스
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G		gameState = S.G;
	U utils 			= S.U;

	/**
	 * Set on the first touch outside the privacy sprite, so later touches cannot start a second
	 * fade or a second scene change.
	 */
	boolean m_bAction;

	CCSprite m_spritePrivacy = MakeSprite("logo/privacy.png");
	CCColorLayer m_layerBlack = MakeColorLayer(ccBLACK4);

	public void onInit()
	{
		AddChild(this, "menu/menu_bg1.jpg");
		AddChild(this, "logo/mark_grade.png", 308, 14);
		AddChild(this, "logo/title_logo.png", 26 , 160);
		AddChild(this, "logo/warning.png", 58 , 478);
		AddChild(this, "logo/grade.png", 36 , 624);
		AddChild(this, m_spritePrivacy, 8, 8);
		// The black layer is added last so it draws over everything. It starts fully transparent,
		// and fn_액션 fades it in.
		AddChild(this, m_layerBlack);

		m_layerBlack.setOpacity(0x0);
	}

	public void onEnter()
	{
		super.onEnter();

	}
	public void onExit()
	{
		super.onExit();
	}
	public void onKeyBack()
	{
	}
	public void onTouchDown(float x,float y)
	{
		super.onTouchDown(x,y);

		if ( TouchDownCheck(m_spritePrivacy,x,y) )
		{
			utils.CallWebBrowser("https://privacy.example/");
		}
		else
			fn_액션();
	}
	public void onTouchUp(float x,float y)
	{
		super.onTouchUp(x,y);
	}

	//콜백함수 (CCCallFunc에서 이름으로 호출됨)
	public void fn_메인시작() {
		// If this method is renamed without changing the string passed to CCCallFunc in fn_액션, the
		// transition breaks with no compile error.
		SceneManager.CallScene(2);
	}
	public void fn_액션() {

		if ( ! m_bAction )
		{
			m_bAction = true;
			// The one-second fade runs first, and the scene change happens only when CCSequence
			// reaches the call action.
			CCFadeIn fadeIn = CCFadeIn.action( 1.0f );
			CCCallFunc callFunc = CCCallFunc.action(this, "fn_메인시작");
			CCSequence seq = CCSequence.actions(fadeIn, callFunc);
			m_layerBlack.runAction(seq);
		}

	}
}
