/*
 * Asks the user to choose go or stop, showing how much stopping now would win. The amount is the
 * user's score times scale times the per-point stake, passed through G.fn_획득가능금액. The left button
 * says stop and the right button says the next go count; they are assigned to the m_spriteNo and
 * m_spriteYes fields that Popup_Base provides. Four star sprites run looping 14-frame animations
 * in two pairs at the same two positions. onEnter starts the first pair at once, and fn_StarAction
 * starts the hidden second pair 0.7s later, so their cycles overlap out of step. The back key is
 * ignored.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Popup_고스톱선택 extends Popup_Base
{
	AppStartActivity	MainActivity 	= S.MainActivity;
	SceneManager		SceneManager 	= S.SceneManager;
	G					G 				= S.G;
	U					U				= S.U;
	
	CCSprite	m_sprite팝업 	= MakeSprite("popup/box1.png");
	CCSprite	m_sprite타이틀	= MakeSprite("popup/pop_title13.png");  
	
	/**
	 * Stars 1 and 3 share the left spot and 2 and 4 the right; 3 and 4 stay hidden until
	 * fn_StarAction.
	 */
	CCSprite	m_spriteStar1 = MakeSprite("effect/eff_star1.png");  
	CCSprite	m_spriteStar2 = MakeSprite("effect/eff_star1.png");  
	CCSprite	m_spriteStar3 = MakeSprite("effect/eff_star1.png");  
	CCSprite	m_spriteStar4 = MakeSprite("effect/eff_star1.png");  
	
	CCAnimation	m_animation1 = CCAnimation.animation("Star1");
	CCAnimation	m_animation2 = CCAnimation.animation("Star2");
	CCAnimation	m_animation3 = CCAnimation.animation("Star3");
	CCAnimation	m_animation4 = CCAnimation.animation("Star4");
	
	/**
	 * Each sprite has its own animation and animate, so the four loops run independently; one
	 * cycle over 14 frames takes 1.0s.
	 */
	CCAnimate	m_animate1 = CCAnimate.action(1.0f, m_animation1, false);
	
	CCAnimate	m_animate2 = CCAnimate.action(1.0f, m_animation2, false);
	
	CCAnimate	m_animate3 = CCAnimate.action(1.0f, m_animation3, false);
	
	CCAnimate	m_animate4 = CCAnimate.action(1.0f, m_animation4, false);
	
	
	public Popup_고스톱선택(PopupListener h)
	{
		super(0, 0, h);
		
		GameManager	u = G.m_유저게임매니저;
		
		// For example, score 7 at scale 2 with a stake of 100 gives 1400 before G.fn_획득가능금액
		// adjusts it.
		long	l점수 = (u.m_iScore * u.m_lScale);
		long	l금액 = (l점수*G.m_i점당판돈);
		l금액 = G.fn_획득가능금액(l금액);
		
		m_spriteYes = MakeSprite("popup/pop_btn1.png");
		m_spriteNo = MakeSprite("popup/pop_btn1.png");
		
		AddChildCenter(this, m_sprite팝업, 240, 340);
		AddChild(m_sprite팝업, m_sprite타이틀, 0, 6); 
		AddChild(m_sprite팝업, MakeLabel("스톱 시", 480, 24, CENTER, 20, ccWHITE3), 0, 94);
		AddChild(m_sprite팝업, MakeLabel(String.format("+ %s", G.fn_머니스트링(l금액)), 480, 28, CENTER, 24, ccWHITE3), 0, 120);

		AddChild(m_sprite팝업, m_spriteNo, 16, 178); AddChild(m_spriteNo, MakeLabel("스톱", 212, 34, CENTER, 30, ccc3(148, 70, 50)), 0, 8);
		// Shows the go count this choice would reach; with 1 go so far the button reads "2고".
		AddChild(m_sprite팝업, m_spriteYes, 254, 178); AddChild(m_spriteYes, MakeLabel(String.format("%d고", u.m_iGo+1), 212, 34, CENTER, 30, ccc3(255, 64, 154)), 0, 8);
		
		AddChild(m_sprite팝업, m_spriteStar1, 32, -78);
		AddChild(m_sprite팝업, m_spriteStar2, 300, -78);
		AddChild(m_sprite팝업, m_spriteStar3, 32, -78).setVisible(false);
		AddChild(m_sprite팝업, m_spriteStar4, 300, -78).setVisible(false);
		
		// Adds frames eff_star1 through eff_star14, because the loop stops before 15.
		for (int i=1; i<15; i++)
		{
			m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation2.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation3.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation4.addFrame(String.format("effect/eff_star%d.png", i));
		}
		
		// Scale 0 so onEnter can grow the box in over 0.2s.
		m_sprite팝업.setScale(0.0f);
	}	
	
	
	@Override
	public void onEnter() 
	{
		super.onEnter();
		
		m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1.0f));		
	
		// The left star is mirrored to face its right-hand partner.
		m_spriteStar1.setFlipX(true);
		m_spriteStar1.runAction(CCRepeatForever.action(m_animate1));
		     
		m_spriteStar2.runAction(CCRepeatForever.action(m_animate2));
		
		// The 0.7s delay falls inside the first pair's 1.0s cycle, so the second pair's frames
		// stay out of step with the first.
		runAction(CCSequence.actions(CCDelayTime.action(0.7f), CCCallFunc.action(this, "fn_StarAction")));   
	}	
	
	/**
	 * Left empty, so the back key cannot skip the go or stop choice.
	 */
	@Override
	public void onKeyBack() {};	

	
	public void fn_StarAction()
	{
		m_spriteStar3.setFlipX(true);
		m_spriteStar3.setVisible(true);   
		m_spriteStar3.runAction(CCRepeatForever.action(m_animate3));
		m_spriteStar4.setVisible(true);   
		m_spriteStar4.runAction(CCRepeatForever.action(m_animate4));
	}	
}
