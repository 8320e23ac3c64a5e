package com.dalnevan.uae.util

import java.util.Date
import java.util.concurrent.TimeUnit

/** Whole days from now until this date; negative when it has passed. */
fun Date.daysUntil(): Int = TimeUnit.MILLISECONDS.toDays(time - System.currentTimeMillis()).toInt()
