/*
 * Static entry points for testing, casting and converting DataBufferObserver.Observable objects,
 * where each of the five methods throws RuntimeException("Not Supported") for every argument,
 * including null.
 */
package org.xms.g.common.data;

public final class ObservableInstances
{
	public static boolean isObservable(java.lang.Object obj)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	public static org.xms.g.common.data.DataBufferObserver.Observable asObservable(java.lang.Object obj)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	public static java.lang.Object toZObservable(org.xms.g.common.data.DataBufferObserver.Observable thiz)
	{
		// Because every converter throws, the Observable getters on DataBufferObserverSet that
		// delegate here can never produce a converted object.
		throw new java.lang.RuntimeException("Not Supported");
	}

	public static java.lang.Object toHObservable(org.xms.g.common.data.DataBufferObserver.Observable thiz)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	public static l8.d_2.a_2 toGObservable(org.xms.g.common.data.DataBufferObserver.Observable thiz)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}
}
