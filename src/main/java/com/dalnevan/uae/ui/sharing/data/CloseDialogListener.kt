/*
 * Click handler that dismisses the AppDialog it is invoked with.
 */
package com.dalnevan.uae.ui.sharing.data

import com.dalnevan.uae.fragment.AppDialog

class CloseDialogListener : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
