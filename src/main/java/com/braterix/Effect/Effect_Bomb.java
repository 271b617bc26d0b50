/*
 * Builds and plays a short pop-up effect. A bar and an effect image centered at (240, 316) grow
 * from scale 0 while two star sprites each play a 14-frame animation, and onEnd is called once the
 * image's action sequence finishes. The constructor only sets up sprites, frames and tint, and
 * nothing moves until onStart runs. The image depends on the turn count and the tint on the user
 * number.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_Bomb extends Effect_Base{
	
	CCSprite m_spriteBar = MakeSprite("effect/motion_bar.png");
	CCSprite m_spriteEffect;
	
	CCSprite m_spriteStar1 = MakeSprite("effect/eff_star1.png");
	CCSprite m_spriteStar2 = MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1 = CCAnimation.animation("Star1");
	CCAnimation m_animation2 = CCAnimation.animation("Star2");

	/**
	 * With 14 frames added in the constructor, 0.70 seconds gives 0.05 seconds per frame, the same
	 * length as the 0.1 + 0.1 + 0.5 second sequence that ends in onEnd.
	 */
	CCAnimate m_animate1 = CCAnimate.action(0.70f, m_animation1, false);
	CCAnimate m_animate2 = CCAnimate.action(0.70f, m_animation2, false);
	
	int m_iUser;
	int m_iTurnCount;

	public Effect_Bomb(int user,int turncount, Listener listener) {
m_Listener = listener;
		
		m_iUser = user;
		m_iTurnCount = turncount;
		
		// A turn count of exactly 0 picks bomb2.png; any other value picks bomb1.png.
		if(m_iTurnCount==0) {
			m_spriteEffect = MakeSprite("effect/bomb2.png");
		}
		else {
			m_spriteEffect = MakeSprite("effect/bomb1.png");
		}
		
		
		// Scale 0 hides both sprites until onStart scales them up.
		AddChildCenter(this, m_spriteBar, 240, 316).setScale(0.0f);
		AddChildCenter(this, m_spriteEffect, 240, 316).setScale(0.0f);
		
		AddChild(this, m_spriteStar1, 32, 198);
		AddChild(this, m_spriteStar2, 300, 198);
		
		// The loop runs i = 1 to 14, so frames eff_star1 to eff_star14 are added in that order.
		for(int i = 1;i<15;i++) {
			m_animation1.addFrame(String.format("effect/eff_star%d.png",i));
		}
		
		for(int i = 1;i<15;i++) {
			m_animation2.addFrame(String.format("effect/eff_star%d.png",i));
		}
		
		// Only user 1 gets the first tint; every other value gets the second.
		if(m_iUser == 1) {
			m_spriteEffect.setColor(ccc3(255, 100, 148));
		}
		else {
			m_spriteEffect.setColor(ccc3(240, 120, 60));
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_폭탄(m_iUser);
		
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1));
		
		CCScaleTo scale1 = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo scale2 = CCScaleTo.action(0.1f, 1);
		CCDelayTime delay1 = CCDelayTime.action(0.5f);
		// CCCallFunc looks up onEnd by its name string, so renaming that method breaks the call
		// without a compile error.
		CCCallFunc func = CCCallFunc.action(this,"onEnd");
		
		CCSequence action = CCSequence.actions(scale1,scale2,delay1,func);
		
		m_spriteEffect.runAction(action);
		
		// Flipping only the star at x = 32 mirrors it against the one at x = 300.
		m_spriteStar1.setFlipX(true);
		m_spriteStar1.runAction(m_animate1);
		m_spriteStar2.runAction(m_animate2);
	}
}
