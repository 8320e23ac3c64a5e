/*
 * Builds the profile summary card from the user profile stored in SessionManager: name, email, an
 * optional join date and an eco-donation badge. The constructor inflates the layout and masks the
 * name and email labels in UXCam recordings. bind must then be called with a StringListener to
 * fill the fields and wire up the clicks. Tapping the badge opens a sustainability info dialog and
 * logs analytics, and the logout button passes its label to the listener.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.StringListener
import com.dalnevan.uae.databinding.ViewProfileCardBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DateFormatter
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.SessionManager

class ProfileCardView(context: Context) : LinearLayout(context) {
    private val profileBinding: ViewProfileCardBinding? = ViewProfileCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        profileBinding?.let {
            // Occluded views are hidden from UXCam session recordings, since these labels show
            // personal data.
            UXCam.occludeSensitiveView(it.nameLabel)
            UXCam.occludeSensitiveView(it.emailLabel)
        }

        setupViews()

    }


    private fun setupViews() {

    }

    /**
     * Logs the badge tap, shows the eco info dialog, then records the overlay as a screen view.
     * The dialog's button logs a "closed" event with the title text before it dismisses the
     * dialog.
     */
    private fun onEcoBadgeClick(it: View?) {
        AnalyticsTracker.logEvent2(
            "profile_eco_leaf_badge",
            AnalyticsParam("item_name", "profile_eco_leaf_badge")
        )

        DialogFactory.showLottieDialog(
            context,
            context.getString(R.string.s2_1_2_Profile_SustainabilityInfoPopup_Label_Title),
            context.getString(R.string.s2_1_2_Profile_SustainabilityInfoPopup_Label_Body),
            "eco",
            context.getString(R.string.s2_1_2_Profile_SustainabilityInfoPopup_Button_Close),
            object : AppDialog.ClickListener {
                override fun onClick(appDialog: AppDialog) {
                    AnalyticsTracker.logEvent2(
                        "eco_badge_overlay",
                        AnalyticsParam("item_name", "eco_badge_overlay"),
                        AnalyticsParam(
                            "item_text",
                            context.getString(R.string.s2_1_2_Profile_SustainabilityInfoPopup_Label_Title)
                        ),
                        AnalyticsParam("item_variant", "closed")
                    )
                    appDialog.dismiss()
                }
            }
        )

        AnalyticsTracker.trackScreenView("Profile_homepage_eco_overlay")
    }

    private fun onNameClick(listener: StringListener, it: View?) {
        // Passes the logout button's current text, converted with toString, to the listener's
        // onLogoutClick.
        listener.onLogoutClick(profileBinding?.logoutButton?.text.toString())
    }

    fun bind(listener: StringListener) {
        // With no stored profile, bind returns early and leaves the fields and click listeners as
        // they were.
        val profile = SessionManager.getUserProfile() ?: return

        profileBinding?.nameLabel?.text = profile.fullName
        profileBinding?.emailLabel?.text = profile.email

        // A missing joining date hides the label with GONE so it takes no space. Otherwise the
        // date is formatted with formatDateDotted and inserted into the joined-date string.
        profile.joiningDate?.let {
            profileBinding?.joinDateLabel?.visibility = VISIBLE
            profileBinding?.joinDateLabel?.text = context.getString(
                R.string.s2_1_Profile_MyProfileCard_Label_JoinedDate,
                DateFormatter.formatDateDotted(it)
            )
        } ?: run {
            profileBinding?.joinDateLabel?.visibility = GONE
        }

        profileBinding?.ecoDonationIndicatorLayout?.visibility =
            if (profile.hasEcoDonation()) VISIBLE else GONE
        profileBinding?.ecoDonationIndicatorLayout?.setOnClickListener { onEcoBadgeClick(it) }
        // setOnClickListener replaces any listener set by an earlier bind rather than adding
        // another one.
        profileBinding?.logoutButton?.setOnClickListener { onNameClick(listener, it) }
    }

}
