// Stand-in for cocos2d-android: CCColorLayer, a layer filled with one colour (nothing is drawn).
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCRGBAProtocol;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer implements CCRGBAProtocol
{
	private ccColor3B m_color;
	private int m_iOpacity;

	protected CCColorLayer(ccColor4B color, float w, float h)
	{
		m_color = ccColor3B.ccc3(color.r, color.g, color.b);
		m_iOpacity = color.a;
		setContentSize(w, h);
	}

	/** Window-sized. */
	public static CCColorLayer node(ccColor4B color)
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		return new CCColorLayer(color, size.width, size.height);
	}

	public static CCColorLayer node(ccColor4B color, float w, float h)
	{
		return new CCColorLayer(color, w, h);
	}

	public void setColor(ccColor3B color)
	{
		m_color = color;
	}

	public void setOpacity(int opacity)
	{
		m_iOpacity = opacity;
	}

	public int getOpacity()
	{
		return m_iOpacity;
	}
}
