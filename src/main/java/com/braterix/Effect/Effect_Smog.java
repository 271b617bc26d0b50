/*
 * Plays a three-frame smog animation at a card's position and calls onEnd when it finishes. The
 * action is built in the constructor and is only run in onStart.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_Smog extends Effect_Base{

	public Effect_Smog(Card card,Listener listener) {
		m_Listener = listener;
		
		m_x = card.getPosition().x;
		// The y value is mirrored against 800 and lowered by 30, so a card at y = 500 gives m_y =
		// 270.
		m_y = 800 - card.getPosition().y - 30;
		
		AddChild(this, m_spriteEffect, m_x, m_y);
		
		CCAnimation animation = CCAnimation.animation("Effect_피빨기");
		
		for(int i = 0;i<3;i++) {
			animation.addFrame(String.format("effect/smog_%d.png",i + 1));
		}
		
		// Three frames over 0.30 seconds show each for 0.1 seconds.
		CCAnimate action = CCAnimate.action(0.30f, animation, false);
		
		CCCallFunc func1 = CCCallFunc.action(this, "onEnd");
		
		m_action = CCSequence.actions(action,func1);
	}

	@Override
	public void onPause() {
		// Pausing the sprite also pauses the smog sequence, including its onEnd call, until
		// onResume resumes it.
		if(m_bStart)
			m_spriteEffect.pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume() {
		if(m_bStart)
			m_spriteEffect.resumeSchedulerAndActions();
	}
	
	CCSequence m_action;
	
	@Override
	public void onStart() {
		super.onStart();
		m_spriteEffect.runAction(m_action);
	}
	
	/**
	 * This initializer runs before the constructor body despite its position, so the constructor
	 * can add the sprite.
	 */
	CCSprite m_spriteEffect = MakeSprite("effect/smog_1.png");
}
