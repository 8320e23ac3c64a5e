/*
 * On click, starts ChatRedirectActivity, using the given profile activity as the intent's context.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.ui.chat.ChatRedirectActivity

class OpenChatListener(private val activity: UserProfileActivity2) : AppDialog.ClickListener {
    override fun onClick(dialog: AppDialog) {
        val intent = Intent(activity, ChatRedirectActivity::class.java)
        activity.startActivity(intent)
    }
}
