/*
 * Keeps the user's settings and the home screen's cached data in one Preferences DataStore reached
 * through the context. Every observe method maps the same data stream, so a collector gets the
 * stored value at once and again after each edit. Every save is a suspend edit that replaces a
 * key's value in one transaction. The three clearing methods differ only in scope: clearCache
 * drops the navigation items and sync time, clearSession also drops the biometric flag, and reset
 * empties the whole store.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dalnevan.uae.uds.navigation.NavigationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate yields a single DataStore per process for this file name, so every instance of the
 * class below reads and writes the same store.
 */
private val Context.userPreferences: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/** The user's settings and the home screen's cached choices, kept in a DataStore. */
class UserPreferencesDataStore(private val context: Context) : UserPreferencesRepository {
    // These key names are what is written to disk; renaming one leaves values saved under the old
    // name unreachable.
    private val items = stringPreferencesKey("navigation_items")
    private val lastSyncTime = longPreferencesKey("last_sync_time")
    private val language = stringPreferencesKey("language")
    private val darkMode = booleanPreferencesKey("dark_mode")
    private val notificationsEnabled = booleanPreferencesKey("notifications_enabled")
    private val biometricEnabled = booleanPreferencesKey("biometric_enabled")

    /** Items are stored by id in their order; ids that are no longer offered are dropped on reading. */
    override suspend fun saveItems(items: List<NavigationItem>) {
        // Items with ids 3, 1 and 7 are stored as "3,1,7". An empty list stores an empty string,
        // which reads back as an empty list, not as the defaults.
        context.userPreferences.edit { it[this.items] = items.joinToString(",") { item -> item.itemId.toString() } }
    }

    // defaultItems are returned as they are only when nothing was ever saved or the key was
    // removed.
    override fun observeItems(defaultItems: List<NavigationItem>): Flow<List<NavigationItem>> =
        context.userPreferences.data.map { preferences ->
            val ids = preferences[items]?.split(",")?.mapNotNull { it.toIntOrNull() } ?: return@map defaultItems
            // The order comes from the stored ids. Stored "3,x,9" with defaults of ids 1 and 3
            // gives only item 3: non-numbers and unknown ids are skipped, and default items whose
            // ids were not stored are left out.
            ids.mapNotNull { id -> defaultItems.find { it.itemId == id } }
        }

    // The value is 0 when nothing was saved or after any of the three clearing methods.
    override fun observeLastSyncTime(): Flow<Long> = context.userPreferences.data.map { it[lastSyncTime] ?: 0L }

    override fun preferencesFlow() = context.userPreferences.data

    override suspend fun saveLanguage(language: String) {
        context.userPreferences.edit { it[this.language] = language }
    }

    override suspend fun observeLanguage(): Flow<String?> = context.userPreferences.data.map { it[language] }

    // Null means never set, so the collector picks its own default.
    override fun observeDarkMode(): Flow<Boolean?> = context.userPreferences.data.map { it[darkMode] }

    override fun observeNotificationsEnabled(): Flow<Boolean?> = context.userPreferences.data.map { it[notificationsEnabled] }

    override suspend fun saveTimestamp(timestampMillis: Long) {
        context.userPreferences.edit { it[lastSyncTime] = timestampMillis }
    }

    /** Drops what was cached from the server; the user's own settings stay. */
    override suspend fun clearCache() {
        context.userPreferences.edit {
            it.remove(items)
            it.remove(lastSyncTime)
        }
    }

    /** Drops what belongs to the signed-in user; device settings (language, dark mode) stay. */
    override suspend fun clearSession() {
        context.userPreferences.edit {
            it.remove(items)
            it.remove(lastSyncTime)
            it.remove(biometricEnabled)
        }
    }

    // Unlike the other two clearing methods, this also removes language, dark mode and
    // notification settings.
    override suspend fun reset() {
        context.userPreferences.edit { it.clear() }
    }

    override suspend fun setBiometricEnabled(enabled: Boolean) {
        context.userPreferences.edit { it[biometricEnabled] = enabled }
    }

    // The value is false when never set and after clearSession or reset.
    override fun observeBiometricEnabled(): Flow<Boolean> = context.userPreferences.data.map { it[biometricEnabled] ?: false }
}
