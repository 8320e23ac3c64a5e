/*
 * Reports whether the device has an NFC adapter that is switched on, using an NfcManager obtained
 * once from the application context.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.nfc.NfcManager
import com.dalnevan.uae.VirginApp

class NfcUtils {
    companion object {
        val nfcManager = VirginApp.getInstance()
            .applicationContext
            .getSystemService(Context.NFC_SERVICE) as NfcManager

        /**
         * A null default adapter counts as disabled.
         */
        @JvmStatic
        fun isNfcEnabled(): Boolean = nfcManager.defaultAdapter != null && nfcManager.defaultAdapter.isEnabled
    }
}
