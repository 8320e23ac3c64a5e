/*
 * Defines an internal Exception subclass whose only state is the message passed to it.
 */
package com.sendbird.android.auth.internal.utils

internal class AuthException(message: String) : Exception(message)
