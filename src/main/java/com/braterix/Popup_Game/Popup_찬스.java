/*
 * Shows a popup with a title chosen by G.m_i찬스배수, a one-line message, two labelled buttons and
 * four looping star effects. The constructor parents everything under the box, starts the box at
 * scale 0 and fills four 14-frame animations. onEnter grows the box, starts the first pair of
 * stars, and schedules fn_StarAction 0.7 seconds later to reveal and start the second pair. The
 * second pair sits on the same spots as the first, so the two loops on each side run out of step.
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

public class Popup_찬스 extends Popup_Base
{
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G G = S.G;
    U U = S.U;    //유틸 클래스

    CCSprite m_sprite팝업 = MakeSprite("popup/box1.png");
    CCSprite m_sprite타이틀;

    CCSprite m_spriteStar1 = MakeSprite("effect/eff_star1.png");
    CCSprite m_spriteStar2 = MakeSprite("effect/eff_star1.png");

    CCSprite m_spriteStar3 = MakeSprite("effect/eff_star1.png");
    CCSprite m_spriteStar4 = MakeSprite("effect/eff_star1.png");



    /**
     * Each star gets its own animation and animate so that the four loops run independently;
     * frames are added in the constructor, which runs after these field initializers.
     */
    CCAnimation m_animation1 = CCAnimation.animation("Star1");
    CCAnimation m_animation2 = CCAnimation.animation("Star2");
    CCAnimation m_animation3 = CCAnimation.animation("Star3");
    CCAnimation m_animation4 = CCAnimation.animation("Star4");

    /**
     * Each pass of an animation lasts one second; onEnter and fn_StarAction wrap these in
     * CCRepeatForever so they loop.
     */
    CCAnimate m_animate1 = CCAnimate.action(1, m_animation1, false);
    CCAnimate m_animate2 = CCAnimate.action(1, m_animation2, false);
    CCAnimate m_animate3 = CCAnimate.action(1, m_animation3, false);
    CCAnimate m_animate4 = CCAnimate.action(1, m_animation4, false);



    public Popup_찬스(PopupListener listener)
    {
        super(0, 0, listener);


        m_spriteYes = MakeSprite("popup/pop_btn1.png");
        m_spriteNo = MakeSprite("popup/pop_btn1.png");


        // Only 2, 4 and 8 choose a title, e.g. 4 gives "popup/pop_title15.png"; any other value
        // leaves m_sprite타이틀 null.
        switch(G.m_i찬스배수)
        {
            case 2:
                m_sprite타이틀 = MakeSprite("popup/pop_title14.png");
                break;
            case 4:
                m_sprite타이틀 = MakeSprite("popup/pop_title15.png");
                break;
            case 8:
                m_sprite타이틀 = MakeSprite("popup/pop_title16.png");
                break;
            default:
                break;
        }



        AddChildCenter(this, m_sprite팝업, 240, 340);
        // Needed because the switch may leave the title unset, in which case the popup is shown
        // without one.
        if(m_sprite타이틀 != null)
            AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);


        AddChild(m_sprite팝업, MakeLabel("비디오를 시청하고 보너스를 받으세요.", 480, 28, CENTER, 24, ccWHITE3), 0, 62+42);


        AddChild(m_sprite팝업, m_spriteNo, 16, 178);
        AddChild(m_sprite팝업, m_spriteYes, 254, 178);

        AddChild(m_spriteNo, MakeLabel("안받기", 212, 34, CENTER, 30, ccc3(148,70,50)), 0, 8);
        // The right button's label is drawn in a different colour from the left one's.
        AddChild(m_spriteYes, MakeLabel("받기", 212, 34, CENTER, 30, ccc3(255,64,154)), 0, 8);


        AddChild(m_sprite팝업, m_spriteStar1, 32, -78);
        AddChild(m_sprite팝업, m_spriteStar2, 300, -78);

        // Stars 3 and 4 share the positions of stars 1 and 2 but stay hidden until fn_StarAction
        // shows them.
        AddChild(m_sprite팝업, m_spriteStar3, 32, -78).setVisible(false);
        AddChild(m_sprite팝업, m_spriteStar4, 300, -78).setVisible(false);


        // i runs from 1 to 14, so every animation gets the fourteen frames eff_star1.png through
        // eff_star14.png in order.
        for(int i=1;i<15;i++)
        {
            m_animation1.addFrame(String.format("effect/eff_star%d.png", i));
            m_animation2.addFrame(String.format("effect/eff_star%d.png", i));
            m_animation3.addFrame(String.format("effect/eff_star%d.png", i));
            m_animation4.addFrame(String.format("effect/eff_star%d.png", i));
        }


        // Zero scale hides the box and all its children until onEnter's scale action runs.
        m_sprite팝업.setScale(0);
    }

    @Override
    public void onKeyBack() { }

    @Override
    public void onEnter()
    {
        super.onEnter();

        m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1));

        // Flipping the left star mirrors it against the right one.
        m_spriteStar1.setFlipX(true);
        m_spriteStar1.runAction(CCRepeatForever.action(m_animate1));
        m_spriteStar2.runAction(CCRepeatForever.action(m_animate2));

        // CCCallFunc looks the method up by this name string, so renaming fn_StarAction without
        // changing the string breaks the delayed call.
        runAction(CCSequence.actions(CCDelayTime.action(0.7f), CCCallFunc.action(this, "fn_StarAction")));
    }

    /**
     * Run once, 0.7 seconds after onEnter; the left star is flipped to match star 1 and both stars
     * are made visible before their loops start.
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
