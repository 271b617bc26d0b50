// Stand-in for cocos2d-android: CCFiniteTimeAction, an action with a duration.
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction extends CCAction
{
	protected final float m_fDuration;

	protected CCFiniteTimeAction(float duration)
	{
		m_fDuration = duration;
	}

	public float getDuration()
	{
		return m_fDuration;
	}
}
