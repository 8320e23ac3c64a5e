/*
 * Shared Gson instance that keeps every field but skips any value whose class is AuthSession,
 * during both serializing and deserializing.
 */
package com.sendbird.android.auth

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object AuthGson {
    val gson: Gson = GsonBuilder()
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return false
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                // This is an exact class comparison, so subclasses of AuthSession are not skipped.
                return clazz == AuthSession::class.java
            }
        })
        .create()
}
