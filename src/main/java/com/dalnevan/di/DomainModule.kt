package com.dalnevan.di

import android.content.Context
import app.preferences.UserPreferencesDataStore
import app.preferences.UserPreferencesRepository

/** Creates the domain-layer objects that the providers in this package hand out. */
object DomainModule {
    fun createUserPreferencesRepository(context: Context): UserPreferencesRepository = UserPreferencesDataStore(context)
}
