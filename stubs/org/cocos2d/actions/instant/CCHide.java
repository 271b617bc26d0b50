// Stand-in for cocos2d-android: CCHide, hides its node.
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCNode;

public class CCHide extends CCInstantAction
{
	public static CCHide action()
	{
		return new CCHide();
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		target.setVisible(false);
	}
}
