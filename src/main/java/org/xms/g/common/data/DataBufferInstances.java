/*
 * Static helpers that convert between an org.xms DataBuffer wrapper and the inner buffer it
 * carries, choosing the H form when GlobalEnvSetting.isHms() returns true and the G form
 * otherwise. Unwrapping and the instance test both go through the XGettable interface to reach the
 * inner objects.
 */
package org.xms.g.common.data;

public final class DataBufferInstances
{
	/**
	 * The form is chosen on each call, so the result follows whatever isHms() reports at that
	 * moment.
	 */
	public static java.lang.Object getInstanceDataBuffer(org.xms.g.common.data.DataBuffer obj)
	{
		if(org.xms.g.utils.GlobalEnvSetting.isHms())
		{
			return obj.getHInstanceDataBuffer();
		}
		else
		{
			return obj.getGInstanceDataBuffer();
		}
	}

	public static com.huawei.hms.common.data.DataBuffer toHInstance(org.xms.g.common.data.DataBuffer obj)
	{
		// A DataBuffer that does not implement XGettable has no inner object to unwrap, so it is
		// rejected with a RuntimeException instead of being cast.
		if(!(obj instanceof org.xms.g.utils.XGettable))
		{
			throw new java.lang.RuntimeException("Not for inheriting");
		}
		else
		{
			return (com.huawei.hms.common.data.DataBuffer)(((org.xms.g.utils.XGettable)obj).getHInstance());
		}
	}

	public static l8.b_2 toGInstance(org.xms.g.common.data.DataBuffer obj)
	{
		if(!(obj instanceof org.xms.g.utils.XGettable))
		{
			throw new java.lang.RuntimeException("Not for inheriting");
		}
		else
		{
			return (l8.b_2)(((org.xms.g.utils.XGettable)obj).getGInstance());
		}
	}

	public static boolean isCurrentInstance(java.lang.Object obj)
	{
		// Objects outside XInterface are never a match.
		if(!(obj instanceof org.xms.g.utils.XInterface))
		{
			return false;
		}
		else if(obj instanceof org.xms.g.utils.XGettable)
		{
			// Only the inner object of the currently selected form is checked, so a wrapper
			// holding just the other form returns false.
			if(org.xms.g.utils.GlobalEnvSetting.isHms())
			{
				return ((org.xms.g.utils.XGettable)obj).getHInstance() instanceof com.huawei.hms.common.data.DataBuffer;
			}
			else
			{
				return ((org.xms.g.utils.XGettable)obj).getGInstance() instanceof l8.b_2;
			}
		}
		else
		{
			return obj instanceof org.xms.g.common.data.DataBuffer;
		}
	}

	public static org.xms.g.common.data.DataBuffer wrapBuffer(java.lang.Object obj)
	{
		// An existing DataBuffer is returned as is, so no second wrapper is built around it.
		if(obj instanceof org.xms.g.common.data.DataBuffer)
		{
			return (org.xms.g.common.data.DataBuffer)obj;
		}
		else if(obj instanceof org.xms.g.utils.XGettable)
		{
			org.xms.g.utils.XGettable xobj = (org.xms.g.utils.XGettable)obj;
			// Both inner objects are cast, so a getter returning another type raises
			// ClassCastException before the XBox is built.
			l8.b_2 thisG = (l8.b_2)(xobj.getGInstance());
			com.huawei.hms.common.data.DataBuffer thisH = (com.huawei.hms.common.data.DataBuffer)(xobj.getHInstance());
			return new org.xms.g.common.data.DataBuffer.XImpl<>(new org.xms.g.utils.XBox(thisG, thisH));

		}
		else
		{
			// Any other non-null object fails this cast with ClassCastException, while null passes
			// through as null.
			return (org.xms.g.common.data.DataBuffer)obj;
		}
	}
}
