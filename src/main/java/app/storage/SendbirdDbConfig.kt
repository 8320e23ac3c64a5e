/*
 * Returns a fixed database file name and version whatever DatabaseCallbacks is passed.
 */
package app.storage

object SendbirdDbConfig {
    @JvmStatic
    fun getDatabaseName(database: DatabaseCallbacks): String {
        return "sendbird_master.db"
    }

    @JvmStatic
    fun getDatabaseVersion(database: DatabaseCallbacks): Int {
        return 4009
    }
}
