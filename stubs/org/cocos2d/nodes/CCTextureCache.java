// Stand-in for cocos2d-android: CCTextureCache, textures of the app's assets cached by path.
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

public class CCTextureCache
{
	private static final CCTextureCache s_cache = new CCTextureCache();
	private final Map<String, CCTexture2D> m_textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache()
	{
		return s_cache;
	}

	public CCTexture2D addImage(String path)
	{
		CCTexture2D texture = m_textures.get(path);
		if (texture == null)
		{
			texture = new CCTexture2D(path);
			m_textures.put(path, texture);
		}
		return texture;
	}

	public void removeAllTextures()
	{
		m_textures.clear();
	}
}
