package com.ace.Framework;

import com.ace.Assist.AceHelper;
import com.ace.Manager.Cocos2dManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

/**
 * A screen-sized effect started with Effect.Start. It lives until onEnd, which removes it and
 * calls m_Listener.
 */
public class Effect_Base extends CCLayer
{
	/** Called by onEnd; may be null. */
	protected Listener m_Listener;
	protected float m_x;
	protected float m_y;
	/** True once onStart ran. */
	protected boolean m_bStart;

	public void onStart()
	{
		m_bStart = true;
	}

	/** Removes the effect and calls the listener; public for CCCallFunc. */
	public void onEnd()
	{
		AceHelper.m_EffectManager.Remove(this);
		if (m_Listener != null)
			m_Listener.onComplete();
	}

	public void onPause()
	{
		Cocos2dManager.PauseActions(this, true);
	}

	public void onResume()
	{
		Cocos2dManager.PauseActions(this, false);
	}

	// ---- helpers (layout from the parent's top left, y down) ----
	protected CCSprite MakeSprite(String assetPath)
	{
		return CCSprite.sprite(assetPath);
	}

	protected CCNode AddChild(CCNode parent, String assetPath)
	{
		return Cocos2dManager.AddChild(parent, MakeSprite(assetPath), 0, 0);
	}

	protected CCNode AddChild(CCNode parent, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChild(parent, child, x, y);
	}

	protected CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChildCenter(parent, child, x, y);
	}

	protected ccColor3B ccc3(int r, int g, int b)
	{
		return ccColor3B.ccc3(r, g, b);
	}
}
