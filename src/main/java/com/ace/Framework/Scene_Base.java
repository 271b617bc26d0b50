package com.ace.Framework;

import android.view.MotionEvent;

import com.ace.Assist.AceHelper;
import com.ace.Manager.Cocos2dManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor4B;

/**
 * A scene's layer. The scene manager drives the on* hooks; touches go from here to the scene
 * manager, which routes them (popups first) in GL coordinates.
 */
public abstract class Scene_Base extends CCLayer
{
	protected static final ccColor4B ccBLACK4 = ccColor4B.ccc4(0, 0, 0, 255);

	/** The node of the last ButtonDownEffect in the current touch; null until one. */
	protected CCNode m_pressNode;

	public abstract void onInit();

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onPausePopup()
	{
	}

	public void onResumePopup()
	{
	}

	public void onKeyBack()
	{
	}

	/** A new touch forgets the previous press. */
	public void onTouchDown(float x, float y)
	{
		m_pressNode = null;
	}

	public void onTouchUp(float x, float y)
	{
	}

	public void onTouchMove(float x, float y)
	{
	}

	public void onUpdate(float dt)
	{
	}

	/** Runs when the scene leaves the stage. */
	public void onDestroy()
	{
	}

	@Override
	public void update(float dt)
	{
		onUpdate(dt);
	}

	@Override
	public void onExit()
	{
		super.onExit();
		onDestroy();
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	// ---- helpers (layout from the parent's top left, y down) ----
	protected CCSprite MakeSprite(String assetPath)
	{
		return CCSprite.sprite(assetPath);
	}

	/** Window-sized. */
	protected CCColorLayer MakeColorLayer(ccColor4B color)
	{
		return CCColorLayer.node(color);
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
		ButtonDownEffect(node, bSound ? AceHelper.m_iButtonSoundResID : 0);
	}

	/** Plays iSoundResID instead of the button sound. */
	protected void ButtonDownEffect(CCNode node, int iSoundResID)
	{
		m_pressNode = node;
		Cocos2dManager.ButtonDownEffect(node, iSoundResID);
	}
}
