/*
 * True only when a session exists and its first listed service is Feed.
 */
package com.sendbird.android.auth.network.session

internal fun hasFeedSession(sessionProvider: SessionProvider): Boolean =
    sessionProvider.session?.isFeedSession == true
