/*
 * Sets up a single ID action button on a profile screen. Its title, click action, dimming and
 * warning icon depend on the session profile's ID type and status and on the status from
 * IdUpdateStatusProvider. Construction only inflates the layout, so nothing is shown correctly
 * until bind runs. bind can be called again and re-reads the profile each time. Each click sends
 * the label's current text to the StringListener, as either an update or a resubmit request.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.StringListener
import com.dalnevan.uae.databinding.ViewIdButtonsBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.UserProfile
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.model.enums.IdType
import com.dalnevan.uae.util.IdUpdateStatusProvider
import com.dalnevan.uae.util.SessionManager

class IdButtonsView @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     * Every access goes through the nullable binding.
     */
    private var binding: ViewIdButtonsBinding? = ViewIdButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Re-read on every bind, so the idStatus checks reflect the current profile, as idType does.
     */
    private var userProfile: UserProfile? = SessionManager.getUserProfile()

    init {
        initViews()
    }

    private fun initViews() {}

    fun bind(listener: StringListener, showWarningIcon: Boolean) {
        // Refreshed before any status check, so a rebind never compares against a profile captured
        // at construction.
        userProfile = SessionManager.getUserProfile()
        val idType = SessionManager.getUserProfile().idType
        // The alpha and the arrow's color filter are reset on every bind. Without this, dimming
        // from an earlier ALMOST_THERE or UNDER_REVIEW bind would stay after the status changes.
        binding?.profileButtonsView?.alpha = 1f
        binding?.openArrowIcon?.drawable?.colorFilter = null
        // When the provider returns no details, this is null, so none of the UNDER_REVIEW checks
        // below match.
        val idUpdateStatus = IdUpdateStatusProvider.getIdUpdateStatusDetails()?.status
        // Becomes ResubmitID for EID with DEACTIVATION or SUSPENDED, and ChangeToJaldeRio for
        // any other ID type. It is only applied in the final else branch.
        var finalButtonTitle: String = context.getString(R.string.s2_1_6_Profile_MyID_Button_UpdateYourID)

        // For example, EID with SUSPENDED gives ResubmitID, while EID with any status other than
        // DEACTIVATION or SUSPENDED keeps UpdateYourID.
        if (idType == IdType.EID) {
            if (userProfile?.idStatus == AccountStatus2.DEACTIVATION) {
                finalButtonTitle = context.getString(R.string.s2_1_6_Profile_MyID_Button_ResubmitID)
            } else if (userProfile?.idStatus == AccountStatus2.SUSPENDED) {
                finalButtonTitle = context.getString(R.string.s2_1_6_Profile_MyID_Button_ResubmitID)
            }
        } else {
            finalButtonTitle = context.getString(R.string.s2_1_6_Profile_MyID_Button_ChangeToEmiratesID)
        }

        // ID pending verification: the button is dimmed and not clickable
        if (userProfile?.idStatus == AccountStatus2.ALMOST_THERE) {
            // This branch ignores finalButtonTitle and picks the title from idType alone.
            if (idType == IdType.EID) {
                binding?.titleLabel?.text = context.getString(R.string.s2_1_6_Profile_MyID_Button_UpdateYourID)
            } else {
                binding?.titleLabel?.text = context.getString(R.string.s2_1_6_Profile_MyID_Button_ChangeToEmiratesID)
            }
            binding?.profileButtonsView?.alpha = 0.6f
            binding?.openArrowIcon?.drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, R.color.DARK_GRAY),
                BlendModeCompat.SRC_ATOP
            )
        } else if (userProfile?.idStatus == AccountStatus2.INACTIVE) {
            binding?.titleLabel?.text = context.getString(R.string.s2_1_6_Profile_MyID_Button_ResubmitID)
            // The click goes to the resubmit callback, unlike the else branch, which uses the
            // update callback.
            binding?.profileButtonsView?.setOnClickListener {
                handleResubmitClick(listener, this, it)
            }

            // An update under review overrides the resubmit setup: the listener attached just
            // above is removed, and the button is dimmed the same way as ALMOST_THERE.
            if (idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                binding?.profileButtonsView?.alpha = 0.6f
                binding?.profileButtonsView?.setOnClickListener(null)
                binding?.openArrowIcon?.drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.DARK_GRAY),
                    BlendModeCompat.SRC_ATOP
                )
            }
        } else {
            // For example, a non-EID profile that is neither ALMOST_THERE nor INACTIVE shows
            // ChangeToEmiratesID and routes clicks to onUpdateIdClick.
            binding?.titleLabel?.text = finalButtonTitle
            binding?.profileButtonsView?.setOnClickListener {
                handleUpdateClick(listener, this, it)
            }

            if (idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                binding?.profileButtonsView?.alpha = 0.6f
                binding?.profileButtonsView?.setOnClickListener(null)
                binding?.openArrowIcon?.drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.DARK_GRAY),
                    BlendModeCompat.SRC_ATOP
                )
            }
        }

        // Warning icon next to the title, blue while the ID update is under review
        if (idType == IdType.EID) {

            // UNDER_REVIEW is tested first, so the blue icon takes priority. Only the end slot
            // gets a drawable, and 0 leaves the other three slots empty.
            if (showWarningIcon && idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                binding?.titleLabel?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_profile_warning_blue,
                    0
                )
            } else if (showWarningIcon) {
                binding?.titleLabel?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_profile_warning,
                    0
                )
            }
        }
    }

    private fun handleUpdateClick(
        listener: StringListener,
        buttonsView: IdButtonsView,
        it: View?
    ) {
        // The label's text is read at click time, so the listener receives whatever title bind
        // last set.
        listener.onUpdateIdClick(buttonsView.binding?.titleLabel?.text.toString())
    }

    private fun handleResubmitClick(
        listener: StringListener,
        buttonsView: IdButtonsView,
        it: View?
    ) {
        // Reads the label the same way as handleUpdateClick but calls the resubmit callback. Only
        // the INACTIVE branch attaches it.
        listener.onResubmitIdClick(buttonsView.binding?.titleLabel?.text.toString())
    }
}
