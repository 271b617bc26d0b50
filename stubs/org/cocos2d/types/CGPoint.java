// Stand-in for cocos2d-android: CGPoint, a plain (x, y) value.
package org.cocos2d.types;

public class CGPoint
{
	public float x, y;

	private CGPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public static CGPoint ccp(float x, float y)
	{
		return new CGPoint(x, y);
	}
}
