// Stand-in for cocos2d-android: CCMoveTo, moves from the position at start to a given position.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction
{
	private final float m_fEndX, m_fEndY;
	private CGPoint m_start;

	protected CCMoveTo(float duration, float x, float y)
	{
		super(duration);
		m_fEndX = x;
		m_fEndY = y;
	}

	public static CCMoveTo action(float duration, CGPoint position)
	{
		return new CCMoveTo(duration, position.x, position.y);
	}

	public static CCMoveTo action(float duration, float x, float y)
	{
		return new CCMoveTo(duration, x, y);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_start = target.getPosition();
	}

	@Override
	protected void update(float t)
	{
		m_target.setPosition(m_start.x + (m_fEndX - m_start.x) * t, m_start.y + (m_fEndY - m_start.y) * t);
	}
}
