// Stand-in for cocos2d-android: CCSpawn, runs its actions together.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSpawn extends CCIntervalAction
{
	private final CCFiniteTimeAction[] m_actions;
	private final boolean[] m_bDone;

	protected CCSpawn(CCFiniteTimeAction[] actions)
	{
		super(longest(actions));
		m_actions = actions;
		m_bDone = new boolean[actions.length];
	}

	private static float longest(CCFiniteTimeAction[] actions)
	{
		float duration = 0;
		for (CCFiniteTimeAction action : actions)
			duration = Math.max(duration, action.getDuration());
		return duration;
	}

	public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest)
	{
		CCFiniteTimeAction[] actions = new CCFiniteTimeAction[rest.length + 1];
		actions[0] = first;
		System.arraycopy(rest, 0, actions, 1, rest.length);
		return new CCSpawn(actions);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		for (int i = 0; i < m_actions.length; i++)
		{
			m_bDone[i] = false;
			m_actions[i].start(target);
		}
	}

	/** Done when every action is; a finished one is not stepped again. */
	@Override
	protected float advance(float dt)
	{
		m_fElapsed += dt;
		boolean done = true;
		for (int i = 0; i < m_actions.length; i++)
		{
			if (!m_bDone[i])
				m_bDone[i] = m_actions[i].step(dt) >= 0;
			done &= m_bDone[i];
		}
		return done ? Math.max(0, m_fElapsed - m_fDuration) : -1;
	}
}
