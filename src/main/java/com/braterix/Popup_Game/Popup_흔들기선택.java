/*
 * Shows three given cards in a row under a title, with two labelled buttons below them, and grows
 * the box into view when entered. The cards are only for display, while the inherited m_spriteYes
 * and m_spriteNo are plain button images labelled "흔들기" and "아니오". All sprites are parented under
 * the box, so the single scale action in onEnter reveals them together.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.nodes.CCSprite;

public class Popup_흔들기선택 extends Popup_Base
{
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G G = S.G;
    U U = S.U;    //유틸 클래스

    CCSprite m_sprite팝업 = MakeSprite("popup/box1.png");

    CCSprite m_sprite타이틀 = MakeSprite("popup/pop_title9.png");

    public Popup_흔들기선택(int iCardNum1, int iCardNum2, int iCardNum3, PopupListener listener)
    {
        super(0, 0, listener);

        // Card sprites are built from the three card numbers in argument order, so card1 ends up
        // on the left and card3 on the right.
        CCSprite card1 = MakeSprite(Card.GetFileName(iCardNum1));
        CCSprite card2 = MakeSprite(Card.GetFileName(iCardNum2));
        CCSprite card3 = MakeSprite(Card.GetFileName(iCardNum3));
        // Each card gets the frame chosen by G.m_i카드번호 before it is scaled and placed.
        AddChild(card1, String.format("card/frame%d.png", S.G.m_i카드번호));
        AddChild(card2, String.format("card/frame%d.png", S.G.m_i카드번호));
        AddChild(card3, String.format("card/frame%d.png", S.G.m_i카드번호));
        card1.setScale(0.6f);
        card2.setScale(0.6f);
        card3.setScale(0.6f);


        m_spriteYes = MakeSprite("popup/pop_btn1.png");
        m_spriteNo = MakeSprite("popup/pop_btn1.png");


        AddChildCenter(this, m_sprite팝업, 240, 340);


        AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);


        // The cards are 70 apart, with the middle one at x 210.
        AddChild(m_sprite팝업, card1, 140, 74);
        AddChild(m_sprite팝업, card2, 210, 74);
        AddChild(m_sprite팝업, card3, 280, 74);


        AddChild(m_sprite팝업, m_spriteNo, 16, 178);
        AddChild(m_sprite팝업, m_spriteYes, 254, 178);

        // The labels are black, unlike the coloured button labels used in some other popups.
        AddChild(m_spriteNo, MakeLabel("아니오", 212, 34, CENTER, 30, ccBLACK3), 0, 8);
        AddChild(m_spriteYes, MakeLabel("흔들기", 212, 34, CENTER, 30, ccBLACK3), 0, 8);


        // Starting at zero hides the box and its children until onEnter grows it to scale 1 over
        // 0.2 seconds.
        m_sprite팝업.setScale(0);
    }

    /**
     * Empty override, so pressing back has no effect while this popup is open.
     */
    @Override
    public void onKeyBack() { }

    @Override
    public void onEnter()
    {
        super.onEnter();

        m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1));
    }
}
