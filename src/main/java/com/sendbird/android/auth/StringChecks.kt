package com.sendbird.android.auth

/**
 * Returns whether the source has a non-empty token.
 */
fun isNonEmptyToken(src: TokenSource): Boolean {
    // Null and empty tokens both count as missing; a whitespace-only token counts as present.
    return !src.getToken().isNullOrEmpty()
}
