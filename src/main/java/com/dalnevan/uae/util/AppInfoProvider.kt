package com.dalnevan.uae.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.dalnevan.uae.VirginApp

/** Facts about this install that requests and the launch screen need. */
object AppInfoProvider {

    /** The device's Android id, sent as the device id with requests and used in the chat user id. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** The mobile network operator's name, sent as carrier_operator with sign-in requests. */
    @JvmStatic
    fun getDeviceInfo(): String? =
        (VirginApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

    /**
     * Whether this launch must end at once (the intro screen finishes before any other work): the
     * app does not run on a rooted or instrumented device.
     */
    @JvmStatic
    fun isLaunchBlocked(): Boolean = AntiFridaDetector.isDeviceCompromised(VirginApp.getInstance())
}
