/*
 * Builds an engine by applying a configuration block to a ProxyConfig subtype.
 */
package engine

public interface HttpClientEngineFactory<out T : ProxyConfig> {
    public fun create(block: T.() -> Unit): ChannelBuilderParams
}
