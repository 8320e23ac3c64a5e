package com.dalnevan.uae.util

import com.dalnevan.uae.model.ServerDateTime

/** The current date and time; with no server time held, the device clock. */
object DateTimeUtils {
    @JvmStatic
    var currentDate: ServerDateTime = ServerDateTime()

    @JvmStatic
    fun getInstance(): ServerDateTime = currentDate
}
