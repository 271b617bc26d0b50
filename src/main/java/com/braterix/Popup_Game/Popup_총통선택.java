/*
 * Works out a money amount from the game's scale and per-point stake, shows it under a fixed title
 * with two labelled buttons, and plays four looping star effects. The constructor computes the
 * amount, builds and parents all sprites under the box at scale 0, and fills four 14-frame
 * animations. onEnter grows the box and starts the first pair of stars, then schedules
 * fn_StarAction 0.7 seconds later to reveal and start the second pair at the same spots.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Popup_총통선택 extends Popup_Base
{
    /**
     * These are copied from S at construction, so the amount below uses whatever G holds when the
     * popup is created.
     */
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G G = S.G;
    U U = S.U;    //유틸 클래스

    CCSprite m_sprite팝업 = MakeSprite("popup/box1.png");

    CCSprite m_sprite타이틀 = MakeSprite("popup/pop_title12.png");

    CCSprite m_spriteStar1 = MakeSprite("effect/eff_star1.png");
    CCSprite m_spriteStar2 = MakeSprite("effect/eff_star1.png");

    CCSprite m_spriteStar3 = MakeSprite("effect/eff_star1.png");
    CCSprite m_spriteStar4 = MakeSprite("effect/eff_star1.png");


    CCAnimation m_animation1 = CCAnimation.animation("Star1");
    CCAnimation m_animation2 = CCAnimation.animation("Star2");
    CCAnimation m_animation3 = CCAnimation.animation("Star3");
    CCAnimation m_animation4 = CCAnimation.animation("Star4");

    CCAnimate m_animate1 = CCAnimate.action(1, m_animation1, false);
    CCAnimate m_animate2 = CCAnimate.action(1, m_animation2, false);
    CCAnimate m_animate3 = CCAnimate.action(1, m_animation3, false);
    CCAnimate m_animate4 = CCAnimate.action(1, m_animation4, false);


    public Popup_총통선택(PopupListener listener)
    {
        super(0, 0, listener);

        // Worked example: an m_lScale of 2 gives an lPoint of 14, and a stake of 100 then gives an
        // lPrice of 1400 before G.fn_획득가능금액 adjusts it.
        long lPoint = G.m_유저게임매니저.m_lScale;
        lPoint = 7 * lPoint;
        long lPrice = G.m_i점당판돈 * lPoint;
        lPrice = G.fn_획득가능금액(lPrice);


        m_spriteYes = MakeSprite("popup/pop_btn1.png");
        m_spriteNo = MakeSprite("popup/pop_btn1.png");

        AddChildCenter(this, m_sprite팝업, 240, 340);


        AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);


        // The amount line below sits under this "스톱 시" caption, next to the "스톱" label on the left
        // button.
        AddChild(m_sprite팝업, MakeLabel("스톱 시", 480, 24, CENTER, 20, ccWHITE3), 0, 94);
        // The amount is formatted by G.fn_머니스트링 and prefixed with "+ ".
        AddChild(m_sprite팝업, MakeLabel(String.format("+ %s", G.fn_머니스트링(lPrice)), 480, 28, CENTER, 24, ccWHITE3), 0, 120);






        AddChild(m_sprite팝업, m_spriteNo, 16, 178);
        AddChild(m_sprite팝업, m_spriteYes, 254, 178);

        AddChild(m_spriteNo, MakeLabel("스톱", 212, 34, CENTER, 30, ccc3(148,70,50)), 0, 8);
        AddChild(m_spriteYes, MakeLabel("계속", 212, 34, CENTER, 30, ccc3(148,70,50)), 0, 8);


        AddChild(m_sprite팝업, m_spriteStar1, 32, -78);
        AddChild(m_sprite팝업, m_spriteStar2, 300, -78);

        // Hidden at first; fn_StarAction reveals these on the same positions as stars 1 and 2.
        AddChild(m_sprite팝업, m_spriteStar3, 32, -78).setVisible(false);
        AddChild(m_sprite팝업, m_spriteStar4, 300, -78).setVisible(false);


        // Each of the four animations receives frames eff_star1.png through eff_star14.png, since
        // i stops before 15.
        for(int i=1;i<15;i++)
        {
            m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
            m_animation2.addFrame(String.format("effect/eff_star%d.png", i));
            m_animation3.addFrame(String.format("effect/eff_star%d.png", i));
            m_animation4.addFrame(String.format("effect/eff_star%d.png", i));
        }



        // Hidden at zero scale until onEnter grows the box and everything under it to full size in
        // 0.2 seconds.
        m_sprite팝업.setScale(0);
    }

    /**
     * Empty override, so the back key does nothing here.
     */
    @Override
    public void onKeyBack() { }

    @Override
    public void onEnter()
    {
        super.onEnter();

        m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1));

        m_spriteStar1.setFlipX(true);
        m_spriteStar1.runAction(CCRepeatForever.action(m_animate1));
        m_spriteStar2.runAction(CCRepeatForever.action(m_animate2));

        // The method is found by its name string, so the string and the method name must change
        // together.
        runAction(CCSequence.actions(CCDelayTime.action(0.7f), CCCallFunc.action(this, "fn_StarAction")));
    }

    /**
     * Called once by the delayed CCCallFunc; the left star is flipped to mirror the right one, as
     * star 1 is.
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
