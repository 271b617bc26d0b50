// Stand-in for cocos2d-android: CCNode, a node of the scene tree with its transform and actions (nothing is drawn).
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode
{
	private CCNode m_parent;
	private final List<CCNode> m_children = new ArrayList<>();
	private final List<CCAction> m_actions = new ArrayList<>();
	private int m_iTag = -1;
	private int m_iZ;
	private boolean m_bVisible = true;
	private boolean m_bRunning;
	private boolean m_bUpdate;
	private boolean m_bPaused;
	private boolean m_bRelative = true;
	private final CGPoint m_position = CGPoint.ccp(0, 0);
	private final CGPoint m_anchor = CGPoint.ccp(0, 0);
	private final CGSize m_size = CGSize.make(0, 0);
	private float m_fScale = 1;
	private float m_fRotation;

	public static CCNode node()
	{
		return new CCNode();
	}

	public void addChild(CCNode child)
	{
		addChild(child, child.m_iZ);
	}

	/** Children stay sorted by z, then by the order they were added. */
	public void addChild(CCNode child, int z)
	{
		int i = m_children.size();
		while (i > 0 && m_children.get(i - 1).m_iZ > z)
			i--;
		child.m_iZ = z;
		child.m_parent = this;
		m_children.add(i, child);
		if (m_bRunning)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup)
	{
		if (!m_children.remove(child))
			return;
		if (child.m_bRunning)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.m_parent = null;
	}

	public void removeAllChildren(boolean cleanup)
	{
		for (CCNode child : new ArrayList<>(m_children))
			removeChild(child, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup)
	{
		if (m_parent != null)
			m_parent.removeChild(this, cleanup);
	}

	/** Stops the actions and the update of this node and its children; the node stays re-addable. */
	private void cleanup()
	{
		stopAllActions();
		m_bUpdate = false;
		for (CCNode child : m_children)
			child.cleanup();
	}

	public CCNode getParent()
	{
		return m_parent;
	}

	public List<CCNode> getChildren()
	{
		return m_children;
	}

	public void setTag(int tag)
	{
		m_iTag = tag;
	}

	public int getTag()
	{
		return m_iTag;
	}

	public void setVisible(boolean visible)
	{
		m_bVisible = visible;
	}

	public boolean getVisible()
	{
		return m_bVisible;
	}

	public void setPosition(float x, float y)
	{
		m_position.x = x;
		m_position.y = y;
	}

	public void setPosition(CGPoint p)
	{
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition()
	{
		return CGPoint.ccp(m_position.x, m_position.y);
	}

	public void setAnchorPoint(float x, float y)
	{
		m_anchor.x = x;
		m_anchor.y = y;
	}

	/** When false, the anchor does not shift the node; it stays the centre of scale and rotation. */
	public void setRelativeAnchorPoint(boolean relative)
	{
		m_bRelative = relative;
	}

	public void setContentSize(float w, float h)
	{
		m_size.width = w;
		m_size.height = h;
	}

	public CGSize getContentSize()
	{
		return CGSize.make(m_size.width, m_size.height);
	}

	public void setScale(float scale)
	{
		m_fScale = scale;
	}

	public float getScale()
	{
		return m_fScale;
	}

	/** Degrees, clockwise. */
	public void setRotation(float degrees)
	{
		m_fRotation = degrees;
	}

	public float getRotation()
	{
		return m_fRotation;
	}

	public boolean isRunning()
	{
		return m_bRunning;
	}

	/** Called when this node joins the running scene; children follow. */
	public void onEnter()
	{
		m_bRunning = true;
		for (CCNode child : new ArrayList<>(m_children))
			if (child.m_parent == this && !child.m_bRunning)
				child.onEnter();
	}

	/** Called when this node leaves the running scene; children follow. */
	public void onExit()
	{
		m_bRunning = false;
		for (CCNode child : new ArrayList<>(m_children))
			if (child.m_parent == this && child.m_bRunning)
				child.onExit();
	}

	/** Called each frame once scheduleUpdate() ran, while the node is running and not paused. */
	public void update(float dt)
	{
	}

	public void scheduleUpdate()
	{
		m_bUpdate = true;
	}

	/** Adds the action (others keep running) and starts it on this node. */
	public CCAction runAction(CCAction action)
	{
		m_actions.add(action);
		action.start(this);
		return action;
	}

	public void stopAllActions()
	{
		m_actions.clear();
	}

	/** Pauses this node's own actions and update, not its children's. */
	public void pauseSchedulerAndActions()
	{
		m_bPaused = true;
	}

	public void resumeSchedulerAndActions()
	{
		m_bPaused = false;
	}

	/** One frame of the director: update, actions, then the running children. Callbacks may change the tree. */
	void tick(float dt)
	{
		if (m_bUpdate && !m_bPaused)
			update(dt);
		for (CCAction action : new ArrayList<>(m_actions))
			if (m_bRunning && !m_bPaused && m_actions.contains(action) && action.step(dt) >= 0)
				m_actions.remove(action);
		for (CCNode child : new ArrayList<>(m_children))
			if (child.m_parent == this && child.m_bRunning)
				child.tick(dt);
	}

	/** A point in the world (GL, y up) into this node's local space. */
	public CGPoint convertToNodeSpace(float x, float y)
	{
		CGPoint p = m_parent == null ? CGPoint.ccp(x, y) : m_parent.convertToNodeSpace(x, y);
		float ax = m_anchor.x * m_size.width, ay = m_anchor.y * m_size.height;
		float dx = p.x - m_position.x - (m_bRelative ? 0 : ax), dy = p.y - m_position.y - (m_bRelative ? 0 : ay);
		double r = Math.toRadians(m_fRotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		return CGPoint.ccp((dx * c - dy * s) / m_fScale + ax, (dx * s + dy * c) / m_fScale + ay);
	}

	/** A point in this node's local space into the world (GL, y up). */
	public CGPoint convertToWorldSpace(float x, float y)
	{
		float ax = m_anchor.x * m_size.width, ay = m_anchor.y * m_size.height;
		float dx = (x - ax) * m_fScale, dy = (y - ay) * m_fScale;
		double r = Math.toRadians(m_fRotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		float px = dx * c + dy * s + m_position.x + (m_bRelative ? 0 : ax);
		float py = -dx * s + dy * c + m_position.y + (m_bRelative ? 0 : ay);
		return m_parent == null ? CGPoint.ccp(px, py) : m_parent.convertToWorldSpace(px, py);
	}
}
