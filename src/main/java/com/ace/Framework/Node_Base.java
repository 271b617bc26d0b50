/*
 * Gives game-object nodes the same sprite, label, colour-layer and placement helpers as the scene,
 * popup and effect bases, each forwarding to Cocos2dManager or an engine factory. Positions given
 * to the AddChild helpers count from the parent's top left, with y running down; AddChild pins the
 * child's top left there and AddChildCenter pins its centre, and both return the child after
 * adding it.
 */
package com.ace.Framework;

import com.ace.Manager.Cocos2dManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * A game object node that outlives scenes (cards, slots, background, marks).
 */
public class Node_Base extends CCNode
{
	protected static final CCLabel.TextAlignment CENTER = CCLabel.TextAlignment.CENTER;
	protected static final CCLabel.TextAlignment RIGHT = CCLabel.TextAlignment.RIGHT;
	protected static final ccColor3B ccWHITE3 = ccColor3B.ccWHITE;
	protected static final ccColor4B ccBLACK4 = ccColor4B.ccc4(0, 0, 0, 255);

	/** Called by the scene that takes the node in; nothing by default. */
	public void Attach()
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

	/**
	 * The layer is w by h, unlike the window-sized colour layer of Scene_Base.
	 */
	protected CCColorLayer MakeColorLayer(ccColor4B color, float w, float h)
	{
		return CCColorLayer.node(color, w, h);
	}

	/**
	 * Puts the child's top left on the parent's top left, (0, 0).
	 */
	protected CCNode AddChild(CCNode parent, CCNode child)
	{
		return Cocos2dManager.AddChild(parent, child, 0, 0);
	}

	protected CCNode AddChild(CCNode parent, CCNode child, float x, float y)
	{
		return Cocos2dManager.AddChild(parent, child, x, y);
	}

	/**
	 * Loads the sprite from the asset path, then puts its top left at (x, y) of the parent.
	 */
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

	protected ccColor3B ccc3(int r, int g, int b)
	{
		return ccColor3B.ccc3(r, g, b);
	}

	protected ccColor4B ccc4(int r, int g, int b, int a)
	{
		return ccColor4B.ccc4(r, g, b, a);
	}
}
