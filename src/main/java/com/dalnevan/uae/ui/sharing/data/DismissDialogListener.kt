package com.dalnevan.uae.ui.sharing.data

import com.dalnevan.uae.fragment.AppDialog

// Listener that dismisses the dialog it is called with
class DismissDialogListener : AppDialog.ClickListener {
    /**
     * Any click runs only the dismiss call; no other action follows.
     */
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
