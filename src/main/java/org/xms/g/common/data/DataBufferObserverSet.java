/*
 * An observer set that is both a DataBufferObserver and its Observable, but whose change
 * callbacks, observer bookkeeping, dynamicCast and isInstance all throw RuntimeException("Not
 * Supported"). Only the conversion getters do anything else. The three observer-form getters pass
 * this set to static converters on DataBufferObserver. The three Observable-form getters call
 * ObservableInstances, whose converters also throw, so none of them returns a value.
 */
package org.xms.g.common.data;

import org.xms.g.utils.XBox;

public final class DataBufferObserverSet extends org.xms.g.utils.XObject implements org.xms.g.common.data.DataBufferObserver, org.xms.g.common.data.DataBufferObserver.Observable
{
	/**
	 * The box is handed unchanged to XObject.
	 */
	public DataBufferObserverSet(XBox param)
	{
		super(param);
	}

	public DataBufferObserverSet()
	{
		// No box is supplied, so XObject receives null instead of inner objects.
		super(null);
	}

	public static DataBufferObserverSet dynamicCast(java.lang.Object obj)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public final void onDataChanged()
	{
		// This callback and the four range callbacks below all throw, so any caller that delivers
		// a change notification to this set gets a RuntimeException.
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public final void onDataRangeChanged(int startPosition, int itemCount)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public final void onDataRangeInserted(int insertPosition, int itemCount)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public final void onDataRangeMoved(int fromPosition, int toPosition, int itemCount)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public final void onDataRangeRemoved(int startPosition, int itemCount)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public java.lang.Object getZInstanceDataBufferObserver()
	{
		// This set is passed as the observer to DataBufferObserver's static converter, and that
		// converter's result is returned unchanged.
		return org.xms.g.common.data.DataBufferObserver.toZDataBufferObserver(this);
	}

	@java.lang.Override
	public com.huawei.hms.common.data.DataBufferObserver getHInstanceDataBufferObserver()
	{
		return org.xms.g.common.data.DataBufferObserver.toHDataBufferObserver(this);
	}

	@java.lang.Override
	public l8.d_2 getGInstanceDataBufferObserver()
	{
		return org.xms.g.common.data.DataBufferObserver.toGDataBufferObserver(this);
	}

	@java.lang.Override
	public final void addObserver(org.xms.g.common.data.DataBufferObserver observer)
	{
		// Adding, removing, querying and clearing all throw, so no observer can ever be registered
		// with this set.
		throw new java.lang.RuntimeException("Not Supported");
	}

	public final boolean hasObservers()
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public final void removeObserver(org.xms.g.common.data.DataBufferObserver observer)
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	public final void clear()
	{
		throw new java.lang.RuntimeException("Not Supported");
	}

	@java.lang.Override
	public java.lang.Object getZInstanceObservable()
	{
		// ObservableInstances.toZObservable always throws, so this getter and
		// getHInstanceObservable never return normally.
		return org.xms.g.common.data.ObservableInstances.toZObservable(this);
	}

	@java.lang.Override
	public java.lang.Object getHInstanceObservable()
	{
		return org.xms.g.common.data.ObservableInstances.toHObservable(this);
	}

	@java.lang.Override
	public l8.d_2.a_2 getGInstanceObservable()
	{
		// toGObservable always throws, so the null return is never reached
		org.xms.g.common.data.ObservableInstances.toGObservable(this);
		return null;
	}

	public static boolean isInstance(java.lang.Object obj)
	{
		// Callers get a RuntimeException here rather than a false result.
		throw new java.lang.RuntimeException("Not Supported");
	}
}
