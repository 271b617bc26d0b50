// Stand-in for cocos2d-android: CCAnimate, shows a CCAnimation's frames on a sprite, spread evenly over its duration.
package org.cocos2d.actions.interval;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTexture2D;

public class CCAnimate extends CCIntervalAction
{
	private final CCAnimation m_animation;
	private final boolean m_bRestoreOriginalFrame;
	private List<CCTexture2D> m_frames;
	private CCTexture2D m_original;

	protected CCAnimate(float duration, CCAnimation animation, boolean restoreOriginalFrame)
	{
		super(duration);
		m_animation = animation;
		m_bRestoreOriginalFrame = restoreOriginalFrame;
	}

	public static CCAnimate action(float duration, CCAnimation animation, boolean restoreOriginalFrame)
	{
		return new CCAnimate(duration, animation, restoreOriginalFrame);
	}

	/** The frames are read here, so frames added after the action was built count. */
	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_frames = new ArrayList<>(m_animation.frames());
		m_original = ((CCSprite) target).getTexture();
	}

	@Override
	protected void update(float t)
	{
		CCSprite sprite = (CCSprite) m_target;
		if (t >= 1 && m_bRestoreOriginalFrame)
			sprite.setTexture(m_original);
		else if (!m_frames.isEmpty())
			sprite.setTexture(m_frames.get(Math.min(m_frames.size() - 1, (int) (t * m_frames.size()))));
	}
}
