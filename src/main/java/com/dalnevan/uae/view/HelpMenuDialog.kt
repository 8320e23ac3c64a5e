/*
 * Builds and shows the help menu dialog, whose entries lead to FAQs, contact us, the system
 * accessibility settings and feedback. createDialog inflates the layout, shows the dialog, then
 * wires each entry to a private handler. Every entry handler starts its destination and then
 * dismisses the dialog, while the close icon only dismisses it. The unread count is both shown as
 * a badge and passed on to the contact-us navigation.
 */
package com.dalnevan.uae.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.nav.AppNavigator
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.HelpCenterFeedbackActivity
import com.dalnevan.uae.activity.HelpCenterListActivity
import com.dalnevan.uae.activity.HelpCenterRouterActivity
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker

object HelpMenuDialog {

    /**
     * Returns a dialog that is already showing, so callers do not need to call show again.
     * unreadCount defaults to 0, which hides the badge.
     */
    @JvmStatic
    fun createDialog(
        context: Context,
        slug: String?,
        unreadCount: Int = 0
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the dialog supplies its own container through setView.
        val view = inflater.inflate(R.layout.view_help_menu, null)
        builder.setView(view)
        val dialog = builder.create()
        // The translucent status flag and the transparent window background leave only the
        // inflated layout's own drawing visible.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val faqsButton = view.findViewById<ConstraintLayout>(R.id.faqsButton)
        // A null slug removes the FAQ entry. An empty slug still shows the entry, but it leads to
        // the general list (see openFaqs).
        if (slug == null) {
            faqsButton.visibility = View.GONE
        } else {
            faqsButton.setOnClickListener { openFaqs(slug, context, dialog, it) }
        }
        view.findViewById<ConstraintLayout>(R.id.sendMessageButton)
            .setOnClickListener { openContactUs(context, unreadCount, dialog, it) }
        view.findViewById<ConstraintLayout>(R.id.accessibilityButton)
            .setOnClickListener { openAccessibilitySettings(context, dialog, it) }
        view.findViewById<ConstraintLayout>(R.id.feedBackButton)
            .setOnClickListener { openFeedback(context, dialog, it) }
        view.findViewById<ImageView>(R.id.closeButton)
            .setOnClickListener { dismissDialog(dialog, it) }

        val unreadMessageCount = view.findViewById<TextView>(R.id.unreadMessageCountLabel)
        // The badge appears only for positive counts: 3 shows "3", while 0 or a negative value
        // hides it.
        if (unreadCount > 0) {
            unreadMessageCount.visibility = View.VISIBLE
            unreadMessageCount.text = unreadCount.toString()
        } else {
            unreadMessageCount.visibility = View.GONE
        }

        return dialog
    }

    private fun openFaqs(
        slug: String,
        context: Context,
        dialog: AlertDialog,
        view: View,
    ) {
        // A non-empty slug opens the router activity with the slug passed as EXTRA_SLUG; an empty
        // slug opens the FAQ list instead.
        if (slug.isNotEmpty()) {
            val intent = Intent(context, HelpCenterRouterActivity::class.java)
            intent.putExtra("EXTRA_SLUG", slug)
            context.startActivity(intent)
        } else {
            context.startActivity(Intent(context, HelpCenterListActivity::class.java))
        }
        dialog.dismiss()
    }

    private fun openContactUs(context: Context, unreadCount: Int, dialog: AlertDialog, view: View) {
        // Logs a button_clicked event with the item id, the localized chat label as item_text, and
        // type button, before navigating.
        AnalyticsTracker.logEvent2(
            "button_clicked",
            AnalyticsParam(
                "item_id",
                "s6.14.2_Menu_Label_Contact_Us"
            ),
            AnalyticsParam(
                "item_text",
                context.getString(R.string.s6_14_2_Menu_Label_Chat)
            ),
            AnalyticsParam("type", "button")
        )

        AppNavigator.openContactUs(context, unreadCount)
        dialog.dismiss()
    }

    private fun openAccessibilitySettings(context: Context, dialog: AlertDialog, view: View) {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
            // FLAG_ACTIVITY_NEW_TASK lets the system settings screen start even when context is
            // not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        dialog.dismiss()
    }

    private fun openFeedback(context: Context, dialog: AlertDialog, view: View) {
        context.startActivity(
            Intent(context, HelpCenterFeedbackActivity::class.java)
        )
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }
}
