package com.dalnevan.uae.activity

import app.payment2.NavigationManager
import com.dalnevan.uae.fragment.AppDialog

/**
 * Shared dialog button listener: closes the dialog, then navigates away from the location screen.
 */
class DismissDialogListener(private val activity: DeliveryChooseLocationActivity2) : AppDialog.DialogListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
        NavigationManager.getInstance().navigate(activity)
    }
}
