// Stand-in for Algolia InstantSearch Android's Connection (minified a2.a_2 in the callers).
package a2

interface a_2 {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}
