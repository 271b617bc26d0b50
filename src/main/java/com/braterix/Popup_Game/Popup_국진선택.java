/*
 * Builds a popup that shows one fixed card above two labelled buttons and grows into view when it
 * is entered. The constructor creates every sprite and parents them all under the box sprite, so
 * the card and buttons scale with it; onEnter then animates the box from scale 0 to full size.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.nodes.CCSprite;

public class Popup_국진선택 extends Popup_Base
{
    /**
     * These hold whatever S has at construction time, so each popup keeps the references that were
     * current when it was created.
     */
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G G = S.G;
    U U = S.U;    //유틸 클래스

    CCSprite m_sprite팝업 = MakeSprite("popup/box1.png");

    CCSprite m_sprite타이틀 = MakeSprite("popup/pop_title11.png");

    public Popup_국진선택(PopupListener listener)
    {
        super(0, 0, listener);

        CCSprite cardSprite = MakeSprite("card/33.png");
        // The frame image is picked by G.m_i카드번호, so a value of 2 gives "card/frame2.png"; it is
        // attached to the card before the card is placed in the box.
        AddChild(cardSprite, String.format("card/frame%d.png", S.G.m_i카드번호));
        cardSprite.setScale(0.6f);


        m_spriteYes = MakeSprite("popup/pop_btn1.png");
        m_spriteNo = MakeSprite("popup/pop_btn1.png");


        AddChildCenter(this, m_sprite팝업, 240, 340);


        AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);



        AddChild(m_sprite팝업, cardSprite, 210, 80);



        AddChild(m_sprite팝업, m_spriteNo, 16, 178);
        AddChild(m_sprite팝업, m_spriteYes, 254, 178);

        // The left button carries "열끗" and the right button "쌍피"; each label sits inside its
        // button sprite, not inside the box.
        AddChild(m_spriteNo, MakeLabel("열끗", 212, 34, CENTER, 30, ccc3(148,70,50)), 0, 8);
        AddChild(m_spriteYes, MakeLabel("쌍피", 212, 34, CENTER, 30, ccc3(148,70,50)), 0, 8);


        // Starting at zero keeps the whole popup invisible until onEnter grows it to scale 1 over
        // 0.2 seconds.
        m_sprite팝업.setScale(0);
    }

    @Override
    public void onKeyBack() { }

    @Override
    public void onEnter()
    {
        super.onEnter();

        m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1));
    }
}
