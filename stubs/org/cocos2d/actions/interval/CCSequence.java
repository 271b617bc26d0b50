// Stand-in for cocos2d-android: CCSequence, runs its actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction
{
	private final CCFiniteTimeAction[] m_actions;
	private int m_iCurrent;
	private boolean m_bCurrentStarted;

	protected CCSequence(CCFiniteTimeAction[] actions)
	{
		super(sum(actions));
		m_actions = actions;
	}

	private static float sum(CCFiniteTimeAction[] actions)
	{
		float duration = 0;
		for (CCFiniteTimeAction action : actions)
			duration += action.getDuration();
		return duration;
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest)
	{
		CCFiniteTimeAction[] actions = new CCFiniteTimeAction[rest.length + 1];
		actions[0] = first;
		System.arraycopy(rest, 0, actions, 1, rest.length);
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_iCurrent = 0;
		m_bCurrentStarted = false;
	}

	/** Each action is (re)started when reached and gets the time the one before left over. */
	@Override
	protected float advance(float dt)
	{
		while (m_iCurrent < m_actions.length)
		{
			CCFiniteTimeAction action = m_actions[m_iCurrent];
			if (!m_bCurrentStarted)
			{
				m_bCurrentStarted = true;
				action.start(m_target);
			}
			dt = action.step(dt);
			if (dt < 0)
				return -1;
			m_iCurrent++;
			m_bCurrentStarted = false;
		}
		return dt;
	}
}
