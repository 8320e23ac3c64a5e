package com.dalnevan.uae.activity

import com.dalnevan.uae.fragment.AppDialog

/**
 * Only dismisses the dialog; the host activity stays open and unchanged.
 */
class DismissDialogListener : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
