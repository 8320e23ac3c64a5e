/*
 * Adds read access to the current session on top of a token source.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.TokenSource

internal interface SessionProvider : TokenSource {
    val session: Session?
}
