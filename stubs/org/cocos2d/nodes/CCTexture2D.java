// Stand-in for cocos2d-android: CCTexture2D, an image of the app's assets known by its path and pixel size.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

public class CCTexture2D
{
	private final String m_sPath;
	private final CGSize m_size;

	/** Reads the image's size from the assets; a missing or unreadable image throws. */
	CCTexture2D(String path)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("no asset " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new IllegalArgumentException("not an image: " + path);
		m_sPath = path;
		m_size = CGSize.make(options.outWidth, options.outHeight);
	}

	public CGSize getContentSize()
	{
		return CGSize.make(m_size.width, m_size.height);
	}

	public String getPath()
	{
		return m_sPath;
	}
}
