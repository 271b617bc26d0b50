/*
 * Shows a popup with a title and the four cards of one card number, surrounded by star animations,
 * for a fixed 1.5 seconds before calling onEnd. The constructor picks the four cards from
 * S.G.m_i총통카드번호, passes each the frame path built from S.G.m_i카드번호, and hides the popup at scale
 * 0. onStart plays the sound, counts the event for user 1 and grows the popup. It also starts two
 * looping stars and schedules two more to start at 0.7 seconds.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_Chongtong extends Effect_Base{
	
	CCSprite m_sprite팝업 = MakeSprite("popup/box1.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/pop_title7.png");
	
	CCSprite m_spriteStar1 = MakeSprite("effect/eff_star1.png");
	CCSprite m_spriteStar2 = MakeSprite("effect/eff_star1.png");
	CCSprite m_spriteStar3 = MakeSprite("effect/eff_star1.png");
	CCSprite m_spriteStar4 = MakeSprite("effect/eff_star1.png");
	
	CCAnimation m_animation1 = CCAnimation.animation("Star1");
	CCAnimation m_animation2 = CCAnimation.animation("Star2");
	CCAnimation m_animation3 = CCAnimation.animation("Star3");
	CCAnimation m_animation4 = CCAnimation.animation("Star4");

	/**
	 * Four separate CCAnimate objects are kept because each star sprite runs its own, wrapped in
	 * CCRepeatForever. Each shows 14 frames over 1.0 second, about 0.071 seconds per frame.
	 */
	CCAnimate m_animate1 = CCAnimate.action(1.0f, m_animation1, false);
	CCAnimate m_animate2 = CCAnimate.action(1.0f, m_animation2, false);
	CCAnimate m_animate3 = CCAnimate.action(1.0f, m_animation3, false);
	CCAnimate m_animate4 = CCAnimate.action(1.0f, m_animation4, false);

	int m_iUser;
	
	public Effect_Chongtong(int user,Listener listener) {
		m_Listener = listener;
		
		m_iUser = user;
		
		// Cards are numbered four per group starting at 1. A value of 3 gives cardNo 9, so the
		// four sprites use cards 9, 10, 11 and 12.
		int cardNo = (S.G.m_i총통카드번호 - 1) * 4 + 1;
		CCSprite sprite1 = MakeSprite(Card.GetFileName(cardNo));		cardNo++;
		CCSprite sprite2 = MakeSprite(Card.GetFileName(cardNo));		cardNo++;
		CCSprite sprite3 = MakeSprite(Card.GetFileName(cardNo));		cardNo++;
		CCSprite sprite4 = MakeSprite(Card.GetFileName(cardNo));
		
		// All four cards get the same frame path, built from S.G.m_i카드번호.
		AddChild(sprite1, String.format("card/frame%d.png",S.G.m_i카드번호));
		AddChild(sprite2, String.format("card/frame%d.png",S.G.m_i카드번호));
		AddChild(sprite3, String.format("card/frame%d.png",S.G.m_i카드번호));
		AddChild(sprite4, String.format("card/frame%d.png",S.G.m_i카드번호));
		
		sprite1.setScale(Card.POPUPSCALE);
		sprite2.setScale(Card.POPUPSCALE);
		sprite3.setScale(Card.POPUPSCALE);
		sprite4.setScale(Card.POPUPSCALE);
		
		// The popup is centered at (240, 340), half of 480 by 680.
		AddChildCenter(this, m_sprite팝업, 480/2, 680/2);
		
		AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);
		
		// The cards sit 86 units apart, at x = 70, 156, 242 and 328 inside the popup.
		AddChild(m_sprite팝업, sprite1, 70, 88);
		AddChild(m_sprite팝업, sprite2, 70 + 86, 88);
		AddChild(m_sprite팝업, sprite3, 70 + 172, 88);
		AddChild(m_sprite팝업, sprite4, 70 + 258, 88);
		
		AddChild(m_sprite팝업, m_spriteStar1, 32, -78);
		AddChild(m_sprite팝업, m_spriteStar2, 300, -78);
		
		// The second star pair starts hidden and is shown by fn_StarAction.
		AddChild(m_sprite팝업, m_spriteStar3, 32, -78).setVisible(false);
		AddChild(m_sprite팝업, m_spriteStar4, 300, -78).setVisible(false);
		
		for(int i = 1;i<15;i++) {
			m_animation1.addFrame(String.format("effect/eff_star%d.png",i));
			m_animation2.addFrame(String.format("effect/eff_star%d.png",i));
			m_animation3.addFrame(String.format("effect/eff_star%d.png",i));
			m_animation4.addFrame(String.format("effect/eff_star%d.png",i));
		}
		// Scale 0 keeps the popup and all its children hidden until onStart scales it to 1 over
		// 0.2 seconds.
		m_sprite팝업.setScale(0.0f);
		
		
	}
	
	@Override
	public void onPause() {
		// Pause and resume do nothing beyond this m_bStart check.
		if(!m_bStart) return;
	}
	
	@Override
	public void onResume() {
		if(!m_bStart) return;
		
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		// Only user 1 increments S.G.m_i총통; every user gets the sound.
		if(m_iUser == 1) {
			S.G.m_i총통++;
		}
		
		SoundPlayManager.fn_총통(m_iUser);
		
		m_sprite팝업.runAction(CCScaleTo.action(0.2f,1));
		
		// onEnd runs on this node's own timer rather than on a sprite action, so it fires 1.5
		// seconds after start whatever the looping stars are doing.
		runAction(CCSequence.actions(CCDelayTime.action(1.5f),CCCallFunc.action(this, "onEnd")));
		
		m_spriteStar1.setFlipX(true);
		m_spriteStar1.runAction(CCRepeatForever.action(m_animate1));
		m_spriteStar2.runAction(CCRepeatForever.action(m_animate2));
		
		// At 0.7 seconds the second star pair begins, out of step with the first pair.
		// fn_StarAction is looked up by this name string, so renaming it breaks the call.
		runAction(CCSequence.actions(CCDelayTime.action(0.7f),CCCallFunc.action(this, "fn_StarAction")));
	}

	public void fn_StarAction() {
		m_spriteStar3.setFlipX(true);
		m_spriteStar3.setVisible(true);
		m_spriteStar3.runAction(CCRepeatForever.action(m_animate3));
		m_spriteStar4.setVisible(true);
		m_spriteStar4.runAction(CCRepeatForever.action(m_animate4));
	}
}
