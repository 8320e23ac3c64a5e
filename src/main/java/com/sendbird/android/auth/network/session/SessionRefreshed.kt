/*
 * Refresh outcome whose firstRefresh flag decides whether saveSession sends the start
 * notifications.
 */
package com.sendbird.android.auth.network.session

internal data class SessionRefreshed(val firstRefresh: Boolean) : SessionRefreshResult()
