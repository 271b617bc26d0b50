package com.ace.System;

/**
 * Video view slot of the main activity; the app never creates one, so there is nothing to release.
 */
public class MovieView
{
	public void Destroy()
	{
	}
}
