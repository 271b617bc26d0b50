/*
 * Builds one card as a scene node: the face sprite with a skin frame on it, a back sprite, a drop
 * shadow, animated marker sprites, a disabled overlay and a small info box with a label. The
 * constructor turns the card number into a group ID and category flags, and later code reads those
 * public fields. The Show/Hide methods only switch visibility or scale. ShowCardAttr rebuilds the
 * marker state from the per-round flags that Init clears. When the global skin index has changed
 * since construction, fn_카드스킨이미지세팅 reloads the back and frame textures.
 */
package com.braterix.Game;

import com.ace.Framework.Node_Base;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class Card extends Node_Base{
	/**
	 * Scale factors passed to setScale by the ShowCard* size methods; 1.0 keeps the 102x158
	 * content size, so LARGESCALE gives about 68x105.
	 */
	final static public float XLARGESCALE = 1.0f;
	final static public float LARGESCALE = 0.665f;
	final static public float MIDDLESCALE = 0.576f;
	final static public float SMALLSCALE = 0.442f;
	final static public float MINIVIEWSCALE = 0.47f;
	final static public float POPUPSCALE = 0.8f;

	/**
	 * Unscaled card size, used for the content size and for the shadow layer.
	 */
	final static public int H_WIDTH = 102;
	final static public int H_HEIGHT = 158;

	CCSprite m_spriteCard;
	/**
	 * Field initializers run before the constructor body, so the back texture uses the same
	 * S.G.m_i카드번호 value that the constructor then stores in m_iCardSkin.
	 */
	CCSprite m_spriteBack = MakeSprite(String.format("card/back%d.png", S.G.m_i카드번호));
	CCSprite m_spriteFrame;
	CCSprite m_spriteBeginMark= MakeSprite("card/mark_enable.png");
	CCSprite m_spriteEndMark	= MakeSprite("card/mark_disable.png");
	CCSprite m_spriteBombMark 	= MakeSprite("card/mark_bomb.png");
	CCSprite m_spriteShakeMark = MakeSprite("card/mark_shake.png");
	CCSprite m_spriteDisable = MakeSprite("card/blind.png");
	
	/**
	 * Black at alpha 50 of 255, so the shadow is faint. It is placed at an offset of (30, 40) and
	 * starts hidden.
	 */
	CCColorLayer m_layerShadow = MakeColorLayer(ccc4(0, 0, 0, 50), H_WIDTH, H_HEIGHT);
	CCColorLayer m_layerInfo = MakeColorLayer(ccBLACK4, 50, 50);
	CCLabel m_label = MakeLabel("1", 50, 50, CENTER, 30, ccWHITE3);

	/**
	 * m_iCardNum is the 1..54 card number that picks the face image; m_iCardID is the group it
	 * belongs to, set by the constructor switch.
	 */
	public int m_iCardNum;
	public int m_iCardID;
	public boolean m_bEnable = true;

	/**
	 * Per-round state flags. ShowCardAttr and CardLargeAttr read them, and Init clears them.
	 */
	public boolean m_bBeginPae;
	public boolean m_bEndPae;
	public boolean m_bThreePae;
	public boolean m_bSpecialBomb;
	public boolean m_bMainMission;
	public boolean m_bSubMission;



	/**
	 * Fixed category flags and the m_iPeeScore value, set once by the constructor and never reset
	 * by Init.
	 */
	public boolean m_bGwang;
	public boolean m_bFive;
	public boolean m_bHongdan;
	public boolean m_bPee;
	public int m_iPeeScore;
	public boolean m_bTen;
	public boolean m_bGodori;
	public boolean m_bChodan;
	public boolean m_bChungdan;
	public boolean m_bBiGwang;
	
	public boolean m_bBonusPee;
	public boolean m_bBombPee;
	
	public int m_iCardSkin;

	public Card(int iCardNum){
		m_iCardNum = iCardNum;
		m_iCardSkin = S.G.m_i카드번호;
		setContentSize(H_WIDTH ,H_HEIGHT);

		m_spriteCard = MakeSprite(GetFileName(iCardNum));
		m_spriteFrame = MakeSprite(String.format("card/frame%d.png", S.G.m_i카드번호));

		m_layerShadow.setVisible(false);
		m_spriteBack.setVisible(false);
		m_layerInfo.setVisible(false);

		AddChild(this, m_layerShadow, 30, 40);
		AddChild(this, m_spriteCard, 0, 0);
		// The frame is a child of the face sprite, so ShowCardBack hiding the face also hides the
		// frame.
		AddChild(m_spriteCard, m_spriteFrame);

		AddChild(this, m_spriteDisable, 0, 0);

		AddChild(this, m_spriteBeginMark, 0,0);
		AddChild(this, m_spriteEndMark, 0,0);
		AddChildCenter(this, m_spriteBombMark, 52, 26);
		AddChildCenter(this, m_spriteShakeMark, 52, 26);

		AddChild(this, m_spriteBack, 0, 0);

		AddChild(this, m_layerInfo, 52, 108);
		// The label sits inside the info layer, so toggling m_layerInfo shows or hides the label
		// with it.
		AddChild(m_layerInfo, m_label, 0, 0);

		// All marker sprites and the disabled overlay start hidden.
		HideCardAttr();

		// For numbers 1..48 each run of four shares a group ID, (n-1)/4+1, so 45..48 all give 12.
		// Numbers 49, 50, 51, 53 and 54 give group 13 with bonus flags, and 52 gives group 14. Any
		// other number matches no case and leaves the group ID at 0 with every flag false.
		switch(m_iCardNum){
		case 1:
			m_iCardID = 1;
			m_bGwang = true;
			break;
		case 2:
			m_iCardID = 1;
			m_bFive = true;
			m_bHongdan = true;
			break;
		case 3:
			m_iCardID = 1;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 4:
			m_iCardID = 1;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 5:
			m_iCardID = 2;
			m_bTen = true;
			m_bGodori = true;
			break;
		case 6:
			m_iCardID = 2;
			m_bFive = true;
			m_bHongdan = true;
			break;
		case 7:
			m_iCardID = 2;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 8:
			m_iCardID = 2;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 9:
			m_iCardID = 3;
			m_bGwang = true;
			break;
		case 10:
			m_iCardID = 3;
			m_bFive = true;
			m_bHongdan = true;
			break;
		case 11:
			m_iCardID = 3;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 12:
			m_iCardID = 3;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 13:
			m_iCardID = 4;
			m_bTen = true;
			m_bGodori = true;
			break;
		case 14:
			m_iCardID = 4;
			m_bFive = true;
			m_bChodan = true;
			break;
		case 15:
			m_iCardID = 4;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 16:
			m_iCardID = 4;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 17:
			m_iCardID = 5;
			m_bTen = true;
			break;
		case 18:
			m_iCardID = 5;
			m_bFive = true;
			m_bChodan = true;
			break;
		case 19:
			m_iCardID = 5;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 20:
			m_iCardID = 5;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 21:
			m_iCardID = 6;
			m_bTen = true;
			break;
		case 22:
			m_iCardID = 6;
			m_bFive = true;
			m_bChungdan = true;
			break;
		case 23:
			m_iCardID = 6;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 24:
			m_iCardID = 6;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 25:
			m_iCardID = 7;
			m_bTen = true;
			break;
		case 26:
			m_iCardID = 7;
			m_bFive = true;
			m_bChodan = true;
			break;
		case 27:
			m_iCardID = 7;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 28:
			m_iCardID = 7;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 29:
			m_iCardID = 8;
			m_bGwang = true;
			break;
		case 30:
			m_iCardID = 8;
			m_bTen = true;
			m_bGodori = true;
			break;
		case 31:
			m_iCardID = 8;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 32:
			m_iCardID = 8;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 33:
			// Number 33 gets m_iPeeScore 2 together with m_bTen, while m_bPee stays false.
			m_iCardID = 9;
			m_bTen = true;
			m_iPeeScore = 2;
			break;
		case 34:
			m_iCardID = 9;
			m_bFive = true;
			m_bChungdan = true;
			break;
		case 35:
			m_iCardID = 9;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 36:
			m_iCardID = 9;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 37:
			m_iCardID = 10;
			m_bTen = true;
			break;
		case 38:
			m_iCardID = 10;
			m_bFive = true;
			m_bChungdan = true;
			break;
		case 39:
			m_iCardID = 10;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 40:
			m_iCardID = 10;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 41:
			m_iCardID = 11;
			m_bGwang = true;
			break;
		case 42:
			m_iCardID = 11;
			m_bPee = true;
			m_iPeeScore = 2;
			break;
		case 43:
			m_iCardID = 11;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 44:
			m_iCardID = 11;
			m_bPee = true;
			m_iPeeScore = 1;
			break;
		case 45:
			m_iCardID = 12;
			m_bGwang = true;
			m_bBiGwang = true;
			break;
		case 46:
			m_iCardID = 12;
			m_bTen = true;
			break;
		case 47:
			m_iCardID = 12;
			m_bFive = true;
			break;
		case 48:
			m_iCardID = 12;
			m_bPee = true;
			m_iPeeScore = 2;
			break;
		case 49:
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 2;
			break;
		case 50:
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 2;
			break;
		case 51:
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 3;
			break;
		case 52:
			m_iCardID = 14;
			m_bBombPee = true;
			break;
		case 53:
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 3;
			break;
		case 54:
			m_iCardID = 13;
			m_bPee = true;
			m_bBonusPee = true;
			m_iPeeScore = 2;
			break;
		}
	}
	
	
	/**
	 * Clears only the per-round flags and hides markers and the info box. Category flags,
	 * back/shadow visibility and scale stay as they were.
	 */
	public void Init(){
		m_bEnable = true;

		m_bBeginPae 	 = false;
		m_bEndPae 	 = false;
		m_bThreePae = false;
		m_bSpecialBomb = false;
		m_bMainMission = false;
		m_bSubMission = false;

		HideCardAttr();
		HideCardInfo();
	}

	/**
	 * %02d pads to two digits: card 7 gives "card/07.png" and card 54 gives "card/54.png". The
	 * face path does not depend on the skin.
	 */
	public static String GetFileName(int iCardNum){ return String.format("card/%02d.png", iCardNum); }
	public String GetCurrentFileName(){ return String.format("card/%02d.png", m_iCardNum); }

	// 터치 확인
	public boolean TouchCheck(float x, float y){
		return Cocos2dManager.TouchCheck(this, x, y);
	}

	// 카드 그림자 셋팅
	public void ShowCardShadow(){
		m_layerShadow.setVisible(true);		
	}
	public void HideCardShadow(){
		m_layerShadow.setVisible(false);		
	}
	
	// 카드 뒷면 셋팅
	public void ShowCardBack(){
		m_spriteCard.setVisible(false);
		m_spriteBack.setVisible(true);
	}
	public void HideCardBack(){
		m_spriteBack.setVisible(false);
		m_spriteCard.setVisible(true);
	}

	// 카드 속성 마크 표시
	public void ShowCardAttr(){

		// Stops running repeat-forever actions first, so calling ShowCardAttr again does not stack
		// animations on the same sprite.
		HideCardAttr();

		// Begin wins over end when both flags are set.
		if(m_bBeginPae){
			m_spriteBeginMark.setVisible(true);
			ActionBeginMark();
		}
		else if(m_bEndPae){
			m_spriteEndMark.setVisible(true);
			ActionEndMark();
		}

		// A three-card state replaces the begin/end mark: the bomb mark if the card is enabled,
		// the shake mark if not.
		if(m_bThreePae){
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);

			if(m_bEnable){
				m_spriteBombMark.setVisible(true);
				ActionBombMark();
			}
			else{
				m_spriteShakeMark.setVisible(true);
				ActionShakeMark();
			}
		}

		// Special bomb also clears begin/end and shows the bomb mark. With m_bThreePae true and
		// m_bEnable false, both the shake and bomb marks end up visible.
		if(m_bSpecialBomb){
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);

			m_spriteBombMark.setVisible(true);
			ActionBombMark();
		}

		if(!m_bEnable){
			m_spriteDisable.setVisible(true);
		}
	}

	public void HideCardAttr(){
		m_spriteBeginMark.setVisible(false);
		m_spriteBeginMark.stopAllActions();
		m_spriteEndMark.setVisible(false);
		m_spriteEndMark.stopAllActions();
		m_spriteBombMark.setVisible(false);
		m_spriteBombMark.stopAllActions();
		m_spriteShakeMark.setVisible(false);
		m_spriteShakeMark.stopAllActions();

		m_spriteDisable.setVisible(false);	
	}
	
	/**
	 * Hides the markers without stopping their actions and leaves the disabled overlay as it is,
	 * so CardLargeAttr can show them again with their animations still running.
	 */
	public void CardMiniAttr(){
		m_spriteBeginMark.setVisible(false);
		m_spriteEndMark.setVisible(false);
		m_spriteBombMark.setVisible(false);
		m_spriteShakeMark.setVisible(false);
	}
	
	/**
	 * Same rules as ShowCardAttr, but it only switches visibility. It neither restarts animations
	 * nor touches the disabled overlay, so it expects ShowCardAttr to have run before.
	 */
	public void CardLargeAttr(){
		if(m_bBeginPae){
			m_spriteBeginMark.setVisible(true);
		}
		else if(m_bEndPae){
			m_spriteEndMark.setVisible(true);
		}

		if(m_bThreePae){
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);

			if(m_bEnable){
				m_spriteBombMark.setVisible(true);
			}
			else{
				m_spriteShakeMark.setVisible(true);
			}
		}

		if(m_bSpecialBomb){
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);

			m_spriteBombMark.setVisible(true);
		}
	}

	// 카드 정보 셋팅
	public void ShowCardInfo(){
		m_layerInfo.setVisible(true);
	}

	public void HideCardInfo(){
		m_layerInfo.setVisible(false);
	}

	/**
	 * Changes only the text; colours and visibility stay as set by the last Show*Info call.
	 */
	public void SetCardScoreInfo(String cardScoreInfo){
		m_label.setString(cardScoreInfo);		
	}
	
	/**
	 * White text on black; ShowCardScoreInfo uses the inverse, black on white.
	 */
	public void ShowCardCountInfo(String countInfo){
		m_layerInfo.setColor(ccColor3B.ccBLACK);
		m_label.setColor(ccColor3B.ccWHITE);
		m_label.setString(countInfo);
		m_layerInfo.setVisible(true);
	}	
	
	public void ShowCardScoreInfo(String cardScoreInfo){
		m_layerInfo.setColor(ccColor3B.ccWHITE);
		m_label.setColor(ccColor3B.ccBLACK);
		m_label.setString(cardScoreInfo);
		m_layerInfo.setVisible(true);
	}

	// 카드 크기 지정
	public void ShowCardXLarge(){
		setScale(XLARGESCALE);
	}
	public void ShowCardLarge(){
		setScale(LARGESCALE);
	}

	public void ShowCardMiddle(){
		setScale(MIDDLESCALE);
	}

	public void ShowCardSmall(){
		setScale(SMALLSCALE);
	}
	
	public void ShowCardMiniview(){
		setScale(MINIVIEWSCALE);
	}

	public void ActionBeginMark(){
		CCFadeIn fadein = CCFadeIn.action(1.0f); 
		CCFadeOut fadeout = CCFadeOut.action(1.0f); 
		CCSequence fadeInOut = CCSequence.actions(fadein, fadeout);
		CCRepeatForever repeat = CCRepeatForever.action(fadeInOut);
		// Opacity starts at 0 so the first 1 s fade-in begins fully transparent; one cycle lasts 2
		// s.
		m_spriteBeginMark.setOpacity(0);
		m_spriteBeginMark.runAction(repeat);
	}

	public void ActionEndMark(){
		CCFadeIn fadein = CCFadeIn.action(1.0f); 
		CCFadeOut fadeout = CCFadeOut.action(1.0f); 
		CCSequence fadeInOut = CCSequence.actions(fadein, fadeout);
		CCRepeatForever repeat = CCRepeatForever.action(fadeInOut);
		m_spriteEndMark.setOpacity(0);
		m_spriteEndMark.runAction(repeat);
	}

	public void ActionBombMark(){
		// Shrinks to 0.6 over 1 s and grows back to 1.0 over 1 s, forever.
		CCScaleTo scaleDown = CCScaleTo.action(1.0f, 0.6f);
		CCScaleTo scaleUp = CCScaleTo.action(1.0f, 1.0f);
		CCSequence scaling = CCSequence.actions(scaleDown, scaleUp);
		CCRepeatForever repeat = CCRepeatForever.action(scaling);
		m_spriteBombMark.runAction(repeat);
	}

	public void ActionShakeMark(){
		// The first swing goes from the current angle to +30 degrees; after that each 1 s step
		// sweeps 60 degrees between +30 and -30.
		CCRotateTo rotRight = CCRotateTo.action(1.0f, 30);
		CCRotateTo rotLeft = CCRotateTo.action(1.0f, -30);
		CCSequence shaking = CCSequence.actions(rotRight, rotLeft);
		CCRepeatForever repeat = CCRepeatForever.action(shaking);
		m_spriteShakeMark.runAction(repeat);
	}
	
	/**
	 * Only the back and frame textures depend on the skin, so the face sprite is left alone.
	 */
	public void fn_카드스킨이미지세팅(){
		if( m_iCardSkin != S.G.m_i카드번호 ){  // 기존 스킨과 변경할 스킨이 같으면 안하고 다르면 변경함
			m_iCardSkin = S.G.m_i카드번호;
			ChangeSpriteTexture(m_spriteBack, String.format("card/back%d.png", S.G.m_i카드번호));
			ChangeSpriteTexture(m_spriteFrame, String.format("card/frame%d.png", S.G.m_i카드번호));
		}
	}

}
