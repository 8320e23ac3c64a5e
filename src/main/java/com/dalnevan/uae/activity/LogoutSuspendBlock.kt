package com.dalnevan.uae.activity

/**
 * Suspend block for logout
 */
object LogoutSuspendBlock {
    /** Logout operation */
    suspend fun UserProfileActivity2.logout() {
        // Clears the stored user session; must be called from a coroutine.
        dataStoreManager.clearDataStore()
    }
}
