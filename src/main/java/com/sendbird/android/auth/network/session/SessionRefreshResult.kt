/*
 * Root of the refresh outcomes that saveSession dispatches on with when.
 */
package com.sendbird.android.auth.network.session

internal sealed class SessionRefreshResult
