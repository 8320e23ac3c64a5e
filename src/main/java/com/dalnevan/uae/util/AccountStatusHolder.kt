package com.dalnevan.uae.util

import com.dalnevan.uae.model.IDUpdateStatusDetails

/**
 * The customer's latest ID-update status, as last fetched from the backend; null until the first
 * fetch. Also reached as IdUpdateStatusProvider.
 */
object AccountStatusHolder {
    @Volatile
    private var details: IDUpdateStatusDetails? = null

    @JvmStatic fun update(statusDetails: IDUpdateStatusDetails?) { details = statusDetails }
    @JvmStatic fun setIdUpdateStatusDetails(statusDetails: IDUpdateStatusDetails?) = update(statusDetails)
    @JvmStatic fun saveIdUpdateStatus(statusDetails: IDUpdateStatusDetails?) = update(statusDetails)

    @JvmStatic fun getCurrent(): IDUpdateStatusDetails? = details
    @JvmStatic fun getAccountStatus(): IDUpdateStatusDetails? = details
    @JvmStatic fun getIdUpdateStatusDetails(): IDUpdateStatusDetails? = details
    @JvmStatic fun idUpdateStatusDetails(): IDUpdateStatusDetails? = details
    @JvmStatic fun getStatusDetails(): IDUpdateStatusDetails? = details
    @JvmStatic fun getCurrentStatus(): IDUpdateStatusDetails? = details
}
