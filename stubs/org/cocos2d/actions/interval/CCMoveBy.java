// Stand-in for cocos2d-android: CCMoveBy, moves by a given offset from the position at start.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCIntervalAction
{
	private final float m_fDeltaX, m_fDeltaY;
	private CGPoint m_start;

	protected CCMoveBy(float duration, CGPoint delta)
	{
		super(duration);
		m_fDeltaX = delta.x;
		m_fDeltaY = delta.y;
	}

	public static CCMoveBy action(float duration, CGPoint delta)
	{
		return new CCMoveBy(duration, delta);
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
		m_target.setPosition(m_start.x + m_fDeltaX * t, m_start.y + m_fDeltaY * t);
	}
}
