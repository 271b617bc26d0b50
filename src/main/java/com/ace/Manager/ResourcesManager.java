/*
 * Creates one shared instance on the first GetInstance call and keeps the Resources last given to
 * SetResources.
 */
package com.ace.Manager;

import android.content.res.Resources;

/**
 * Singleton that keeps the app's Resources for the framework.
 */
public class ResourcesManager
{
	private static ResourcesManager m_instance = null;

	public static ResourcesManager GetInstance()
	{
		if (m_instance == null)
		{
			m_instance = new ResourcesManager();
		}
		return m_instance;
	}

	private Resources m_Resources;

	public void SetResources(Resources resources)
	{
		m_Resources = resources;
	}

	public void Destroy()
	{
		m_Resources = null;
		// Clearing the instance means the next GetInstance builds a new one, whose Resources stays
		// null until SetResources runs again.
		m_instance = null;
	}
}
