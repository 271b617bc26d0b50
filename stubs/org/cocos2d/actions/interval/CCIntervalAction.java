// Stand-in for cocos2d-android: CCIntervalAction, an action spread over its duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCFiniteTimeAction
{
	protected float m_fElapsed;

	protected CCIntervalAction(float duration)
	{
		super(duration);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_fElapsed = 0;
	}

	@Override
	protected float advance(float dt)
	{
		m_fElapsed += dt;
		update(m_fDuration > 0 ? Math.min(1, m_fElapsed / m_fDuration) : 1);
		return m_fElapsed >= m_fDuration ? m_fElapsed - m_fDuration : -1;
	}

	/** Applies the state at t, from 0 (start) to 1 (end). */
	protected void update(float t)
	{
	}
}
