/*
 * Builds the end-of-game result popup from the global state in G: a title chosen by outcome flags,
 * a signed money amount, and a score and multiplier breakdown. The constructor builds every node,
 * shows the popup at scale zero on page 1, and fills both breakdown labels in advance with fn_점수
 * and fn_배수. onEnter plays the win or loss sound, grows the box, and schedules fn_New마크액션 when a
 * new record mark exists. The touch handlers flip m_iPage between the amount page (1) and the
 * breakdown page (2) by toggling visibility. They close normally, or with Popup.BUTTON_SPECIAL
 * when the 밀기 button is used.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Game.UserOpenedSlot;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임결과 extends Popup_Base
{
	AppStartActivity	MainActivity 	= S.MainActivity;
	SceneManager		SceneManager 	= S.SceneManager;
	G					G 				= S.G;
	U					U				= S.U;
	
	CCSprite		m_sprite팝업 = MakeSprite("popup/box1.png");  
	CCSprite		m_sprite타이틀;  
	CCLabel			m_label금액 = MakeLabel("", 480, 34, CENTER, 30, ccWHITE3);
	/**
	 * Created only when G.m_b최고획득금액 is set; otherwise it stays null, and every later use checks
	 * for that.
	 */
	CCSprite		m_spriteNew;  
	CCLabel			m_label점수 = MakeLabel("", 328, 42, CENTER, 16, ccWHITE3);
	CCLabel			m_label배수 = MakeLabel("", 328, 42, CENTER, 16, ccWHITE3);
	/**
	 * Created only when the user won and the computer is not bankrupt, so the touch handlers check
	 * it for null.
	 */
	CCSprite		m_sprite밀기;  
	CCSprite		m_sprite확인;  
	/**
	 * Each ON sprite is added as a child of its gray OFF sprite, so hiding ON reveals the gray
	 * arrow underneath and marks that direction as unavailable.
	 */
	CCSprite		m_sprite이전OFF = MakeSprite("popup/btn_prev_gray.png");
	CCSprite		m_sprite이전ON = MakeSprite("popup/btn_prev.png");
	CCSprite		m_sprite다음OFF = MakeSprite("popup/btn_next_gray.png");  
	CCSprite		m_sprite다음ON = MakeSprite("popup/btn_next.png");		
	
	
	/**
	 * 1 shows the money amount and 2 shows the score and multiplier lines; each arrow responds
	 * only on the page it leads away from.
	 */
	int			m_iPage 		= 1;
	
	
	
	public Popup_게임결과(PopupListener h)
	{
		super(0, 0, h);
		
		// The checks run in a fixed order: computer bankruptcy, then user bankruptcy, then a user
		// win (record or normal title), otherwise the loss title. A bankrupt computer therefore
		// gets its own title even when the user won.
		if (G.m_b컴파산) m_sprite타이틀 = MakeSprite("popup/pop_title2.png");
		else
		if (G.m_b유저파산) m_sprite타이틀 = MakeSprite("popup/pop_title4.png");
		else
		if (G.m_b유저승리)
		{
			if (G.m_b최고획득금액)	m_sprite타이틀 = MakeSprite("popup/pop_title5.png");
			else					m_sprite타이틀 = MakeSprite("popup/pop_title1.png");
		}
		else
			m_sprite타이틀 = MakeSprite("popup/pop_title3.png");
		
		
		// Only the sign depends on the win flag; the amount comes from G.m_l게임결과획득머니 either way.
		if (G.m_b유저승리)	m_label금액.setString("+ " + G.fn_머니스트링(G.m_l게임결과획득머니));
		else				m_label금액.setString("- " + G.fn_머니스트링(G.m_l게임결과획득머니));
		
		
		
		AddChildCenter(this, m_sprite팝업, 240, 340);
		AddChild(m_sprite팝업, m_sprite타이틀, 0, 6);
		AddChild(m_sprite팝업, m_label금액, 0, 104);
		AddChild(m_sprite팝업, m_label점수, 76, 74);
		AddChild(m_sprite팝업, m_label배수, 76, 124);
		AddChild(m_sprite팝업, m_sprite이전OFF, 14, 102); AddChild(m_sprite이전OFF, m_sprite이전ON);
		AddChild(m_sprite팝업, m_sprite다음OFF, 430, 102); AddChild(m_sprite다음OFF, m_sprite다음ON);
		
		if (G.m_b최고획득금액)
		{
			m_spriteNew = MakeSprite("popup/mark_new.png");
			AddChildCenter(m_sprite팝업, m_spriteNew, 368, 122);
			// Starts invisible at scale 0 and is grown later by fn_New마크액션.
			m_spriteNew.setScale(0.0f);
		}
		
		if (G.m_b유저승리 && !G.m_b컴파산)
		{
			m_sprite밀기 = MakeSprite("popup/pop_btn1.png");
			m_sprite확인 = MakeSprite("popup/pop_btn1.png");
			AddChild(m_sprite팝업, m_sprite밀기, 16, 178);
			AddChild(m_sprite팝업, m_sprite확인, 254, 178);
			
			// The label shows the multiplier the next push would give, 2^(m_i밀기횟수+1); for example,
			// 0 earlier pushes reads x2 and 1 reads x4.
			AddChild(m_sprite밀기, 
					MakeLabel(String.format("밀기(x%d배)", (int)Math.pow(2, G.m_i밀기횟수+1)), 212, 34, CENTER, 30, ccc3(255, 64, 154)), 0, 8);
			
			AddChild(m_sprite확인, MakeLabel("확인", 212, 34, CENTER, 30, ccc3(148, 70, 50)), 0, 8);
		}
		else
		{
			// Without a 밀기 option, a single wide button takes the left slot and m_sprite밀기 stays
			// null.
			m_sprite확인 = MakeSprite("popup/pop_btn2.png");
			AddChild(m_sprite팝업, m_sprite확인, 16, 178);
			AddChild(m_sprite확인, MakeLabel("확인", 450, 34, CENTER, 30, ccc3(148, 70, 50)), 0, 10);
		}
		
			
		// These lines set the page-1 state: box at scale 0 for the pop-in, breakdown labels
		// hidden, and the previous arrow gray.
		m_sprite팝업.setScale(0.0f);
		m_label점수.setVisible(false);
		m_label배수.setVisible(false);
		m_sprite이전ON.setVisible(false);
		
		// Both strings are built here, so changing pages only toggles visibility.
		fn_점수();
		fn_배수();
	}	
	
	
	@Override
	public void onEnter() 
	{
		super.onEnter();
		
		// If neither win flag is set, no sound plays.
		if (G.m_b유저승리)	SoundPlayManager.fn_승();
		else
		if (G.m_b컴승리)	SoundPlayManager.fn_패();
		
		m_sprite팝업.runAction(CCScaleTo.action(0.2f, 1.0f));
		
		if (m_spriteNew != null)
		{
			// The 0.2s delay matches the box's 0.2s scale-in, so the mark pops only once the box
			// is full size.
			runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCCallFunc.action(this, "fn_New마크액션")));
		}
	}	
	
	/**
	 * Left empty, so the back key does nothing and the popup closes only through its buttons.
	 */
	@Override
	public void onKeyBack() {};	
	

	// =============================================================================
	// 처리
	// =============================================================================	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// 확인 is tested first and wins when it overlaps another target.
		if (TouchDownCheck(m_sprite확인, x, y))
			ButtonDownEffect(m_sprite확인, true);
		else
		if (m_sprite밀기 != null && TouchDownCheck(m_sprite밀기, x, y))
			ButtonDownEffect(m_sprite밀기, true);	
		else
		if (m_iPage == 1 && TouchDownCheck(m_sprite다음OFF, x, y))
			ButtonDownEffect(m_sprite다음OFF, true);	
		else
		if (m_iPage == 2 && TouchDownCheck(m_sprite이전OFF, x, y))
			ButtonDownEffect(m_sprite이전OFF, true);	
	}	

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if (TouchUpCheck(m_sprite확인, x, y))
			onClose();
		else
		if (m_sprite밀기 != null && TouchUpCheck(m_sprite밀기, x, y))
		{
			// BUTTON_SPECIAL tells the listener the player chose to push; 확인 closes with m_iButton
			// left as it was.
			m_iButton = Popup.BUTTON_SPECIAL;
			onClose();
		}
		else
		if (m_iPage == 1 && TouchUpCheck(m_sprite다음OFF, x, y))
		{
			m_iPage = 2;
			
			m_label금액.setVisible(false);
			m_label점수.setVisible(true);
			m_label배수.setVisible(true);
			m_sprite이전ON.setVisible(true);
			m_sprite다음ON.setVisible(false);
			
			// The new-record mark belongs to the amount page, so it is hidden here and shown again
			// when returning to page 1.
			if (m_spriteNew != null) m_spriteNew.setVisible(false);
		}
		else
		if (m_iPage == 2 && TouchUpCheck(m_sprite이전OFF, x, y))
		{
			m_iPage = 1;
			
			m_label금액.setVisible(true);
			m_label점수.setVisible(false);
			m_label배수.setVisible(false);
			m_sprite이전ON.setVisible(false);
			m_sprite다음ON.setVisible(true);
			
			if (m_spriteNew != null) m_spriteNew.setVisible(true);
		}
	}	
	
	
	// =============================================================================
	// New 마크 액션
	// =============================================================================	
	public void fn_New마크액션()
	{
		// Overshoots to 1.5x in 0.2s, then settles to 1.0x in 0.1s, for a 0.3s bounce.
		CCScaleTo action1 = CCScaleTo.action(0.2f, 1.5f);
		CCScaleTo action2 = CCScaleTo.action(0.1f, 1.0f);
		CCSequence action3 = CCSequence.actions(action1, action2);
		
		m_spriteNew.runAction(action3);
		
		SoundPlayManager.fn_팝업();
	}

	
	// =============================================================================
	// 점수 기록
	// =============================================================================	
	public void fn_점수()
	{
		// The breakdown always describes the winner: the user's managers if the user won,
		// otherwise the computer's.
		GameManager	g = (G.m_b유저승리)?G.m_유저게임매니저:G.m_컴게임매니저;
		UserOpenedSlot u = (G.m_b유저승리)?G.m_카드매니저.m_UserOpenedSlot:G.m_카드매니저.m_ComOpenedSlot;
		
		int		disp = 0;
		// The first term follows " = " and every later one follows " + ". For example, score 7
		// with 1 go, gwang score 3 and pee 2 gives "7점 = 1고1점 + 삼광3점 + 피2점".
		String	str구분 = " = ";
		String	str결과 = String.format("%d점", g.m_iScore);
		
		if (g.m_iGo > 0)
		{
			str결과 += String.format("%s%d고%d점", str구분, g.m_iGo, g.m_iGo);
			str구분 = " + ";
		}
		
		if (u.m_iGwangScore > 0)
		{
			String str광이름 = "";
			
			// Any other value leaves str광이름 empty, so only the points show.
			switch (u.m_iGwangScore)
			{
				case 2: str광이름 = "비삼광"; break;
				case 3: str광이름 = "삼광"; break;
				case 4: str광이름 = "사광"; break;
				case 15: str광이름 = "오광"; break;
			}
			
			str결과 += String.format("%s%s%d점", str구분, str광이름, u.m_iGwangScore);
			str구분 = " + ";
		}
		
		if (g.m_bGodori)
		{
			str결과 += String.format("%s고도리5점", str구분);
			str구분 = " + ";
		}
		
		if (g.m_bChoDan)
		{
			str결과 += String.format("%s초단3점", str구분);
			str구분 = " + ";
		}
		
		if (g.m_bChungDan)
		{
			str결과 += String.format("%s청단3점", str구분);
			str구분 = " + ";
		}
		
		if (g.m_bHongDan)
		{
			str결과 += String.format("%s홍단3점", str구분);
			str구분 = " + ";
		}
		
		// Only cards beyond the fourth score; for example, 6 열끗 cards gives "열끗2점", and 4 or fewer
		// adds nothing.
		if ((disp = u.m_iTenCount - 4) > 0)
		{
			str결과 += String.format("%s열끗%d점", str구분, disp);
			str구분 = " + ";
		}
		
		if ((disp = u.m_iFiveCount - 4) > 0)
		{
			str결과 += String.format("%s띠%d점", str구분, disp);
			str구분 = " + ";
		}
		
		// This is the last term, so str구분 is not advanced.
		if (u.m_iPeeScore > 0)
		{
			str결과 += String.format("%s피%d점", str구분, u.m_iPeeScore);
		}
		
		m_label점수.setString(str결과);
	}

	
	// =============================================================================
	// 배수 기록
	// =============================================================================	
	public void fn_배수()
	{
		GameManager	g = (G.m_b유저승리)?G.m_유저게임매니저:G.m_컴게임매니저;
		
		int		disp;
		String	str구분 = " = ";
		String	str결과;
		
		// Below 2 the label keeps the empty text it was made with, so page 2 shows a blank
		// multiplier line.
		if (g.m_lScale < 2) return;
			
		// Terms follow " = " and then " x "; for example, a scale of 4 with a push of 2 and 피박 2
		// reads "4배 = 밀기2배 x 피박2배".
		str결과 = String.format("%d배", g.m_lScale);
		
		if ((disp = g.m_iScaleMilgi) > 1)
		{
			str결과 += String.format("%s밀기%d배", str구분, disp);
			str구분 = " x ";
		}
		
		// The chance multiplier is read from G itself, not from the winner's manager.
		if ((disp = G.m_i찬스배수) > 1)
		{
			str결과 += String.format("%s찬스%d배", str구분, disp);
			str구분 = " x ";
		}
		
		if ((disp = g.m_iScaleGo) > 1)
		{
			str결과 += String.format("%s%d고%d배", str구분, g.m_iGo, disp);
			str구분 = " x ";
		}
		
		// Shake and bomb multipliers are multiplied together for this term, so shake 2 with bomb 2
		// shows 흔들기4배, and 폭탄2배 is also listed next.
		if ((disp = g.m_iScaleShake * g.m_iScaleBomb) > 1)
		{
			str결과 += String.format("%s흔들기%d배", str구분, disp);
			str구분 = " x ";
		}
		
		if ((disp = g.m_iScaleBomb) > 1)
		{
			str결과 += String.format("%s폭탄%d배", str구분, disp);
			str구분 = " x ";
		}
		
		if ((disp = g.m_iScaleNagari) > 1)
		{
			str결과 += String.format("%s나가리%d배", str구분, disp);
			str구분 = " x ";
		}
		
		if ((disp = g.m_iScaleGoBak) > 1)
		{
			str결과 += String.format("%s고박%d배", str구분, disp);
			str구분 = " x ";
		}
		
		if ((disp = g.m_iScaleGwangBak) > 1)
		{
			str결과 += String.format("%s광박%d배", str구분, disp);
			str구분 = " x ";
		}
		
		if ((disp = g.m_iScaleMguri) > 1)
		{
			str결과 += String.format("%s멍박%d배", str구분, disp);
			str구분 = " x ";
		}
		
		if ((disp = g.m_iScalePeeBak) > 1)
		{
			str결과 += String.format("%s피박%d배", str구분, disp);
		}
		
		m_label배수.setString(str결과);
	}
}
