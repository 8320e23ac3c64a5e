package com.dalnevan.uae.util

import android.content.Context

/** Whether this device can take an eSIM ([EsimUtils]); no context means no. */
object DeviceEligibilityChecker {
    @JvmStatic fun isEsimSupported(context: Context?): Boolean = context != null && EsimUtils.isEsimSupported(context)

    /** Eligible for the eSIM option of a flow: the device supports eSIM. */
    @JvmStatic fun isEligible(context: Context?): Boolean = isEsimSupported(context)
}
