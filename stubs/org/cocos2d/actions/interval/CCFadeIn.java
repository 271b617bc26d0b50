// Stand-in for cocos2d-android: CCFadeIn, opacity from 0 to 255.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCRGBAProtocol;

public class CCFadeIn extends CCIntervalAction
{
	protected CCFadeIn(float duration)
	{
		super(duration);
	}

	public static CCFadeIn action(float duration)
	{
		return new CCFadeIn(duration);
	}

	@Override
	protected void update(float t)
	{
		((CCRGBAProtocol) m_target).setOpacity((int) (255 * t));
	}
}
