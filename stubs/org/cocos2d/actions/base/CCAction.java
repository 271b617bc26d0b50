// Stand-in for cocos2d-android: CCAction, the base of every action a node runs.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction
{
	protected CCNode m_target;
	private boolean m_bDone;

	/** (Re)starts the action on target; called by runAction and each time a sequence reaches it. */
	public void start(CCNode target)
	{
		m_target = target;
		m_bDone = false;
	}

	/** Advances by dt seconds; returns the time left over once finished, or a negative number while running. */
	public final float step(float dt)
	{
		float left = advance(dt);
		m_bDone = left >= 0;
		return left;
	}

	protected abstract float advance(float dt);

	public boolean isDone()
	{
		return m_bDone;
	}
}
