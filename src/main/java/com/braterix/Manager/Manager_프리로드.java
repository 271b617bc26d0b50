package com.braterix.Manager;

import com.braterix.Assist.S;
import com.braterix.Game.Card;

import org.cocos2d.nodes.CCTextureCache;

/**
 * Loads the game scene's card and table textures into the texture cache before the scene builds its
 * nodes, and empties the cache when the scene is destroyed.
 */
public final class Manager_프리로드
{
	static final String[] GAME_SPRITES = {
		"card/blind.png", "card/mark_enable.png", "card/mark_disable.png", "card/mark_bomb.png", "card/mark_shake.png",
		"badak/info_box.png", "badak/info_box2.png", "badak/mark_first.png", "badak/mark_second.png" };

	public static void LoadGameSprite()
	{
		CCTextureCache cache = CCTextureCache.sharedTextureCache();
		for (int i = 1; i <= 54; i++)
			cache.addImage(Card.GetFileName(i));
		cache.addImage(String.format("card/back%d.png", S.G.m_i카드번호));
		cache.addImage(String.format("card/frame%d.png", S.G.m_i카드번호));
		cache.addImage(String.format("badak/bg%d.jpg", S.G.m_i배경번호));
		for (String path : GAME_SPRITES)
			cache.addImage(path);
	}

	public static void UnloadGameSprite()
	{
		CCTextureCache.sharedTextureCache().removeAllTextures();
	}
}
