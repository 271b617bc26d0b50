/*
 * Plays the same bar-and-stars pop-up as the other effects, choosing its center image from
 * S.G.m_i찬스배수 instead of from a user or turn argument. The constructor loads the sprites and
 * animation frames at scale 0. onStart grows the bar, pulses the image to 1.2 and back, and after
 * a half-second pause calls onEnd by name. No sound is played and no counter is changed here.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_Chance extends Effect_Base{
	
	CCSprite m_spriteBar = MakeSprite("effect/motion_bar.png");
	CCSprite m_spriteEffect;
	
	CCSprite m_spriteStar1 = MakeSprite("effect/eff_star1.png");
	CCSprite m_spriteStar2 = MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1 = CCAnimation.animation("Star1");
	CCAnimation m_animation2 = CCAnimation.animation("Star2");

	CCAnimate m_animate1 = CCAnimate.action(0.70f, m_animation1, false);
	CCAnimate m_animate2 = CCAnimate.action(0.70f, m_animation2, false);

	public Effect_Chance(Listener listener) {
m_Listener = listener;
		// The values 2, 4 and 8 map to multiple1, multiple2 and multiple3. The value is read once,
		// when the effect is built, so later changes do not alter the image.
		switch(S.G.m_i찬스배수) {
		case 2:
			m_spriteEffect = MakeSprite("effect/multiple1.png");
			break;
		case 4:
			m_spriteEffect = MakeSprite("effect/multiple2.png");
			break;
		case 8:
			m_spriteEffect = MakeSprite("effect/multiple3.png");
			break;
		}
		
		
		AddChildCenter(this, m_spriteBar, 240, 316).setScale(0.0f);
		AddChildCenter(this, m_spriteEffect, 240, 316).setScale(0.0f);
		
		AddChild(this, m_spriteStar1, 32, 198);
		AddChild(this, m_spriteStar2, 300, 198);
		
		// Each loop adds 14 frames, so each 0.70-second animate shows every frame for 0.05
		// seconds.
		for(int i = 1;i<15;i++) {
			m_animation1.addFrame(String.format("effect/eff_star%d.png",i));
		}
		
		for(int i = 1;i<15;i++) {
			m_animation2.addFrame(String.format("effect/eff_star%d.png",i));
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		m_spriteBar.runAction(CCScaleTo.action(0.2f, 1));
		
		// Overshooting to 1.2 for 0.1 seconds and settling back to 1 for 0.1 seconds gives a
		// bounce. With the 0.5-second delay, onEnd fires 0.7 seconds after start.
		CCScaleTo scale1 = CCScaleTo.action(0.1f, 1.2f);
		CCScaleTo scale2 = CCScaleTo.action(0.1f, 1);
		CCDelayTime delay1 = CCDelayTime.action(0.5f);
		CCCallFunc func = CCCallFunc.action(this,"onEnd");
		
		CCSequence action = CCSequence.actions(scale1,scale2,delay1,func);
		
		m_spriteEffect.runAction(action);
		
		m_spriteStar1.setFlipX(true);
		m_spriteStar1.runAction(m_animate1);
		m_spriteStar2.runAction(m_animate2);
	}
}
