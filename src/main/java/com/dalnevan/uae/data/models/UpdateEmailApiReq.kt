/*
 * Pairs an email with a code; @Keep stops shrinkers renaming these fields.
 */
package com.dalnevan.uae.data.models

import androidx.annotation.Keep

@Keep
data class UpdateEmailApiReq(
    val email: String,
    val code :String
)
