package com.dalnevan.uae.util

import org.joda.time.LocalTime
import java.util.Date

/** The current date and time, in one place so screens and rules read the same clock. */
class DateProvider {
    fun getLocalTime(): LocalTime = LocalTime.now()

    fun getDate(): Date = Date()

    companion object {
        private val instance = DateProvider()

        @JvmStatic
        fun getInstance(): DateProvider = instance

        @JvmStatic
        fun current(): DateProvider = instance
    }
}
