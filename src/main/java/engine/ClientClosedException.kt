/*
 * Thrown when a client is used after it was closed, with an optional cause.
 */
package engine

public class ClientClosedException(override val cause: Throwable? = null) :
    IllegalStateException("Client already closed")
