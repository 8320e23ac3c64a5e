/*
 * Database lifecycle hooks: naming, versioning, create, upgrade, open, close and cache clearing.
 */
package app.storage

interface DatabaseCallbacks {
    fun getDatabaseFileName(): String

    fun getVersion(): Int

    fun onCreate()

    fun onUpgrade(oldVersion: Int, newVersion: Int)

    fun onOpened()

    fun closeDatabase()

    fun clearCache()
}
