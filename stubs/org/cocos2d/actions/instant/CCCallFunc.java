// Stand-in for cocos2d-android: CCCallFunc, calls a public no-argument method by name on an object.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCInstantAction
{
	private final Object m_object;
	private final Method m_method;

	protected CCCallFunc(Object target, String methodName)
	{
		m_object = target;
		try
		{
			m_method = target.getClass().getMethod(methodName);
		}
		catch (NoSuchMethodException e)
		{
			throw new IllegalArgumentException("no public method " + methodName + "() on " + target.getClass(), e);
		}
	}

	/** The method (inherited ones too) is looked up here; a missing one throws. */
	public static CCCallFunc action(Object target, String methodName)
	{
		return new CCCallFunc(target, methodName);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		try
		{
			m_method.invoke(m_object);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw new IllegalStateException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
