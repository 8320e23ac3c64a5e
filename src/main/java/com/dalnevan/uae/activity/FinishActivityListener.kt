/*
 * Finishes the given UserProfileActivity2 when the dialog is clicked.
 */
package com.dalnevan.uae.activity

import com.dalnevan.uae.fragment.AppDialog

class FinishActivityListener(private val activity: UserProfileActivity2) : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        activity.finish()
    }
}
