/*
 * Dismisses the dialog it is attached to when clicked.
 */
package com.dalnevan.uae.activity

import com.dalnevan.uae.fragment.AppDialog

class CancelDialogListener : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
