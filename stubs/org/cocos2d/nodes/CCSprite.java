// Stand-in for cocos2d-android: CCSprite, a node showing an image of the app's assets (nothing is drawn).
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode implements CCRGBAProtocol
{
	private CCTexture2D m_texture;
	private boolean m_bFlipX;
	private ccColor3B m_color = ccColor3B.ccWHITE;
	private int m_iOpacity = 255;

	protected CCSprite(CCTexture2D texture)
	{
		setAnchorPoint(0.5f, 0.5f);
		setTexture(texture);
	}

	/** Content size = the image's pixel size; a missing asset throws. */
	public static CCSprite sprite(String assetPath)
	{
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(assetPath));
	}

	/** The content size follows the texture. */
	public void setTexture(CCTexture2D texture)
	{
		m_texture = texture;
		CGSize size = texture.getContentSize();
		setContentSize(size.width, size.height);
	}

	public CCTexture2D getTexture()
	{
		return m_texture;
	}

	public void setFlipX(boolean flip)
	{
		m_bFlipX = flip;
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
