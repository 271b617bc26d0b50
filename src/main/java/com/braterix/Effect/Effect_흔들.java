/*
 * Pops up a box with a title and three given cards, with twinkling stars at its top corners. The
 * constructor builds the whole box at scale 0. onStart plays the sound, grows the box to full size
 * in 0.2 s and schedules two timed callbacks on this node: fn_StarAction at 0.7 s and onEnd at 1.5
 * s. Stars 1 and 2 loop from the start. Stars 3 and 4 stay hidden until fn_StarAction shows them
 * at the same spots and loops them too.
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

public class Effect_흔들 extends Effect_Base
{
	CCSprite        m_sprite팝업;
	CCSprite        m_sprite타이틀;
	
	CCSprite        m_spriteStar1;
	CCSprite        m_spriteStar2;
	CCSprite        m_spriteStar3;
	CCSprite        m_spriteStar4;
	
	CCAnimation     m_animation1;
	CCAnimation     m_animation2;
	CCAnimation     m_animation3;
	CCAnimation     m_animation4;
	
	CCAnimate       m_animate1;
	CCAnimate       m_animate2;
	CCAnimate       m_animate3;
	CCAnimate       m_animate4;
	
	int             m_iUser;
	
	public Effect_흔들(int iuser,int iCardNum1 ,int iCardNum2,int iCardNum3, Listener listener)
	{
		m_sprite팝업 = MakeSprite("popup/box1.png");
		m_sprite타이틀 = MakeSprite("popup/pop_title10.png");
		
		m_spriteStar1 = MakeSprite("effect/eff_star1.png");
		m_spriteStar2 = MakeSprite("effect/eff_star1.png");
		m_spriteStar3 = MakeSprite("effect/eff_star1.png");
		m_spriteStar4 = MakeSprite("effect/eff_star1.png");
		
		m_animation1 = CCAnimation.animation("Star1");
		m_animation2 = CCAnimation.animation("Star2");
		m_animation3 = CCAnimation.animation("Star3");
		m_animation4 = CCAnimation.animation("Star4");
		
		m_animate1 = CCAnimate.action(1.0f,m_animation1,false);
		m_animate2 = CCAnimate.action(1.0f,m_animation2,false);
		m_animate3 = CCAnimate.action(1.0f,m_animation3,false);
		m_animate4 = CCAnimate.action(1.0f,m_animation4,false);
		
		m_Listener = listener;
		m_iUser = iuser;
		
		CCSprite spriteCard1 = MakeSprite(Card.GetFileName(iCardNum1) );
		CCSprite spriteCard2 = MakeSprite(Card.GetFileName(iCardNum2) );
		CCSprite spriteCard3 = MakeSprite(Card.GetFileName(iCardNum3) );

		// All three cards get the same frame image name, built from S.G.m_i카드번호.
		AddChild(spriteCard1,String.format("card/frame%d.png",S.G.m_i카드번호));
		AddChild(spriteCard2,String.format("card/frame%d.png",S.G.m_i카드번호));
		AddChild(spriteCard3,String.format("card/frame%d.png",S.G.m_i카드번호));

		spriteCard1.setScale(Card.POPUPSCALE);
		spriteCard2.setScale(Card.POPUPSCALE);
		spriteCard3.setScale(Card.POPUPSCALE);

		AddChildCenter(this, m_sprite팝업, 240,340);
		AddChild(m_sprite팝업, m_sprite타이틀,0,6);
		// The cards sit 86 units apart (114, 200, 286) in one row. Their positions and the star
		// positions are relative to the popup, so they scale in with it.
		AddChild(m_sprite팝업, spriteCard1,114,88);
		AddChild(m_sprite팝업, spriteCard2,200,88);
		AddChild(m_sprite팝업, spriteCard3,286,88);
		
		AddChild(m_sprite팝업, m_spriteStar1,32,-78);
		AddChild(m_sprite팝업, m_spriteStar2,300,-78);
		AddChild(m_sprite팝업, m_spriteStar3,32,-78).setVisible(false);
		AddChild(m_sprite팝업, m_spriteStar4,300,-78).setVisible(false);

		// One loop feeds the same 14 frames, eff_star1 to eff_star14, to all four animations.
		for (int i = 1; i < 15; i++)
		{
			m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation2.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation3.addFrame(String.format("effect/eff_star%d.png", i));
			m_animation4.addFrame(String.format("effect/eff_star%d.png", i));
		}
		
		// Scale 0 hides the popup and every child until onStart grows it.
		m_sprite팝업.setScale(0);
	}
	
	@Override
	public void onPause()
	{
		if (!m_bStart)
		{
			return;
		}
	}
	
	@Override
	public void onResume()
	{
		if (!m_bStart)
		{
			return;
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_흔들기(m_iUser);
		
		m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1.0f));
		// onEnd is timed on this node and not on the popup. It fires 1.5 s after start,
		// independent of the star loops, which repeat forever.
		runAction(CCSequence.actions(CCDelayTime.action(1.5f),CCCallFunc.action(this, "onEnd")));

		m_spriteStar1.setFlipX(true);
		m_spriteStar1.runAction(CCRepeatForever.action(m_animate1));
		m_spriteStar2.runAction(CCRepeatForever.action(m_animate2));
		runAction(CCSequence.actions(CCDelayTime.action(0.7f), CCCallFunc.action(this, "fn_StarAction")));
	}
	
	/**
	 * Runs 0.7 s after start, so the second pair's loop is offset from the first. Star 3 is
	 * flipped like star 1, so each side keeps a mirrored pair.
	 */
	public void fn_StarAction()
	{
		m_spriteStar3.setFlipX(true);
		m_spriteStar3.setVisible(true);
		m_spriteStar3.runAction(CCRepeatForever.action(m_animate3));
		m_spriteStar4.setVisible(true);
		m_spriteStar4.runAction(CCRepeatForever.action(m_animate4));
	}
}
