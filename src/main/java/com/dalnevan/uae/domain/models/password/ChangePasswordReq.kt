/*
 * Pairs old and new password strings; @Keep stops shrinkers removing it.
 */
package com.dalnevan.uae.domain.models.password

import androidx.annotation.Keep

@Keep
data class ChangePasswordReq(val oldPassword: String, val newPassword: String)
