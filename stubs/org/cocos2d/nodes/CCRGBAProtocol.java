// Stand-in for cocos2d-android: CCRGBAProtocol, what CCFadeIn/CCFadeOut need from their target.
package org.cocos2d.nodes;

public interface CCRGBAProtocol
{
	void setOpacity(int opacity);
}
