package com.braterix.Assist;

import com.ace.Assist.U;
import com.ace.Manager.ResourcesManager;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Manager.SceneManager;

/**
 * Short global access to the main objects; AppStartActivity.onCreate fills every field.
 */
public final class S
{
	public static AppStartActivity MainActivity;
	public static G G;
	public static U U;
	public static SceneManager SceneManager;
	public static ResourcesManager ResourcesManager;
}
