// Stand-in for Algolia InstantSearch Android's ConnectionHandler (minified a2.c_2 in the callers): b() adds and connects, a() disconnects all.
package a2

class c_2 {
    private val connections = mutableListOf<a_2>()

    fun b(connection: a_2) {
        connection.connect()
        connections += connection
    }

    fun a() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
