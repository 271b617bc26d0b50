// Stand-in for cocos2d-android: CCLayer, a window-sized node that may take touches.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCLayer extends CCNode
{
	private boolean m_bTouchEnabled;

	public CCLayer()
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		setContentSize(size.width, size.height);
		setRelativeAnchorPoint(false);
	}

	/** While running and visible, the CCGLSurfaceView hands this layer its MotionEvents. */
	public void setIsTouchEnabled(boolean enabled)
	{
		m_bTouchEnabled = enabled;
	}

	public boolean isTouchEnabled()
	{
		return m_bTouchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event)
	{
		return false;
	}
}
