/*
 * Plays a short smog animation over a card's position and finishes through onEnd when the
 * animation completes. The constructor places the sprite and prebuilds the animate-then-onEnd
 * sequence. onStart plays the sound and runs that sequence.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_빈바닥패 extends Effect_Base {

	CCSprite m_spriteEffect;
	CCSequence m_action;
	
	public Effect_빈바닥패(Card card, Listener listener)
	{
		m_spriteEffect = MakeSprite("effect/smog_1.png");
		
		m_Listener = listener;
		
		m_x = card.getPosition().x;
		m_y = card.getPosition().y;
		
		m_spriteEffect.setRelativeAnchorPoint(true);
		// Anchor (0,1) puts the sprite's top-left corner on the card's position.
		m_spriteEffect.setAnchorPoint(0, 1);
		m_spriteEffect.setPosition(m_x, m_y);
		addChild(m_spriteEffect);
		
		CCAnimation animation_Effect = CCAnimation.animation("Effect_Smog");
		
		// Frames smog_1 to smog_3; the duration comes from Manager_게임속도.SmogAnimation.
		for (int i = 0; i < 3; i++)
		{
			animation_Effect.addFrame(String.format("effect/smog_%d.png", i + 1));
		}
		
		CCAnimate animate_Effect = CCAnimate.action(Manager_게임속도.SmogAnimation(), animation_Effect, false);
		CCCallFunc callfunc = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(animate_Effect, callfunc);
	}
	
	@Override
	public void onPause()
	{
		// The sequence runs only after onStart, so a pause or resume before that is skipped.
		if (!m_bStart)
		{
			return;
		}
		m_spriteEffect.pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume()
	{
		if (!m_bStart)
		{
			return;
		}
		m_spriteEffect.resumeSchedulerAndActions();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_공패내기();
		m_spriteEffect.runAction(m_action);
	}

}
