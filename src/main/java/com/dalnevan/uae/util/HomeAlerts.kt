package com.dalnevan.uae.util

import com.dalnevan.uae.model.enums.AlertType

/** The alerts raised for the home screen during this session. */
object HomeAlerts {
    private val alerts = LinkedHashSet<AlertType>()

    fun addAlert(type: AlertType) {
        alerts.add(type)
    }
}
