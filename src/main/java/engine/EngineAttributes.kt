/*
 * Defines the attribute key that stores a map from engine capabilities to their values.
 */
package engine

import io.ktor.util.AttributeKey
import protocol.ProtocolType

public val CAPABILITIES_KEY: AttributeKey<Map<HttpClientEngineCapability<*>, Any>> =
    AttributeKey<Map<HttpClientEngineCapability<*>, Any>>("EngineCapabilities")

private val supportedProtocols = setOf(ProtocolType)
