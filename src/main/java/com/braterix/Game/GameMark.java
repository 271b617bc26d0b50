/*
 * Shows the 박 marks for both sides, with one row of three sprites each, and sets each mark's
 * visibility from the matching flag in a GameManager held in the globals.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Node_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.nodes.CCSprite;

public class GameMark extends Node_Base {

	AppStartActivity MainActivity = null;
	G 					globals=null;
	U 					utils=null;
	
	/**
	 * Field initializers run before the constructor body, so all six sprites exist when the
	 * constructor adds them.
	 */
	CCSprite m_sprite광박C = MakeSprite("effect/mark_bak1.png");
	CCSprite m_sprite멍박C = MakeSprite("effect/mark_bak2.png");
	CCSprite m_sprite피박C = MakeSprite("effect/mark_bak3.png");
	
	CCSprite m_sprite광박U = MakeSprite("effect/mark_bak1.png");
	CCSprite m_sprite멍박U = MakeSprite("effect/mark_bak2.png");
	CCSprite m_sprite피박U = MakeSprite("effect/mark_bak3.png");


	public GameMark(){
		MainActivity = S.MainActivity;
		globals=S.G;
		utils=S.U;

		this.setContentSize(480, 800);

		// The C row sits at y 0 and the U row at y 590; x offsets are 8, 96 and 327 for 광박, 멍박 and
		// 피박.
		AddChild(this, m_sprite광박C, 8, 0);
		AddChild(this, m_sprite멍박C, 8*12, 0);
		AddChild(this, m_sprite피박C, 8+319, 0);

		AddChild(this, m_sprite광박U, 8, 590);
		AddChild(this, m_sprite멍박U, 8*12, 590);
		AddChild(this, m_sprite피박U, 8+319, 590);

	}
	
	/**
	 * Refreshes every mark for both sides, so both GameManagers must already exist in the globals.
	 */
	public void Init(){
		fn_광박마크(0);
		fn_멍박마크(0);
		fn_피박마크(0);
		fn_고박마크(0);
		fn_광박마크(1);
		fn_멍박마크(1);
		fn_피박마크(1);
		fn_고박마크(1);
		
	}
	
	public void Update(){
		
	}
	
	/**
	 * Argument 1 reads m_컴게임매니저 and sets the U sprite; 0 reads m_유저게임매니저 and sets the C sprite.
	 * The other two sprite marks follow the same mapping.
	 */
	public void fn_광박마크(int user){
		GameManager gameManager;
		if(user==1){
			gameManager = globals.m_컴게임매니저;
		}else{
			gameManager = globals.m_유저게임매니저;
		}
		
		if(user==1){
			if(gameManager.m_bGwangBak){
				m_sprite광박U.setVisible(true);
			}else{
				m_sprite광박U.setVisible(false);
			}
		}else{
			if(gameManager.m_bGwangBak){
				m_sprite광박C.setVisible(true);
			}else{
				m_sprite광박C.setVisible(false);
			}
		}
	}
	
	public void fn_멍박마크(int user){
		GameManager gameManager;
		if(user==1){
			gameManager = globals.m_컴게임매니저;
		}else{
			gameManager = globals.m_유저게임매니저;
		}
		
		if(user==1){
			if(gameManager.m_bMguri){
				m_sprite멍박U.setVisible(true);
			}else{
				m_sprite멍박U.setVisible(false);
			}
		}else{
			if(gameManager.m_bMguri){
				m_sprite멍박C.setVisible(true);
			}else{
				m_sprite멍박C.setVisible(false);
			}
		}
	}
	
	public void fn_피박마크(int user){
		GameManager gameManager;
		if(user==1){
			gameManager = globals.m_컴게임매니저;
		}else{
			gameManager = globals.m_유저게임매니저;
		}
		
		if(user==1){
			if(gameManager.m_bPeeBak){
				m_sprite피박U.setVisible(true);
			}else{
				m_sprite피박U.setVisible(false);
			}
		}else{
			if(gameManager.m_bPeeBak){
				m_sprite피박C.setVisible(true);
			}else{
				m_sprite피박C.setVisible(false);
			}
		}
	}
	
	public void fn_고박마크(int user){
		GameManager gameManager;
		if(user==1){
			gameManager = globals.m_컴게임매니저;
		}else{
			gameManager = globals.m_유저게임매니저;
		}
		
		// The 고박 mark has no sprite here; the flag is handed to the background's fn_고박세팅 instead.
		globals.m_게임백그라운드.fn_고박세팅(user, gameManager.m_bGoBak);
	}
	
}
