// Stand-in for cocos2d-android: CCLabel, a text node of a fixed box (nothing is drawn).
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode implements CCRGBAProtocol
{
	public enum TextAlignment
	{
		LEFT, CENTER, RIGHT
	}

	private String m_sText;
	private ccColor3B m_color = ccColor3B.ccWHITE;
	private int m_iOpacity = 255;

	protected CCLabel(String text, CGSize dimensions)
	{
		m_sText = text;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(dimensions.width, dimensions.height);
	}

	/** Content size = dimensions; the alignment, font and size draw nothing here. */
	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment align, String fontName, float fontSize)
	{
		return new CCLabel(text, dimensions);
	}

	public void setString(String text)
	{
		m_sText = text;
	}

	public String getString()
	{
		return m_sText;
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
