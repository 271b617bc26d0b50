// Stand-in for cocos2d-android: CCScaleTo, scales from the scale at start to a given scale.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction
{
	private final float m_fEnd;
	private float m_fStart;

	protected CCScaleTo(float duration, float scale)
	{
		super(duration);
		m_fEnd = scale;
	}

	public static CCScaleTo action(float duration, float scale)
	{
		return new CCScaleTo(duration, scale);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_fStart = target.getScale();
	}

	@Override
	protected void update(float t)
	{
		m_target.setScale(m_fStart + (m_fEnd - m_fStart) * t);
	}
}
