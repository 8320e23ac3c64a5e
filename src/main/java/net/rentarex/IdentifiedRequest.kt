/*
 * A body-building request that also exposes a string identifier.
 */
package net.rentarex

internal interface IdentifiedRequest : ThrowingBodyRequest {
    val requestId: String
}
