// Stand-in for cocos2d-android: CCAnimation, a list of frames (images of the app's assets) for CCAnimate.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation
{
	private final List<CCTexture2D> m_frames = new ArrayList<>();

	/** A new, empty animation each call; the name is not kept. */
	public static CCAnimation animation(String name)
	{
		return new CCAnimation();
	}

	public void addFrame(String assetPath)
	{
		m_frames.add(CCTextureCache.sharedTextureCache().addImage(assetPath));
	}

	/** The live frame list; CCAnimate reads it when it starts. */
	public List<CCTexture2D> frames()
	{
		return m_frames;
	}
}
