/*
 * Builds a contact screen with chat, email and call cards. initViews binds each card's icon,
 * title, subtitle and click handler. Every click first logs a "button_clicked" analytics event.
 * Then the chat card opens ChatRedirectActivity, the email card starts a mailto intent or shows an
 * error dialog, and the call card opens a phone options dialog whose choices go to the dialer. The
 * chat badge count comes from the launching intent and is read lazily the first time the chat card
 * is bound.
 */
package com.dalnevan.uae.ui.contactus

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityContactUsBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import app.extensions.setVisible as show
import ui.base.activity.ViewBindingActivity

class ContactUsActivity : ViewBindingActivity<ActivityContactUsBinding>() {

    /**
     * The value is computed at most once, on first access, and then cached, so a later change to
     * the activity's intent would not refresh the badge.
     */
    private val notificationCountLazy = lazy { readNotificationCount() }
    private val notificationCount: Int by notificationCountLazy

    private fun setupContactOptions() {
        // The toll-free and main-line choices each pass their own fixed number to dialNumber.
        DialogUtils.showPhoneOptions(this,
            onTollFreeClicked = {
                dialNumber("800100")
            },
            onBusinessNumberClicked = { },
            onMainLineClicked = {
                dialNumber("00971100")
            })
    }

    private fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:info@company.example")
        }

        // resolveActivity returns null when no installed app handles mailto. Checking it first
        // keeps startActivity from throwing and shows a non-cancelable dialog instead, whose OK
        // button only dismisses it.
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        } else {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.label_ooops),
                getString(R.string.s6_12_Contact_Us_Default_Email_App_Not_Available_Popup_Text),
                getString(R.string.btn_ok),
                listener = { dialog: AppDialog? -> dialog?.dismiss() },
                cancelable = false
            )
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Unlike
     * sendEmail, this method does not check for a handler first; it catches the failure instead.
     */
    private fun dialNumber(number: String) {
        val dialIntent =
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$number")
            }
        try {
            startActivity(dialIntent)
        } catch (e: ActivityNotFoundException) {
            // No dialer is installed, so there is nothing to open.
        }
    }

    /**
     * These bind methods are extensions on the binding, so initViews can call them inside
     * with(binding) and they can reach the card views directly.
     */
    private fun ActivityContactUsBinding.bindCallUsCard() {
        cvCallUs.contactOptionIcon.setImageResource(R.drawable.ic_contact_phone)
        cvCallUs.contactOptionTitle.text = getString(R.string.s6_12_Contact_Us_Call_Us_Card_Title)
        cvCallUs.contactOptionSubtitle.text =
            getString(R.string.s6_12_Contact_Us_Call_Us_Card_Subtitle)
        // item_id is the same in every locale, while item_text carries the localized title the
        // user sees.
        cvCallUs.card.setOnClickListener {
            AnalyticsTracker.logEvent2(
                "button_clicked",
                AnalyticsParam("item_id", "s6.12_Contact_Us_Call_Us_Card_Title"),
                AnalyticsParam("item_text", getString(R.string.s6_12_Contact_Us_Call_Us_Card_Title)),
                AnalyticsParam("type", "button")
            )
            setupContactOptions()
        }
    }

    private fun ActivityContactUsBinding.bindChatCard() {
        cvChatWithUs.contactOptionIcon.setImageResource(R.drawable.ic_contact_chat_with_us)
        cvChatWithUs.contactOptionTitle.text = getString(R.string.s6_12_Contact_Us_Chat_With_Us_Card_Title)
        cvChatWithUs.contactOptionSubtitle.text =
            getString(R.string.s6_12_Contact_Us_Chat_With_Us_Card_Subtitle)

        // With a missing extra the count defaults to 0, so the badge keeps whatever visibility the
        // layout gives it; it is never hidden here.
        if (notificationCount > 0) {
            cvChatWithUs.contactOptionNotificationBadge.text = notificationCount.toString()
            cvChatWithUs.contactOptionNotificationBadge.show()
        }

        cvChatWithUs.card.setOnClickListener {
            AnalyticsTracker.logEvent2(
                "button_clicked",
                AnalyticsParam("item_id", "s6.12_Contact_Us_Chat_With_Us_Card_Title"),
                AnalyticsParam("item_text", getString(R.string.s6_12_Contact_Us_Chat_With_Us_Card_Title)),
                AnalyticsParam("type", "button")
            )
            // The qualified this is needed because, inside this extension, plain this is the
            // binding and not a Context.
            startActivity(Intent(this@ContactUsActivity, ChatRedirectActivity::class.java))
        }
    }

    private fun ActivityContactUsBinding.bindEmailCard() {
        cvEmailUs.contactOptionIcon.setImageResource(R.drawable.ic_contact_email_us)
        cvEmailUs.contactOptionTitle.text = getString(R.string.s6_12_Contact_Us_Email_Us_Card_Title)
        cvEmailUs.contactOptionSubtitle.text =
            getString(R.string.s6_12_Contact_Us_Email_Us_Card_Subtitle)
        cvEmailUs.card.setOnClickListener {
            AnalyticsTracker.logEvent2(
                "button_clicked",
                AnalyticsParam("item_id", "s6.12_Contact_Us_Email_Us_Card_Title"),
                AnalyticsParam("item_text", getString(R.string.s6_12_Contact_Us_Email_Us_Card_Title)),
                AnalyticsParam("type", "button")
            )
            sendEmail()
        }
    }

    override fun initViews() {
        with(binding) {
            bindChatCard()
            bindEmailCard()
            bindCallUsCard()
        }
    }

    override fun initData() {
        setActionBarTitle(getString(R.string.s6_12_Contact_Us_Navbar_Title))
        enableHomeUpButton()
    }

    /**
     * Reads the Intent extra for notification badge count
     */
    private fun readNotificationCount(): Int =
        intent.getIntExtra("contact_us_notification_count", 0)

    companion object
}
