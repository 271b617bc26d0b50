// Stand-in for cocos2d-android: CCRotateTo, turns from the rotation at start to a given rotation (degrees).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCIntervalAction
{
	private final float m_fEnd;
	private float m_fStart;

	protected CCRotateTo(float duration, float degrees)
	{
		super(duration);
		m_fEnd = degrees;
	}

	public static CCRotateTo action(float duration, float degrees)
	{
		return new CCRotateTo(duration, degrees);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_fStart = target.getRotation();
	}

	@Override
	protected void update(float t)
	{
		m_target.setRotation(m_fStart + (m_fEnd - m_fStart) * t);
	}
}
