/*
 * Builds a menu panel that slides in from the left, with three tabs (cards, backgrounds and
 * options) shown one at a time as child nodes of the panel sprite. On touch down, buttons give
 * feedback only: a button sound, or a pressed effect for the close and backup buttons. On touch
 * up, the same buttons change state: card and background choices go into the shared G object, and
 * sound and alarm flags go into AceHelper's static fields. The matching refresh method then
 * redraws textures and selection markers from that state. Closing slides the panel back out and
 * calls onClose when the move ends.
 */
package com.braterix.Popup;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.ads.R;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * Back key and close button both run the slide-out, so the popup's close path always goes through
 * the animation.
 */
public class MenuPopup extends Popup_Base
{
	AppStartActivity MainActivity	= S.MainActivity;
	SceneManager SceneManager		= S.SceneManager;
	G gameState						= S.G;
	U u								= S.U;
	
	/**
	 * The panel is added at x -480, off to the left. onEnter moves it to (0, 800), and fn_팝업닫기
	 * moves it back to (-480, 800).
	 */
	CCSprite	m_sprite팝업				= MakeSprite("menu/menu_bg1.jpg");
	CCSprite	m_sprite닫기				= MakeSprite("menu/btn_back.png");				
	
	/**
	 * The three tab nodes share the 480x800 size and sit as children of the panel sprite, so they
	 * move with it.
	 */
	CCNode		m_node카드				= MakeNode(480, 800);							
	CCSprite	m_sprite카드				= MakeSprite("menu/category_1.png");
	CCSprite	m_sprite카드랜덤			= MakeSprite("menu/btn_random_on.png");
	CCSprite	m_sprite카드박스1		= MakeSprite("menu/card_box.png");				
	CCSprite	m_sprite카드박스2		= MakeSprite("menu/card_box.png");
	CCSprite	m_sprite카드박스3		= MakeSprite("menu/card_box.png");
	CCSprite	m_sprite카드박스선택		= MakeSprite("menu/select_box.png");
	CCSprite	m_sprite카드박스1프리뷰	= MakeSprite("menu/preview1.png");
	CCSprite	m_sprite카드박스2프리뷰	= MakeSprite("menu/preview4.png");
	CCSprite	m_sprite카드박스3프리뷰	= MakeSprite("menu/preview7.png");
	CCSprite	m_sprite카드선택			= MakeSprite("menu/select_card.png");
	/**
	 * Index ii holds card number ii+1. Indices 0-2 go in box 1, 3-5 in box 2 and 6-8 in box 3, so
	 * numbers 1-3, 4-6 and 7-9 group by box.
	 */
	ArrayList<CCSprite> m_list카드 = new ArrayList<CCSprite>();
	/**
	 * Preview number shown in each box: 1, 4 and 7 at start, the first card of each box.
	 * fn_카드박스프리뷰초기화 overwrites only the box that holds the current card number.
	 */
	int			m_i카드박스1프리뷰		= 1;
	int			m_i카드박스2프리뷰		= 4;
	int			m_i카드박스3프리뷰		= 7;
	
	CCNode		m_node배경				= MakeNode(480, 800);							
	CCSprite	m_sprite배경				= MakeSprite("menu/category_2.png");
	CCSprite	m_sprite배경랜덤			= MakeSprite("menu/btn_random_on.png");
	CCSprite	m_sprite배경선택			= MakeSprite("menu/select_bg.png");
	ArrayList<CCSprite> m_list배경 = new ArrayList<CCSprite>();
	
	CCNode		m_node옵션				= MakeNode(480, 800);							
	CCSprite	m_sprite옵션				= MakeSprite("menu/category_3.png");
	CCSprite	m_sprite배경음			= MakeSprite("menu/set_btn1_on.png");
	CCSprite	m_sprite효과음			= MakeSprite("menu/set_btn2_on.png");
	CCSprite	m_sprite알림				= MakeSprite("menu/set_btn3_on.png");
	CCSprite	m_sprite백업				= MakeSprite("menu/set_btn4.png");	
	
	public MenuPopup(PopupListener listener) 
	{
		super(0, 0, listener);

		// 팝업
		AddChild(this, m_sprite팝업, -480, 0);
		{
			AddChild(m_sprite팝업, "menu/set_top.png");			// 제목
			AddChild(m_sprite팝업, m_sprite닫기, 6, 6);			// 닫기
			
			// 카드
			{
				// 카드 이미지 정보
				for (int ii = 1; ii < 10; ii++)
					m_list카드.add(MakeSprite(String.format("menu/card%d.png", ii)));	
					
				AddChild(m_sprite팝업, m_node카드);
				{
					AddChild(m_node카드, m_sprite카드, 0, 60);
					{
						AddChild(m_node카드, m_sprite카드랜덤, 256, 174);
						
						AddChild(m_node카드, m_sprite카드박스1, 18, 236);	
						AddChild(m_node카드, m_sprite카드박스2, 18, 416);
						AddChild(m_node카드, m_sprite카드박스3, 18, 596);
						// Placed on box 1 and card 1 for now; fn_카드노드리셋 below moves both markers
						// to the saved card number.
						AddChild(m_node카드, m_sprite카드박스선택, 18, 236);
						
						AddChild(m_sprite카드박스1, m_sprite카드박스1프리뷰, 28, 30);
						AddChild(m_sprite카드박스1, m_list카드.get(0), 170, 22);
						AddChild(m_sprite카드박스1, m_list카드.get(1), 256, 22);
						AddChild(m_sprite카드박스1, m_list카드.get(2), 342, 22);
						
						AddChild(m_sprite카드박스2, m_sprite카드박스2프리뷰, 28, 30);
						AddChild(m_sprite카드박스2, m_list카드.get(3), 170, 22);
						AddChild(m_sprite카드박스2, m_list카드.get(4), 256, 22);
						AddChild(m_sprite카드박스2, m_list카드.get(5), 342, 22);
						
						AddChild(m_sprite카드박스3, m_sprite카드박스3프리뷰, 28, 30);
						AddChild(m_sprite카드박스3, m_list카드.get(6), 170, 22);
						AddChild(m_sprite카드박스3, m_list카드.get(7), 256, 22);
						AddChild(m_sprite카드박스3, m_list카드.get(8), 342, 22);
						
						// Offset (188, 258) is box 1's origin (18, 236) plus the first card's
						// offset (170, 22), so the marker lands on card 1.
						AddChild(m_node카드, m_sprite카드선택, 188, 258);
					}									
				}
				fn_카드노드리셋();
			}
			
			// 배경
			{
				// 배경 이미지 정보
				for (int ii = 1; ii < 10; ii++)
					m_list배경.add(MakeSprite(String.format("menu/btn_bg%d.png", ii)));
				
				// AddChild returns the added node, which is hidden here so only the card tab shows
				// at start.
				AddChild(m_sprite팝업, m_node배경 ).setVisible(false);
				{
					AddChild(m_node배경, m_sprite배경, 160, 60);
					{
						AddChild(m_node배경, m_sprite배경랜덤, 256, 174);
						AddChild(m_node배경, m_list배경.get(0), 48, 236);
						AddChild(m_node배경, m_list배경.get(1), 178, 236);
						AddChild(m_node배경, m_list배경.get(2), 308, 236);
						AddChild(m_node배경, m_list배경.get(3), 48, 412);
						AddChild(m_node배경, m_list배경.get(4), 178, 412);
						AddChild(m_node배경, m_list배경.get(5), 308, 412);
						AddChild(m_node배경, m_list배경.get(6), 48, 588);
						AddChild(m_node배경, m_list배경.get(7), 178, 588);
						AddChild(m_node배경, m_list배경.get(8), 308, 588);
						AddChild(m_node배경, m_sprite배경선택, 48, 236);
						
						fn_배경노드리셋();
					}
				}
			}
			
			// 설정
			{
				AddChild(m_sprite팝업, m_node옵션).setVisible(false);
				{
					AddChild(m_node옵션, m_sprite옵션, 320, 60);
					{
						AddChild(m_node옵션, m_sprite배경음, 58, 258);
						AddChild(m_node옵션, m_sprite효과음, 58, 346);
						AddChild(m_node옵션, m_sprite알림, 58, 434);
						AddChild(m_node옵션, m_sprite백업, 98, 540);
						
						// Textures are set from the current AceHelper flags, not left at the "_on"
						// images loaded in the field initializers.
						fn_배경음이미지();
						fn_효과음이미지();
						fn_알림이미지();
					}
				}
			}
		}
	}

	@Override
	public void onKeyBack()
	{	
		fn_팝업닫기();
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
					
		m_sprite팝업.runAction(CCMoveTo.action(0.2f, 0, 800));
	}
	
	/**
	 * Tab buttons are tested before any panel content, whatever tab is visible. The panel checks
	 * form one else-if chain, so only the first visible node among card, background and options is
	 * tested.
	 */
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// 닫기
		if (TouchDownCheck(m_sprite닫기, x, y))
		{
			ButtonDownEffect(m_sprite닫기, true);
			return;	
		}
		
		// 카드
		else if (TouchDownCheck(m_sprite카드, x, y))
		{
			SoundPlayManager.fn_버튼();
			return;
		}
		
		// 배경
		else if (TouchDownCheck(m_sprite배경, x, y))
		{
			SoundPlayManager.fn_버튼();
			return;
		}
		
		// 설정
		else if (TouchDownCheck(m_sprite옵션, x, y))
		{
			SoundPlayManager.fn_버튼();
			return;
		}
		
		// 카드
		else if (m_node카드.getVisible())
		{
			// 랜덤
			if (TouchDownCheck(m_sprite카드랜덤, x, y))
			{
				SoundPlayManager.fn_버튼();
				return;
			}
			
			for (int ii = 0; ii < 9; ii++)
			{
				if (TouchDownCheck(m_list카드.get(ii), x, y))
				{
					SoundPlayManager.fn_버튼();
					return;
				}
			}
		}
		
		// 배경
		else if (m_node배경.getVisible())
		{
			// 랜덤
			if (TouchDownCheck(m_sprite배경랜덤, x, y))
			{
				SoundPlayManager.fn_버튼();
				return;
			}
			
			for (int ii = 0; ii < 9; ii++)
			{
				if (TouchDownCheck(m_list배경.get(ii), x, y))
				{
					SoundPlayManager.fn_버튼();
					return;
				}
			}
		}
		
		// 설정
		else if (m_node옵션.getVisible())
		{
			if (TouchDownCheck(m_sprite배경음, x, y))
			{
				SoundPlayManager.fn_버튼();
				return;	
			}
			else if (TouchDownCheck(m_sprite효과음, x, y))
			{
				SoundPlayManager.fn_버튼();
				return;	
			}
			else if (TouchDownCheck(m_sprite알림, x, y))
			{
				SoundPlayManager.fn_버튼();
				return;
			}
			else if (TouchDownCheck(m_sprite백업, x, y))
			{
				ButtonDownEffect(m_sprite백업, true);
				return;
			}
		}
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		// 닫기
		if (TouchUpCheck(m_sprite닫기, x, y))
		{
			fn_팝업닫기();
			return;	
		}
		
		// 카드
		else if (TouchUpCheck(m_sprite카드, x, y))
		{
			m_node카드.setVisible(true);
			m_node배경.setVisible(false);
			m_node옵션.setVisible(false);
			return;
		}
		// 배경
		else if (TouchUpCheck(m_sprite배경, x, y))
		{
			m_node카드.setVisible(false);
			m_node배경.setVisible(true);
			m_node옵션.setVisible(false);
			return;
		}
		// 설정
		else if (TouchUpCheck(m_sprite옵션, x, y))
		{
			m_node카드.setVisible(false);
			m_node배경.setVisible(false);
			m_node옵션.setVisible(true);
			return;
		}
		
		// 카드
		else if (m_node카드.getVisible())
		{
			// 랜덤
			if (TouchUpCheck(m_sprite카드랜덤, x, y))
			{
				// Option 0 means random. Touching toggles: with option 0 and card number 5, option
				// becomes 5 (a fixed card) and the button shows btn_random_off; touching again
				// sets option back to 0.
				if (gameState.m_i카드옵션==0) { gameState.m_i카드옵션 = gameState.m_i카드번호;	}
				else 						  { gameState.m_i카드옵션 = 0;						}
					
				fn_카드랜덤이미지();
				return;
			}
			
			for (int ii = 0; ii < 9; ii++)
			{
				if (TouchUpCheck(m_list카드.get(ii), x, y))
				{
					// Choosing a card sets option and number to the same value, so random mode is
					// switched off and the random button shows off after the reset.
					gameState.m_i카드옵션 = ii+1;
					gameState.m_i카드번호 = ii+1;
					fn_카드노드리셋();
					return;
				}
			}
		}
		
		// 배경
		else if (m_node배경.getVisible())
		{
			// 랜덤
			if (TouchUpCheck(m_sprite배경랜덤, x, y))
			{
				// Same toggle as for cards: 0 means random, and any other value fixes the current
				// background number.
				if (gameState.m_i배경옵션==0) { gameState.m_i배경옵션 = gameState.m_i배경번호;	}
				else 						  { gameState.m_i배경옵션 = 0;						}
					
				fn_배경랜덤이미지();
				return;
			}
			
			for (int ii = 0; ii < 9; ii++)
			{
				if (TouchUpCheck(m_list배경.get(ii), x, y))
				{
					gameState.m_i배경옵션 = ii+1;
					gameState.m_i배경번호 = ii+1;
					fn_배경노드리셋();
					return;
				}
			}
		}
		
		// 설정
		else if (m_node옵션.getVisible())
		{
			if (TouchUpCheck(m_sprite배경음, x, y))
			{
				// Only the music toggle acts at once, by starting the main BGM or stopping it. The
				// sound effect and alarm toggles only flip their flags and images.
				AceHelper.m_bBGM = AceHelper.m_bBGM ? false : true;
				fn_배경음이미지();
				
				if (AceHelper.m_bBGM)	SoundPlayManager.fn_배경음_메인();
				else					SoundPlayManager.fn_배경음_중지();
				return;	
			}
			
			else if (TouchUpCheck(m_sprite효과음, x, y))
			{
				AceHelper.m_bSound = AceHelper.m_bSound ? false : true;
				fn_효과음이미지();
				return;	
			}
			
			else if (TouchUpCheck(m_sprite알림, x, y))
			{
				AceHelper.m_bMessageAlarm = AceHelper.m_bMessageAlarm ? false : true;				
				fn_알림이미지();	
				return;	
			}
			
			else if (TouchUpCheck(m_sprite백업, x, y))
			{
				fn_게임데이터백업팝업();
				return;	
			}
		}
	}
	
	// 팝업 닫기
	public void fn_팝업닫기()
	{
		// onClose is called by name through CCCallFunc after the 0.2 s move, so the popup stays on
		// screen until it is off the panel's visible area.
		m_sprite팝업.runAction(CCSequence.actions(CCMoveTo.action(0.2f, -480, 800),
													CCCallFunc.action(this, "onClose")));
	}
	
	// 카드 초기화
	public void fn_카드노드리셋()
	{
		// fn_카드박스프리뷰초기화 must run before fn_카드박스프리뷰이미지, which builds the preview file names from
		// the fields the former updates.
		fn_카드랜덤이미지();
		fn_카드박스프리뷰초기화();
		fn_카드박스선택위치();
		fn_카드박스프리뷰이미지();
		fn_카드선택위치();
	}
		
	// 카드 랜덤 이미지
	public void fn_카드랜덤이미지()
	{
		if (gameState.m_i카드옵션 == 0)		ChangeSpriteTexture(m_sprite카드랜덤,	"menu/btn_random_on.png");
		else								ChangeSpriteTexture(m_sprite카드랜덤,	"menu/btn_random_off.png");
	}
	
	// 카드 박스 프리뷰 초기화
	public void fn_카드박스프리뷰초기화()
	{
		// Example: card number 5 fails "<4" and passes "<7", so box 2 previews card 5 while boxes
		// 1 and 3 keep their last previews.
		if 		(gameState.m_i카드번호<4)	m_i카드박스1프리뷰 = gameState.m_i카드번호;
		else if (gameState.m_i카드번호<7)	m_i카드박스2프리뷰 = gameState.m_i카드번호;
		else								m_i카드박스3프리뷰 = gameState.m_i카드번호;
	}
	
	// 카드 박스 선택 위치
	public void fn_카드박스선택위치()
	{
		// The y values 236, 416 and 596 match where the three card boxes were added, 180 apart.
		if 		(gameState.m_i카드번호<4)	SetPosition(m_sprite카드박스선택, 18, 236);			
		else if (gameState.m_i카드번호<7)	SetPosition(m_sprite카드박스선택, 18, 416);			
		else								SetPosition(m_sprite카드박스선택, 18, 596);			
	}	
	
	// 카드 박스 프리뷰 이미지
	public void fn_카드박스프리뷰이미지()
	{
		ChangeSpriteTexture(m_sprite카드박스1프리뷰, String.format("menu/preview%d.png", m_i카드박스1프리뷰));
		ChangeSpriteTexture(m_sprite카드박스2프리뷰, String.format("menu/preview%d.png", m_i카드박스2프리뷰));
		ChangeSpriteTexture(m_sprite카드박스3프리뷰, String.format("menu/preview%d.png", m_i카드박스3프리뷰));
	}
	
	// 카드 선택 위치
	public void fn_카드선택위치()
	{
		// x is 188 + 86 × column and y is 258 + 180 × row for numbers 1-9. For example, 6 is row
		// 1, column 2, giving (360, 438). Any other number leaves the marker where it was.
		switch (gameState.m_i카드번호)
		{
		case 1:	SetPosition(m_sprite카드선택, 188, 258);	break;
		case 2:	SetPosition(m_sprite카드선택, 274, 258);	break;
		case 3:	SetPosition(m_sprite카드선택, 360, 258);	break;
		case 4:	SetPosition(m_sprite카드선택, 188, 438);	break;
		case 5:	SetPosition(m_sprite카드선택, 274, 438);	break;
		case 6:	SetPosition(m_sprite카드선택, 360, 438);	break;
		case 7:	SetPosition(m_sprite카드선택, 188, 618);	break;
		case 8:	SetPosition(m_sprite카드선택, 274, 618);	break;
		case 9:	SetPosition(m_sprite카드선택, 360, 618);	break;
		}
	}

	// 배경 초기화
	public void fn_배경노드리셋()
	{
		fn_배경랜덤이미지();
		fn_배경선택위치();
	}
	
	// 배경 랜덤 이미지
	public void fn_배경랜덤이미지()
	{
		if (gameState.m_i배경옵션 == 0)		ChangeSpriteTexture(m_sprite배경랜덤,	"menu/btn_random_on.png");
		else								ChangeSpriteTexture(m_sprite배경랜덤,	"menu/btn_random_off.png");
	}
		
	// 배경 선택 위치
	public void fn_배경선택위치()
	{
		// Positions repeat where each background sprite was added: x 48, 178, 308 and y 236, 412,
		// 588. Numbers outside 1-9 leave the marker unchanged.
		switch (gameState.m_i배경번호)
		{
		case 1:	SetPosition(m_sprite배경선택, 48, 236);		break;
		case 2:	SetPosition(m_sprite배경선택, 178, 236);	break;
		case 3:	SetPosition(m_sprite배경선택, 308, 236);	break;
		case 4:	SetPosition(m_sprite배경선택, 48, 412);		break;
		case 5:	SetPosition(m_sprite배경선택, 178, 412);	break;
		case 6:	SetPosition(m_sprite배경선택, 308, 412);		break;
		case 7:	SetPosition(m_sprite배경선택, 48, 588);		break;
		case 8:	SetPosition(m_sprite배경선택, 178, 588);	break;
		case 9:	SetPosition(m_sprite배경선택, 308, 588);		break;
		}
	}
	
	// 배경 음 이미지
	public void fn_배경음이미지()
	{
		if (AceHelper.m_bBGM)	ChangeSpriteTexture(m_sprite배경음, "menu/set_btn1_on.png");
		else					ChangeSpriteTexture(m_sprite배경음, "menu/set_btn1_off.png");
	}
	// 효과 음 이미지
	public void fn_효과음이미지()
	{
		if (AceHelper.m_bSound)	ChangeSpriteTexture(m_sprite효과음, "menu/set_btn2_on.png");
		else					ChangeSpriteTexture(m_sprite효과음, "menu/set_btn2_off.png");
	}
	// 알림 이미지
	public void fn_알림이미지()
	{
		if (AceHelper.m_bMessageAlarm)	ChangeSpriteTexture(m_sprite알림, "menu/set_btn3_on.png");
		else							ChangeSpriteTexture(m_sprite알림, "menu/set_btn3_off.png");		
	}
	
	// 게임 데이터 백업 팝업
	public void fn_게임데이터백업팝업()
	{
		// The AlertDialog is built and shown on the Android UI thread through runOnUiThread, not
		// on the thread that delivered the touch.
		MainActivity.runOnUiThread(new Runnable() {	
			@Override
			public void run() 
			{
				AlertDialog.Builder dlg = new AlertDialog.Builder(MainActivity,
																	R.style.Theme_AppCompat_Light_Dialog_Alert);
				dlg.setMessage("게임데이터를 구글게임서비스 서버에\n저장하거나 불러옵니다.\n\n다른 기기에서 구글 로그인 후\n게임을 이어서 할 수도 있습니다.");
				dlg.setPositiveButton("저장", new DialogInterface.OnClickListener() {	
					@Override
					public void onClick(DialogInterface dialog, int which)
					{	
						// "Save" writes the save file with the argument true. "Load" hands off to
						// the activity's SavedGamesLoad.
						gameState.fn_세이브파일저장(true);
					}
				});
				dlg.setNegativeButton("불러오기", new DialogInterface.OnClickListener() {	
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						MainActivity.SavedGamesLoad();
					}
				});
				dlg.show();
			}
		});
	}
}
