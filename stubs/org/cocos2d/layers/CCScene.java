// Stand-in for cocos2d-android: CCScene, the window-sized root of a node tree that CCDirector runs.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCScene extends CCNode
{
	protected CCScene()
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		setContentSize(size.width, size.height);
		setRelativeAnchorPoint(false);
	}

	public static CCScene node()
	{
		return new CCScene();
	}
}
