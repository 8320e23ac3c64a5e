/*
 * Shows a bottom sheet confirming that a group invitation was sent. It displays the invitation
 * link passed in through the fragment arguments. It lets the user open group details, share the
 * link through the system share sheet, or copy it to the clipboard with a toast message. Opening
 * the screen and tapping share each log an analytics event.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.GroupDetailsActivity
import com.dalnevan.uae.databinding.GroupInvitationSentConfirmDialogFragmentBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ClipboardUtils as ClipboardHelper
import com.dalnevan.uae.util.IntentHelper

class GroupInvitationSentConfirmDialogFragment : BaseBottomSheetDialogFragmentV2() {

	lateinit var binding: GroupInvitationSentConfirmDialogFragmentBinding

	override val analyticsScreenName get() = "29.13_Groups_NonVm_InvitationSent"

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The view is inflated without a parent and attached by the caller through the returned
		// root.
		binding = GroupInvitationSentConfirmDialogFragmentBinding.inflate(LayoutInflater.from(context), null, false)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupViews()

		AnalyticsTracker.logEvent2("Groups_NonVm_InvitationSent_Viewed")
	}

	private fun setupViews() {
		// This is null if the fragment was not created through newInstance. In that case the label
		// stays empty and the share and copy buttons do nothing.
		val invitationUrl = arguments?.getString(ARG_INVITATION_URL)

		binding.invitationLinkText.text = invitationUrl

		binding.viewGroupButton.setOnClickListener {
			val intent = Intent(requireContext(), GroupDetailsActivity::class.java)
			// These flags reuse a GroupDetailsActivity that is already in the task, clearing the
			// activities above it, instead of stacking a new copy.
			intent.addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP or
					Intent.FLAG_ACTIVITY_SINGLE_TOP
			)
			startActivity(intent)
		}

		binding.shareLinkButton.setOnClickListener {
			// The button's current label is logged as the event value.
			AnalyticsTracker.logEvent2(
				"Groups_NonVm_Invitation_ShareLink_Clicked",
				AnalyticsParam("value", binding.shareLinkButton.text.toString())
			)

			if (invitationUrl != null) {
				IntentHelper.shareText(requireContext(), invitationUrl)
			}
		}

		binding.copyLinkButton.setOnClickListener {
			if (invitationUrl != null) {
				ClipboardHelper.copyToClipboard(requireContext(),
					getString(R.string.s29_14_1_Groups_InviteSentPopup_Toast_LinkCopied),
					invitationUrl)
			}
		}
	}

	companion object {
		private const val ARG_INVITATION_URL = "ARG_INVITATION_URL"

		@JvmStatic
		fun newInstance(inviteUrl: String): GroupInvitationSentConfirmDialogFragment =
			GroupInvitationSentConfirmDialogFragment().apply {

				// The link is stored in the arguments so it survives the fragment being recreated.
				arguments = bundleOf(
					ARG_INVITATION_URL to inviteUrl
				)
			}

		@JvmField
		val TAG: String = GroupInvitationSentConfirmDialogFragment::class.java.name
	}
}
