/*
 * Builds the game screen's backdrop: a background image, two info boxes at y 82 and y 510 with a
 * mark sprite and money and score labels, and a stake label. Init refreshes the background and
 * card skin and, on a new game, clears the 고박 flags and shows the first mark on one side. Update
 * copies scores and money from the two game managers into labels until GameEnd stops it. fn_고박세팅
 * pins a score label to "고박" so that Update no longer overwrites it.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Node_Base;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameBackground extends Node_Base
{
	G gameData = S.G;
	U util = S.U;
	
	CCSprite m_sprite배경;
	CCSprite m_sprite컴박스, m_sprite유저박스;
	CCSprite m_sprite컴선, m_sprite유저선;
	CCLabel m_label컴이름, m_label컴머니, m_label컴점수, m_label유저머니, m_label유저점수, m_label점당판돈;
	
	boolean m_b컴고박, m_b유저고박;
	boolean m_bUpdate;
	
	/**
	 * Number of the background image now loaded, compared with gameData's value so the same
	 * texture is not loaded again.
	 */
	int m_i배경번호;
	

	//컨스트럭터
	public GameBackground()
	{		
		m_sprite배경 = MakeSprite(String.format("badak/bg%d.jpg", gameData.m_i배경번호));
		m_sprite컴박스 = MakeSprite("badak/info_box2.png");
		m_sprite유저박스 = MakeSprite("badak/info_box.png");
		m_sprite컴선 = MakeSprite("badak/mark_first.png");
		m_sprite유저선 = MakeSprite("badak/mark_first.png");
		
		m_label컴이름 = this.MakeLabel("", 120, 24, CENTER, 20, ccc3(138,70,50));
		m_label컴머니 =  this.MakeLabel("", 154, 24, CENTER, 20, ccc3(138,70,50));
		m_label컴점수 = this.MakeLabel("", 154, 24, CENTER, 20, ccc3(138,70,50));
		m_label유저머니 = this.MakeLabel("", 228, 24, CENTER, 20, ccc3(255,64,154));
		m_label유저점수 = this.MakeLabel("", 228, 24, CENTER, 20, ccc3(255,64,154));
		m_label점당판돈 = this.MakeLabel("점100", 186, 34, RIGHT, 30, ccWHITE3);
		
		// Cached after the sprite is made, so the first Init does not reload the image it already
		// shows.
		m_i배경번호 = gameData.m_i배경번호;

		this.setContentSize(480, 800);
		this.AddChild(this, m_sprite배경);
		
		this.AddChild(this, m_sprite컴박스, 0, 82);
		this.AddChild(m_sprite컴박스, "badak/mark_second.png", 4, 22);
		// The mark sits over mark_second at the same offset and stays hidden until Init shows it
		// for one side.
		this.AddChild(m_sprite컴박스, m_sprite컴선, 4, 22).setVisible(false);
		this.AddChild(m_sprite컴박스, m_label컴이름, 40, 26);
		this.AddChild(m_sprite컴박스, m_label컴머니, 164, 26);
		this.AddChild(m_sprite컴박스, m_label컴점수, 322, 26);
		
		this.AddChild(this, m_sprite유저박스, 0, 510);
		this.AddChild(m_sprite유저박스, "badak/mark_second.png", 4, 22);
		this.AddChild(m_sprite유저박스, m_sprite유저선, 4, 22).setVisible(false);
		this.AddChild(m_sprite유저박스, m_label유저머니, 40, 26);
		this.AddChild(m_sprite유저박스, m_label유저점수, 260, 26);
		
		this.AddChild(this, m_label점당판돈, 284, 138);
	}

	@Override
	public void Attach()
	{
		gameData.m_카드매니저.fn_카드스킨변경();
	}

	//Init
	public void Init(boolean newgame)
	{
		// Before the first Init this flag is false by default, so Update does nothing; GameEnd
		// clears it again.
		m_bUpdate = true;
		
		fn_배경화면이미지세팅();
		
		//카드 이미지 변경
		gameData.m_카드매니저.fn_카드스킨변경();
		
		//newgame
		if(newgame)
		{
			m_b컴고박 = false;
			m_b유저고박 = false;
			
			// A value of 1 shows the first mark on the user box; any other value shows it on the
			// computer box.
			if(gameData.m_i현재게임선 == 1)
			{
				m_sprite컴선.setVisible(false);
				m_sprite유저선.setVisible(true);
			}
			else
			{
				m_sprite컴선.setVisible(true);
				m_sprite유저선.setVisible(false);
			}
			
			// Filled from m_i유저레벨, e.g. 3 becomes "3레벨".
			m_label컴이름.setString(String.format("%d레벨", gameData.m_i유저레벨));
		}
	}
	
	//Update
	public void Update()
	{
		if(m_bUpdate == false) return;
		
		// Skipped once 고박 is set, so the "고박" text stays; the money label below is still refreshed
		// each call.
		if(m_b컴고박 == false)
		{
			String str점수 = String.format("%d점", gameData.m_컴게임매니저.m_iScore);
			// The multiplier suffix appears only above 1, e.g. score 7 with scale 2 gives "7점x2배",
			// while scale 1 gives "7점".
			if(gameData.m_컴게임매니저.m_lScale > 1) str점수 += String.format("x%d배", gameData.m_컴게임매니저.m_lScale);
			m_label컴점수.setString(str점수);
		}
		m_label컴머니.setString(gameData.fn_컴머니스트링());
		
		if(m_b유저고박 == false)
		{
			String str점수 = String.format("%d점", gameData.m_유저게임매니저.m_iScore);
			if(gameData.m_유저게임매니저.m_lScale > 1) str점수 += String.format("x%d배", gameData.m_유저게임매니저.m_lScale);
			m_label유저점수.setString(str점수);
		}
		m_label유저머니.setString(gameData.fn_유저머니스트링());
	}
	
	//TurnStart
	public void TurnStart(int nTurn)
	{
		fn_턴변경(nTurn);
	}
	
	//TurnSwitch
	public void TurnSwitch(int nTurn)
	{
		fn_턴변경(nTurn);
	}
	
	//턴 변경에 대한 처리
	public void fn_턴변경(int nTurn)
	{
		
	}
	
	//게임 종료
	public void GameEnd()
	{
		// This refresh must run before the flag is cleared, or the final scores would never reach
		// the labels.
		Update();
		
		m_bUpdate = false;
		// Because of the else-if, when both flags are set only the computer's money label shows
		// "파산".
		if(gameData.m_b컴파산)
		{
			m_label컴머니.setString("파산");
		}
		else if(gameData.m_b유저파산)
		{
			m_label유저머니.setString("파산");
		}
	}
	
	//고박 표시
	public void fn_고박세팅(int nUser, boolean b고박)
	{
		// A side of 1 means the user, as with the first mark in Init; any other value means the
		// computer.
		if(nUser == 1)
		{
			m_b유저고박 = b고박;
			if(m_b유저고박) m_label유저점수.setString("고박");
		}
		else
		{
			m_b컴고박 = b고박;
			if(m_b컴고박) m_label컴점수.setString("고박");
		}
	}
	
	/** 배경 이미지 설정 */
	public void fn_배경화면이미지세팅()
	{
		// Init calls this on every round, so the texture changes only when the background number
		// has changed.
		if(m_i배경번호 != gameData.m_i배경번호)
		{
			m_i배경번호 = gameData.m_i배경번호;
			this.ChangeSpriteTexture(m_sprite배경, String.format("badak/bg%d.jpg", gameData.m_i배경번호));
		}
	}
}
