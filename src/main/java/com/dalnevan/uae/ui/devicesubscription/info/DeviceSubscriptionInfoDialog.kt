/*
 * A full-screen, centered information dialog that logs an analytics event when its view is set up.
 * The continue button closes it, and the terms button hands a web address to whichever activity
 * can view it.
 */
package com.dalnevan.uae.ui.devicesubscription.info

import android.content.Intent
import android.net.Uri
import com.dalnevan.uae.databinding.FragmentDialogDeviceSubscriptionInfoBinding
import com.dalnevan.uae.ui.base.dialogs.ViewBindingDialogFragment
import com.dalnevan.uae.util.AnalyticsTracker
import extensions.onClick

class DeviceSubscriptionInfoDialog : ViewBindingDialogFragment<FragmentDialogDeviceSubscriptionInfoBinding>() {

    companion object {
        fun newInstance(): DeviceSubscriptionInfoDialog = DeviceSubscriptionInfoDialog()
    }

    override val analyticsScreenName: String
        get() = "4.13.2.c_SignUp_DeviceSubscriptionInfo"
    override val isFullScreen: Boolean
        get() = true
    override fun centerDialog(): Boolean = true

    override fun setupListeners() {
        onClick(binding.continueButton) {
            dismissAllowingStateLoss()
        }
        onClick(binding.zaamTcButton) {
            showTerms()
        }
    }

    override fun setupView() {
        AnalyticsTracker.logEvent2("zension_more_info_selected")
    }

    /**
     * Uses an implicit ACTION_VIEW intent, so the system picks the handler; startActivity throws
     * ActivityNotFoundException if no app can open the address.
     */
    private fun showTerms() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://devices.example/terms-of-use")
            )
        )
    }
}
