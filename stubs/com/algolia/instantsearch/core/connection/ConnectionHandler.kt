// Stand-in for Algolia InstantSearch Android's ConnectionHandler: += adds and connects, clear() disconnects all.
package com.algolia.instantsearch.core.connection

class ConnectionHandler {
    private val connections = mutableListOf<Connection>()

    operator fun plusAssign(connection: Connection) {
        connection.connect()
        connections += connection
    }

    fun clear() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
