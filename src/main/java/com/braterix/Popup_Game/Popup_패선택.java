/*
 * Shows a popup whose two choices are the cards themselves: the sprite for iCardNum1 becomes
 * m_spriteYes and the one for iCardNum2 becomes m_spriteNo. Both get the current frame and sit
 * side by side at 0.8 scale under a title, and the box grows from scale 0 when the popup is
 * entered.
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

public class Popup_패선택 extends Popup_Base
{
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G G = S.G;
    U U = S.U;    //유틸 클래스

    CCSprite m_sprite팝업 = MakeSprite("popup/box1.png");

    CCSprite m_sprite타이틀 = MakeSprite("popup/pop_title6.png");


    public Popup_패선택(int iCardNum1, int iCardNum2, PopupListener listener)
    {
        super(0, 0, listener);

        m_spriteYes = MakeSprite(Card.GetFileName(iCardNum1));
        m_spriteNo = MakeSprite(Card.GetFileName(iCardNum2));
        // The frame path comes from G.m_i카드번호 and is attached before the cards are placed in the
        // box.
        AddChild(m_spriteYes, String.format("card/frame%d.png", S.G.m_i카드번호));
        AddChild(m_spriteNo, String.format("card/frame%d.png", S.G.m_i카드번호));



        AddChildCenter(this, m_sprite팝업, 240, 340);


        AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);


        // AddChild returns the added node, so the 0.8 scale applies to each card; their x
        // positions are 128 apart.
        AddChild(m_sprite팝업, m_spriteYes, 136, 88).setScale(0.8f);
        AddChild(m_sprite팝업, m_spriteNo, 264, 88).setScale(0.8f);



        // Zero scale keeps the popup hidden until onEnter's 0.2-second scale action.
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
