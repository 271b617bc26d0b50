// Stand-in for cocos2d-android: CCGLSurfaceView, the game's view; it draws nothing and hands touches to the running scene.
package org.cocos2d.opengl;

import java.util.ArrayList;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View
{
	public CCGLSurfaceView(Context context)
	{
		super(context);
	}

	/** Hands the event at once to every running, visible, touch-enabled CCLayer of the running scene. */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null)
			dispatch(scene, event);
		return true;
	}

	/** Depth first in child order; a hidden node hides its subtree, and nodes that stop running on the way are skipped. */
	private void dispatch(CCNode node, MotionEvent event)
	{
		if (!node.isRunning() || !node.getVisible())
			return;
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
		{
			CCLayer layer = (CCLayer) node;
			switch (event.getActionMasked())
			{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					layer.ccTouchesBegan(event);
					break;
				case MotionEvent.ACTION_MOVE:
					layer.ccTouchesMoved(event);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					layer.ccTouchesEnded(event);
					break;
				case MotionEvent.ACTION_CANCEL:
					layer.ccTouchesCancelled(event);
					break;
			}
		}
		for (CCNode child : new ArrayList<>(node.getChildren()))
			dispatch(child, event);
	}
}
