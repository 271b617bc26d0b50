// Stand-in for cocos2d-android: CCRotateBy, turns by a given angle (degrees) from the rotation at start.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCIntervalAction
{
	private final float m_fAngle;
	private float m_fStart;

	protected CCRotateBy(float duration, float degrees)
	{
		super(duration);
		m_fAngle = degrees;
	}

	public static CCRotateBy action(float duration, float degrees)
	{
		return new CCRotateBy(duration, degrees);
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
		m_target.setRotation(m_fStart + m_fAngle * t);
	}
}
