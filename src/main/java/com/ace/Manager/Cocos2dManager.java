package com.ace.Manager;

import com.ace.Framework.Sound;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Node helpers shared by the framework bases. Layout coordinates run from the parent's top left,
 * y downwards; touch coordinates are GL (origin bottom left).
 */
public class Cocos2dManager
{
	/** z of popups and effects, above everything the scenes add. */
	static final int Z_TOP = 10000;

	private static CCNode m_nodePress;
	private static CCAction m_actionPress;

	/** The child's top left lands on (x, y). */
	public static CCNode AddChild(CCNode parent, CCNode child, float x, float y)
	{
		SetPosition(parent, child, x, y);
		parent.addChild(child);
		return child;
	}

	/** The child's centre lands on (x, y). */
	public static CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y)
	{
		Place(parent, child, x, y, 0.5f, 0.5f);
		parent.addChild(child);
		return child;
	}

	/** Moves the child's top left to (x, y) of its parent. */
	public static void SetPosition(CCNode parent, CCNode child, float x, float y)
	{
		Place(parent, child, x, y, 0, 1);
	}

	private static void Place(CCNode parent, CCNode child, float x, float y, float ax, float ay)
	{
		// Layers do not use their anchor for placement unless told to.
		child.setRelativeAnchorPoint(true);
		child.setAnchorPoint(ax, ay);
		child.setPosition(x, ConvertY(parent, y));
	}

	/** A top-down y inside node into cocos2d's bottom-up y. */
	public static float ConvertY(CCNode node, float y)
	{
		return node.getContentSize().height - y;
	}

	/** Whether the GL point (x, y) falls in the visible node's box, whatever its scale, rotation and nesting. */
	public static boolean TouchCheck(CCNode node, float x, float y)
	{
		// Only the node's own flag counts: MenuPopup's tab buttons sit in hidden tab nodes and still take touches.
		if (!node.getVisible())
			return false;
		CGPoint p = node.convertToNodeSpace(x, y);
		CGSize size = node.getContentSize();
		return p.x >= 0 && p.y >= 0 && p.x <= size.width && p.y <= size.height;
	}

	/** Pulses forever between fScale and fScale + fGap, 0.5 s each way, going to fScale first. */
	public static CCAction MakeActionScaleUpDownForever(float fScale, float fGap)
	{
		return CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.5f, fScale), CCScaleTo.action(0.5f, fScale + fGap)));
	}

	public static CCLabel MakeLabel(String text, float w, float h, CCLabel.TextAlignment align, float fontSize, ccColor3B color)
	{
		CCLabel label = CCLabel.makeLabel(text, CGSize.make(w, h), align, "sans-serif", fontSize);
		label.setColor(color);
		return label;
	}

	public static void ChangeSpriteTexture(CCSprite sprite, String assetPath)
	{
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(assetPath));
	}

	/**
	 * Plays the sound (0: none) and dips a sprite button to 90% for 0.1 s. Other nodes (cards) keep
	 * their scale, which is game state; a press on a still-dipping button does not dip it again.
	 */
	public static void ButtonDownEffect(CCNode node, int iSoundResID)
	{
		if (iSoundResID != 0)
			Sound.PlayEffect(iSoundResID);
		if (node instanceof CCSprite && (node != m_nodePress || m_actionPress.isDone()))
		{
			float f = node.getScale();
			m_nodePress = node;
			m_actionPress = node.runAction(CCSequence.actions(CCScaleTo.action(0.05f, f * 0.9f), CCScaleTo.action(0.05f, f)));
		}
	}

	/** Pauses or resumes the actions and updates of node and all its descendants. */
	public static void PauseActions(CCNode node, boolean bPause)
	{
		if (bPause)
			node.pauseSchedulerAndActions();
		else
			node.resumeSchedulerAndActions();
		for (CCNode child : node.getChildren())
			PauseActions(child, bPause);
	}
}
