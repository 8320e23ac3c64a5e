/*
 * Dialog click listener whose only action is dismissing the clicked AppDialog.
 */
package com.dalnevan.uae.ui.sharing.data

import com.dalnevan.uae.fragment.AppDialog

class DialogDismissListener : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
