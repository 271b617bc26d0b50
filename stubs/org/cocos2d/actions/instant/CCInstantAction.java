// Stand-in for cocos2d-android: CCInstantAction, an action that acts when it starts and takes no time.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public abstract class CCInstantAction extends CCFiniteTimeAction
{
	protected CCInstantAction()
	{
		super(0);
	}

	@Override
	protected float advance(float dt)
	{
		return dt;
	}
}
