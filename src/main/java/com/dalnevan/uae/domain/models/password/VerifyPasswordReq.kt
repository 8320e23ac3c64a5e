/*
 * Wraps one password string; @Keep stops shrinkers removing or renaming it.
 */
package com.dalnevan.uae.domain.models.password

import androidx.annotation.Keep

@Keep
data class VerifyPasswordReq(val password: String)
