/*
 * Click listener for an AppDialog button that only dismisses the dialog passed to onClick.
 */
package com.dalnevan.uae.ui.chat

import com.dalnevan.uae.fragment.AppDialog

class DialogDismissListener : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        dialog.dismiss()
    }
}
