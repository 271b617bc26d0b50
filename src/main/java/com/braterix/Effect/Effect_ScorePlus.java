/*
 * Shows a plus mark beside a given point that spins, grows, rises and fades over half a second,
 * then calls onEnd.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_ScorePlus extends Effect_Base{
	
	public Effect_ScorePlus(int user,CGPoint pos,Listener listener) {
		m_Listener = listener;
		
		// The mark is offset by (23, 35) from pos, so a pos of (100, 200) places it at (123, 235).
		m_x = pos.x + 23;
		m_y = pos.y + 35;
		
		AddChildCenter(this, m_spriteEffect, m_x,m_y).setScale(0.0f);
	}
	
	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * so the sprite exists when it is added.
	 */
	CCSprite m_spriteEffect = MakeSprite("effect/mark_plus.png");
	
	@Override
	public void onStart() {
		super.onStart();
		SoundPlayManager.fn_점수플러스();
		
		CCMoveBy move = CCMoveBy.action(0.5f, CGPoint.ccp(0,70));
		CCFadeOut fade = CCFadeOut.action(0.5f);
		CCScaleTo scale = CCScaleTo.action(0.5f, 1.0f);
		CCRotateBy rot = CCRotateBy.action(0.5f, 360);
		// CCSpawn runs all four actions together. Over 0.5 seconds the mark moves up 70, fades
		// out, scales from 0 to 1 and turns one full circle, and then onEnd is called.
		CCSpawn spawn1 = CCSpawn.actions(move,fade,scale,rot);
		
		CCCallFunc func = CCCallFunc.action(this, "onEnd");
		
		CCSequence action = CCSequence.actions(spawn1,func);
		
		m_spriteEffect.runAction(action);
	}
}
