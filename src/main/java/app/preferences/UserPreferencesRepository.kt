/*
 * Defines how user settings are stored and observed. Every write is a suspend call and every read
 * returns a Flow. observeLanguage is also marked suspend, so even getting its flow needs a
 * coroutine.
 */
package app.preferences

import com.dalnevan.uae.uds.navigation.NavigationItem
import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepository {

    suspend fun saveItems(items: List<NavigationItem>)

    fun observeItems(defaultItems: List<NavigationItem>): Flow<List<NavigationItem>>

    fun observeLastSyncTime(): Flow<Long>

    /** Every change of the stored preferences. */
    fun preferencesFlow(): Flow<androidx.datastore.preferences.core.Preferences>


    suspend fun saveLanguage(language: String)

    suspend fun observeLanguage(): Flow<String?>

    /**
     * The dark mode and notification flows emit nullable Booleans, unlike the biometric flow, so
     * collectors must handle null.
     */
    fun observeDarkMode(): Flow<Boolean?>

    fun observeNotificationsEnabled(): Flow<Boolean?>
    suspend fun saveTimestamp(timestampMillis: Long)
    suspend fun clearCache()
    suspend fun clearSession()

    suspend fun reset()

    suspend fun setBiometricEnabled(enabled: Boolean)
    fun observeBiometricEnabled(): Flow<Boolean>
}
