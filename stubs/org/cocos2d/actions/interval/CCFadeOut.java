// Stand-in for cocos2d-android: CCFadeOut, opacity from 255 to 0.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCRGBAProtocol;

public class CCFadeOut extends CCIntervalAction
{
	protected CCFadeOut(float duration)
	{
		super(duration);
	}

	public static CCFadeOut action(float duration)
	{
		return new CCFadeOut(duration);
	}

	@Override
	protected void update(float t)
	{
		((CCRGBAProtocol) m_target).setOpacity((int) (255 * (1 - t)));
	}
}
