/*
 * Marker interface for an engine capability whose value has type T.
 */
package engine

public interface HttpClientEngineCapability<T>
