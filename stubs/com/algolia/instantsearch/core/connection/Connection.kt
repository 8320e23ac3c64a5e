// Stand-in for Algolia InstantSearch Android's Connection.
package com.algolia.instantsearch.core.connection

interface Connection {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}
