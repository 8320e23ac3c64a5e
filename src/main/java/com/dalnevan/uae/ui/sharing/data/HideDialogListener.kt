/*
 * Click listener that dismisses the AppDialog passed to onClick.
 */
package com.dalnevan.uae.ui.sharing.data

import com.dalnevan.uae.fragment.AppDialog

class HideDialogListener : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
