/*
 * Pairs the old and new password; @Keep stops shrinkers renaming these fields.
 */
package com.dalnevan.uae.data.models

import androidx.annotation.Keep

@Keep
data class ChangePasswordApiReq(
    val old_password: String,
    val new_password: String
)
