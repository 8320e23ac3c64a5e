/*
 * Dismisses the clicked dialog; it is passed with the logout error dialog.
 */
package com.dalnevan.uae.activity

import com.dalnevan.uae.fragment.AppDialog

class LogoutDismissListener : AppDialog.ClickListener {
	override fun onClick(dialog: AppDialog) {
		dialog.dismiss()
	}
}
