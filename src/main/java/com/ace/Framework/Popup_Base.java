package com.ace.Framework;

import com.ace.Assist.AceHelper;
import com.ace.Manager.Cocos2dManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * A screen-sized popup shown with Popup.Show. While open it takes every touch and the back key;
 * onClose removes it and then tells the listener which button closed it.
 */
public class Popup_Base extends CCLayer
{
	protected static final CCLabel.TextAlignment CENTER = CCLabel.TextAlignment.CENTER;
	protected static final ccColor3B ccWHITE3 = ccColor3B.ccWHITE;
	protected static final ccColor3B ccBLACK3 = ccColor3B.ccBLACK;
	protected static final ccColor4B ccBLACK4 = ccColor4B.ccc4(0, 0, 0, 255);

	/** The default touch handling closes with BUTTON_YES / BUTTON_NO when these are hit. */
	protected CCSprite m_spriteYes;
	protected CCSprite m_spriteNo;
	/** Handed to the listener by onClose. */
	protected int m_iButton = Popup.BUTTON_NO;

	private final PopupListener m_Listener;

	/** (iX, iY): the popup's top left on the screen, y down. listener may be null. */
	public Popup_Base(int iX, int iY, PopupListener listener)
	{
		setPosition(iX, -iY);
		m_Listener = listener;
	}

	/** Closes the popup (once), then calls the listener with m_iButton. */
	public void onClose()
	{
		if (!AceHelper.m_PopupManager.Remove(this))
			return;
		AceHelper.m_SceneManager.onResumePopup();
		if (m_Listener != null)
			m_Listener.onComplete(this, m_iButton);
	}

	public void onKeyBack()
	{
		onClose();
	}

	public void onTouchDown(float x, float y)
	{
		if (m_spriteYes != null && TouchDownCheck(m_spriteYes, x, y))
			ButtonDownEffect(m_spriteYes, true);
		else if (m_spriteNo != null && TouchDownCheck(m_spriteNo, x, y))
			ButtonDownEffect(m_spriteNo, true);
	}

	public void onTouchUp(float x, float y)
	{
		if (m_spriteYes != null && TouchUpCheck(m_spriteYes, x, y))
		{
			m_iButton = Popup.BUTTON_YES;
			onClose();
		}
		else if (m_spriteNo != null && TouchUpCheck(m_spriteNo, x, y))
		{
			m_iButton = Popup.BUTTON_NO;
			onClose();
		}
	}

	public void onTouchMove(float x, float y)
	{
	}

	// ---- helpers (layout from the parent's top left, y down) ----
	protected CCSprite MakeSprite(String assetPath)
	{
		return CCSprite.sprite(assetPath);
	}

	protected CCLabel MakeLabel(String text, float w, float h, CCLabel.TextAlignment align, float fontSize, ccColor3B color)
	{
		return Cocos2dManager.MakeLabel(text, w, h, align, fontSize, color);
	}

	/** An empty node of the given size. */
	protected CCNode MakeNode(float w, float h)
	{
		CCNode node = CCNode.node();
		node.setContentSize(w, h);
		return node;
	}

	/** A window-sized layer of the colour at the given opacity (0-255). */
	protected CCColorLayer MakeColorLayer(ccColor4B color, int opacity)
	{
		CCColorLayer layer = CCColorLayer.node(color);
		layer.setOpacity(opacity);
		return layer;
	}

	protected CCNode AddChild(CCNode parent, CCNode child)
	{
		return Cocos2dManager.AddChild(parent, child, 0, 0);
	}

	protected CCNode AddChild(CCNode parent, String assetPath)
	{
		return Cocos2dManager.AddChild(parent, MakeSprite(assetPath), 0, 0);
	}

	protected CCNode AddChild(CCNode parent, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChild(parent, child, x, y);
	}

	protected CCNode AddChild(CCNode parent, String assetPath, float x, float y)
	{
		return Cocos2dManager.AddChild(parent, MakeSprite(assetPath), x, y);
	}

	protected CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChildCenter(parent, child, x, y);
	}

	/** Moves node's top left to (x, y) of its parent. */
	protected void SetPosition(CCNode node, float x, float y)
	{
		Cocos2dManager.SetPosition(node.getParent(), node, x, y);
	}

	protected void ChangeSpriteTexture(CCSprite sprite, String assetPath)
	{
		Cocos2dManager.ChangeSpriteTexture(sprite, assetPath);
	}

	protected boolean TouchDownCheck(CCNode node, float x, float y)
	{
		return Cocos2dManager.TouchCheck(node, x, y);
	}

	protected boolean TouchUpCheck(CCNode node, float x, float y)
	{
		return Cocos2dManager.TouchCheck(node, x, y);
	}

	protected void ButtonDownEffect(CCNode node, boolean bSound)
	{
		Cocos2dManager.ButtonDownEffect(node, bSound ? AceHelper.m_iButtonSoundResID : 0);
	}

	protected ccColor3B ccc3(int r, int g, int b)
	{
		return ccColor3B.ccc3(r, g, b);
	}
}
