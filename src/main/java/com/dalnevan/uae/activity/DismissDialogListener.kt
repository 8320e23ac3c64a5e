/*
 * A dialog click listener that only dismisses the dialog it receives.
 */
package com.dalnevan.uae.activity

import com.dalnevan.uae.fragment.AppDialog

class DismissDialogListener : AppDialog.ClickListener {
	override fun onClick(dialog: AppDialog) {
		dialog.dismiss()
	}
}
