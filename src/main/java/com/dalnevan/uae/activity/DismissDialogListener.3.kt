package com.dalnevan.uae.activity

import com.dalnevan.uae.fragment.AppDialog

/**
 * Dismiss listener that only closes the dialog it receives.
 */
class DismissDialogListener : AppDialog.DialogListener {
    override fun onDismiss(dialog: AppDialog) {
        dialog.dismiss()
    }
}
