/*
 * Pairs a raw Long amount with the TimeUnit it is measured in.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.TimeUnit

internal interface TimeSpan {
    val value: Long
    val unit: TimeUnit
}
