// Stand-in for cocos2d-android: CCRepeatForever, restarts its action each time it ends; never done.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction
{
	private final CCIntervalAction m_action;

	protected CCRepeatForever(CCIntervalAction action)
	{
		m_action = action;
	}

	public static CCRepeatForever action(CCIntervalAction action)
	{
		return new CCRepeatForever(action);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_action.start(target);
	}

	@Override
	protected float advance(float dt)
	{
		for (float left = m_action.step(dt); left >= 0; left = m_action.step(left))
		{
			m_action.start(m_target);
			if (m_action.getDuration() <= 0)
				break;
		}
		return -1;
	}
}
