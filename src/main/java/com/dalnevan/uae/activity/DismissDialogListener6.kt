/*
 * Dismisses whatever dialog it is handed when clicked.
 */
package com.dalnevan.uae.activity

import com.dalnevan.uae.fragment.AppDialog

class DismissDialogListener6 : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
