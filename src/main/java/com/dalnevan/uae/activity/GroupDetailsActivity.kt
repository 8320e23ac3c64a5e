/*
 * Drives the group details screen for the group's owner or a member: a header, one status banner
 * picked from the plan status reason, a members list and, for owners, an invitations tab.
 * readIntentExtras fills group, groupTypeConfig and groupSummary from the intent, and
 * bindGroupDetails renders the screen from those fields. Most server actions show a progress
 * dialog through a callback object, enqueue the call, and on success reload the group list, the
 * invitations or both; those reload callbacks then rebuild the views. The nested adapters hold no
 * server logic and report taps through listener lambdas wired to the activity's methods.
 */
package com.dalnevan.uae.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.GroupDetailsActivityBinding
import com.dalnevan.uae.databinding.GroupInvitationAcceptedItemBinding
import com.dalnevan.uae.databinding.GroupInvitationActiveItemBinding
import com.dalnevan.uae.databinding.GroupInvitationExpiredItemBinding
import com.dalnevan.uae.databinding.GroupInvitationsAcceptedHeaderItemBinding
import com.dalnevan.uae.databinding.GroupInvitationsActiveHeaderItemBinding
import com.dalnevan.uae.databinding.GroupInvitationsExpiredHeaderItemBinding
import com.dalnevan.uae.databinding.GroupInvitationsMemberAddItemBinding
import com.dalnevan.uae.databinding.GroupMembersMemberAddItemBinding
import com.dalnevan.uae.databinding.GroupMembersMemberItemBinding
import com.dalnevan.uae.databinding.GroupMembersMembersHeaderItemBinding
import com.dalnevan.uae.databinding.GroupMembersOwnerHeaderItemBinding
import com.dalnevan.uae.fragment.GroupRenameDialogFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.model.GroupInvitation
import com.dalnevan.uae.model.GroupInvitationsDetails
import com.dalnevan.uae.model.GroupMember
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.enums.InvitationStatus
import com.dalnevan.uae.model.enums.MemberRole
import com.dalnevan.uae.model.enums.MemberStatus
import com.dalnevan.uae.model.enums.PlanStatusReason
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.model.enums.ScheduleType
import com.dalnevan.uae.model.enums.SubscriptionStatus
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.ClipboardUtils as ClipboardHelper
import com.dalnevan.uae.util.HelpNavigator
import com.dalnevan.uae.util.GroupPopups
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.PreferenceStore
import com.dalnevan.uae.util.RenewalUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.util.dpToPx
import com.dalnevan.uae.util.showPopupAdjusted
import com.dalnevan.uae.view.GroupToggleTabView
import com.dalnevan.uae.view.TabsView
import okhttp3.ResponseBody
import app.payment.PaymentMethodType
import checkout.PaymentHandler as PaymentProcessor
import retrofit2.Call
import retrofit2.Response

/**
 * As a PaymentProcessor.PaymentCallback, its overrides do three things: performTransaction runs
 * the payment through startPayment, startCardVerificationActivity opens card verification, and
 * performPostTransactionAction reloads the group after a finished transaction.
 */
class GroupDetailsActivity : BaseActivity2(), PaymentProcessor.PaymentCallback {

	/**
	 * The group shown on screen. It is set from the intent and later replaced by groupsCallback
	 * with the matching entry from a fresh group list. Many methods dereference it with !!, so the
	 * intent must supply a group.
	 */
	@JvmField
	var group: Group? = null

	/**
	 * Summary taken from the intent. It supplies the plan id passed to the payment processor and
	 * the price shown in the owner header. It is assigned only in readIntentExtras.
	 */
	@JvmField
	var groupSummary: GroupsSummaryDetails? = null
	@JvmField
	var groupTypeConfig: GroupsDetails.GroupTypeConfig? = null
	/**
	 * Invitations from the last successful load, or null before any load has finished. The invites
	 * tab uses null to show neither the list nor the empty label.
	 */
	@JvmField
	var invitations: ArrayList<GroupInvitation>? = null
	/**
	 * Number of invitations whose status is PENDING or EXTERNAL. It is subtracted from the free
	 * slots and shown as the invites tab count, and it stays 0 until an invitations load succeeds.
	 */
	@JvmField
	var pendingInvitationCount: Int = 0

	/**
	 * Built anew by every startPayment call. onActivityResult checks isInitialized because
	 * results, such as the invite screen's, can arrive before any payment was started.
	 */
	private lateinit var paymentProcessor: PaymentProcessor
	private lateinit var binding: GroupDetailsActivityBinding
	/**
	 * Holds the popup created by the latest showGroupOptions call. The option handlers dismiss it,
	 * and they can only run from that popup, so the field is set by then.
	 */
	private lateinit var groupOptionsPopupWindow: PopupWindow

	/**
	 * Handles the result of a scheduled termination request. On success it shows the terminated
	 * popup, then reloads the group and invitations so the header and banner reflect the server's
	 * new state.
	 */
	private var terminateCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
		override fun onSuccess(call: Call<Void?>?, data: Void?, response: Response<*>?) {
			// Responses can arrive after the user has left the screen. Every callback here drops
			// them at this point, so no dialog or view is touched on a finishing or destroyed
			// activity.
			if (isFinishing || isDestroyed)
				return

			// The reloads are handed to the popup as its follow-up action rather than started
			// directly.
			GroupPopups.showGroupTerminatedPopup(this@GroupDetailsActivity) {
				loadGroupSummary()
				loadInvitations(group!!.groupId)
			}
		}

		// Failures only show the server's error. No state is changed and nothing is reloaded, and
		// the other callbacks' onError methods behave the same way.
		override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
			if (isFinishing || isDestroyed)
				return

			DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
		}
	}
	/**
	 * Receives the invitation list. This is where the invitations tab and the members list are
	 * rebuilt, because both depend on pendingInvitationCount.
	 */
	private var invitationsCallback: VirginCallback<GroupInvitationsDetails?> =
		object : VirginCallback<GroupInvitationsDetails?>() {
			override fun onSuccess(
				call: Call<GroupInvitationsDetails?>?,
				data: GroupInvitationsDetails?,
				response: Response<*>?
			) {
				if (isFinishing || isDestroyed)
					return

				// A null body or a null list is treated as no invitations, so the counts below
				// become 0 instead of failing.
				val _invitations = data?.invitations ?: emptyList()
				invitations = ArrayList(_invitations)
				// Only PENDING and EXTERNAL invitations still hold a slot. For example, two
				// pending, one external and four expired give a count of 3.
				pendingInvitationCount =
					_invitations.count { it.statusId == InvitationStatus.PENDING || it.statusId == InvitationStatus.EXTERNAL }

				// Free slots = membersLimit − current members − pending invitations, forced to 0
				// while the group is SUSPENDED. Example: limit 6, 3 members and 1 pending give 2.
				// The result can drop below zero, which the adapters' > 0 checks treat as no free
				// slot.
				val remainingSlots =
					if (group?.status != MemberStatus.SUSPENDED) (groupTypeConfig?.membersLimit ?: 0) - (group?.members?.size ?: 0) - pendingInvitationCount
					else 0
				// A new adapter is built on each load because remainingSlots is a constructor
				// value. Its cancel taps log an event and cancel the invitation by its code.
				val invitationsAdapter = GroupInvitationsListAdapter(group!!.groupId, remainingSlots).apply {
					onCancelListener = { invitation ->
						AnalyticsTracker.logEvent2("Group_Invitation_Cancelled")
						cancelInvitation(invitation.code)
					}
					setInvitations(_invitations)
				}
				// Rebuilt after the count update so the invites tab count and the member list's
				// add row use the new pendingInvitationCount. The invitations adapter is attached
				// last.
				setupTabs()
				setupMembersList()
				binding.invitationsRecyclerView.adapter = invitationsAdapter
			}

			override fun onError(
				call: Call<GroupInvitationsDetails?>?,
				errorBody: ResponseBody?,
				error: VirginError
			) {
				if (isFinishing || isDestroyed)
					return

				DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
			}
		}
	/**
	 * Refreshes the group after a change. The response holds all groups, so the one with the
	 * current groupId is picked out of it.
	 */
	private var groupsCallback: VirginCallback<GroupsDetails> =
		object : VirginCallback<GroupsDetails>() {
			override fun onSuccess(call: Call<GroupsDetails>?, data: GroupsDetails, response: Response<*>?) {
				if (isFinishing || isDestroyed)
					return

				// first throws NoSuchElementException when no entry matches, so this step requires
				// the current group to still be in the response. A null group never matches.
				group = data.groups.first { group?.groupId == it.groupId }
				// Full rebind: the header, banners, tabs and both lists are rebuilt from the new
				// group.
				bindGroupDetails()

			}

			override fun onError(call: Call<GroupsDetails>?, errorBody: ResponseBody?, error: VirginError) {
				if (isFinishing || isDestroyed)
					return

				DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
			}
		}
	/**
	 * Cancelling an invitation only changes the invitations, so only they are reloaded.
	 * invitationsCallback then rebuilds the members list as well.
	 */
	private var cancelInvitationCallback: VirginCallback<Void?> =
		object : VirginCallback<Void?>() {
			override fun onSuccess(
				call: Call<Void?>?,
				data: Void?,
				response: Response<*>?
			) {
				if (isFinishing || isDestroyed)
					return

				loadInvitations(group!!.groupId)
			}

			override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
				if (isFinishing || isDestroyed)
					return

				DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
			}
		}

	/**
	 * Undoing a scheduled termination changes the status reason, so both the group and the
	 * invitations are reloaded.
	 */
	private var cancelTerminationCallback: VirginCallback<Void?> =
		object : VirginCallback<Void?>() {
			override fun onSuccess(
				call: Call<Void?>?,
				data: Void?,
				response: Response<*>?
			) {
				if (isFinishing || isDestroyed)
					return

				loadGroupSummary()
				loadInvitations(group!!.groupId)
			}

			override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
				if (isFinishing || isDestroyed)
					return

				DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
			}
		}
	/**
	 * A removal changes both the member count and the free slots, hence both reloads, which are
	 * passed to the animated removal popup.
	 */
	private var removeMemberCallback: VirginCallback<Void?> =
		object : VirginCallback<Void?>() {
			override fun onSuccess(
				call: Call<Void?>?,
				data: Void?,
				response: Response<*>?
			) {
				if (isFinishing || isDestroyed)
					return

				GroupPopups.showMemberRemovedAnimatedPopup(this@GroupDetailsActivity) {
					loadGroupSummary()
					loadInvitations(group!!.groupId)
				}
			}

			override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
				if (isFinishing || isDestroyed)
					return

				DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
			}
		}
	/**
	 * New member names come back through the group reload. Invitations are reloaded too, which
	 * also rebuilds the members list.
	 */
	private var renameMemberCallback = object : VirginCallback<Void?>() {
		override fun onSuccess(call: Call<Void?>?, data: Void?, response: Response<*>?) {
			if (isFinishing || isDestroyed) return
			loadGroupSummary()
			loadInvitations(group!!.groupId)
		}

		override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
			if (isFinishing || isDestroyed) return
			DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
		}
	}
	/**
	 * Turning V2V on changes the group's v2vAddingCounter, which later add and remove
	 * confirmations read. Both data sets are therefore reloaded after the member-added popup.
	 */
	private var enableV2VCallback = object : VirginCallback<Void?>() {
		override fun onSuccess(call: Call<Void?>?, data: Void?, response: Response<*>?) {
			if (isFinishing || isDestroyed) return
			GroupPopups.showMemberAddedPopup(this@GroupDetailsActivity) {
				loadGroupSummary()
				loadInvitations(group!!.groupId)
			}
		}

		override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
			if (isFinishing || isDestroyed) return
			// The quota is checked locally in onV2vAddClicked; a refusal from the server shows its error.
			DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
		}
	}
	/**
	 * Mirrors enableV2VCallback for turning V2V off, using the member-removed popup instead.
	 */
	private var disableV2VCallback = object : VirginCallback<Void?>() {
		override fun onSuccess(call: Call<Void?>?, data: Void?, response: Response<*>?) {
			if (isFinishing || isDestroyed) return
			GroupPopups.showMemberRemovedPopup(this@GroupDetailsActivity) {
				loadGroupSummary()
				loadInvitations(group!!.groupId)
			}
		}

		override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
			if (isFinishing || isDestroyed) return
			DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
		}
	}
	/**
	 * Leaving uses the same removal endpoint as removeMember. Afterwards the task is restarted
	 * with the home screen as its root and this activity finishes, instead of reloading.
	 */
	private var leaveGroupCallback = object : VirginCallback<Void?>() {
		override fun onSuccess(call: Call<Void?>?, data: Void?, response: Response<*>?) {
			if (isFinishing || isDestroyed) return
			GroupPopups.showGroupLeftPopup(this@GroupDetailsActivity) {
				// makeRestartActivityTask builds an intent that clears the current task and starts
				// the home component as its new root.
				startActivity(Intent.makeRestartActivityTask(Intent(this@GroupDetailsActivity, UDSHomeActivity::class.java).component))
				finish()
			}
		}

		override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
			if (isFinishing || isDestroyed) return
			DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
		}
	}
	/**
	 * A group rename only changes the group record, so invitations are not reloaded.
	 */
	private var renameGroupCallback = object : VirginCallback<Void?>() {
		override fun onSuccess(call: Call<Void?>?, data: Void?, response: Response<*>?) {
			if (isFinishing || isDestroyed) return
			loadGroupSummary()
		}

		override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, error: VirginError) {
			if (isFinishing || isDestroyed) return
			DialogUtils.showErrorDialog(this@GroupDetailsActivity, error)
		}
	}

	override fun getScreenName(): String = "groups"

	override fun getAnalyticsScreenName(): String = "29.7.1.a_Group_OwnerView"


	override fun handleOrderDetails(orderDetails: PayForServices?) {
	}


	override fun getLayoutResId(): Int = R.layout.activity_groups_list


	override fun isBackEnabled(): Boolean = true

	/**
	 * Results go to the payment processor when one has been built, so its card or payment screens
	 * can report back. The invite result is handled after that.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (::paymentProcessor.isInitialized) {
			paymentProcessor.onActivityResult(requestCode, resultCode, data)
		}
		// 98765: a member was invited from the add-member screen
		if (requestCode == 98765 && resultCode == Activity.RESULT_OK) {
			loadGroupSummary()
			loadInvitations(group!!.groupId)
		}
	}


	/**
	 * The binding is inflated and set as the content view before bindGroupDetails, which writes
	 * into its views.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = GroupDetailsActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setSupportActionBar(binding.toolbar)

		// Shows the up arrow and blanks the toolbar title. The group name is shown by
		// groupNameLabel in the header.
		if (supportActionBar != null) {
			supportActionBar!!.setDisplayShowHomeEnabled(true)
			supportActionBar!!.setDisplayHomeAsUpEnabled(true)
			supportActionBar!!.setTitle("")
		}

		// Renders from the intent data at once. Owners also fetch invitations, which later rebuild
		// the tabs and members list with the real pending count.
		bindGroupDetails()
		if (isOwner) loadInvitations(groupId = group!!.groupId)
		if (isOwner) {
			AnalyticsTracker.logEvent2("Group_Owner_Viewed")
		} else {
			AnalyticsTracker.logEvent2("Group_Member_Viewed")
		}
		// The rename extra is read once and then removed from the intent, so it acts as a one-shot
		// request. The dialog's completion only reloads the group.
		if (intent.getBooleanExtra("EXTRA_SHOW_GROUP_RENAME", false)) {
			intent.removeExtra("EXTRA_SHOW_GROUP_RENAME")
			val df = GroupRenameDialogFragment.newInstance(group!!)
			df.onRenameCompleted = { loadGroupSummary() }
			df.show(supportFragmentManager, GroupRenameDialogFragment.TAG)
		}
	}

	/**
	 * Relies on super to populate the menu. If the menu has no action_help item, or that item has
	 * no action view, it is left unchanged; otherwise the action view's inbox_icon image gets the
	 * help icon.
	 */
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		super.onCreateOptionsMenu(menu)
		val helpItem = menu!!.findItem(R.id.action_help)
		if (helpItem != null) {
			val actionView = helpItem.actionView
			if (actionView != null) {
				(actionView.findViewById<View>(R.id.inbox_icon) as ImageView).setImageResource(R.drawable.ic_help_black)
			}
		}
		return true
	}

	override fun onFailure(error: VirginError) = Unit

	/**
	 * A re-delivered intent only refreshes invitations, and only for owners. The group itself is
	 * not reread from the new intent.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		if (isOwner) loadInvitations(groupId = group!!.groupId)
	}

	/**
	 * After a finished payment the group is reloaded, so the status banner reflects the server's
	 * current status reason.
	 */
	override fun performPostTransactionAction() {
		loadGroupSummary()
	}

	/**
	 * Delegates to startPayment, passing the CVV and the pending-payment flag through unchanged.
	 */
	override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
		startPayment(cvv, skipPendingPaymentCheck)
	}

	fun isCardVerificationEnabled(): Boolean = true

	/**
	 * The verification result comes back through onActivityResult, which passes it on to the
	 * payment processor.
	 */
	override fun startCardVerificationActivity() {
		startActivityForResult(
			Intent(this@GroupDetailsActivity, CardVerificationActivity::class.java),
			40000
		)
	}

	/**
	 * Reads the three objects under the keys in the companion object. A missing extra leaves its
	 * field null.
	 */
	override fun readIntentExtras() {
		super.readIntentExtras()
		group = intent.getParcelableExtra(EXTRA_GROUP)
		groupTypeConfig = intent.getParcelableExtra(EXTRA_GROUP_TYPE_CONFIG)
		groupSummary = intent.getParcelableExtra(EXTRA_GROUPS_SUMMARY)
	}

	/**
	 * Picks the payment screen in this order. A last renewal that failed for lack of a card opens
	 * manual payment with the no-card flag. Otherwise an under-age user gets manual payment with
	 * the under-age flag. Otherwise PaymentFailedActivity opens, unless the last renewal failed
	 * for the non-recurring reason, which opens plain manual payment. Example: info present, no
	 * card problem, adult user, isLastRenewalFailedDueNonRecurring false gives
	 * PaymentFailedActivity.
	 */
	private fun openPaymentScreen() {
		val nextRenewalInfo = RenewalUtils.getNextRenewalInfo()
		if (nextRenewalInfo != null && nextRenewalInfo.lastRenewalFailedDueToMissingCreditCard) {
			val intent = Intent(this, ManualPaymentActivity::class.java)
			intent.putExtra("extra_no_credit_card_manual_payment", true)
			startActivity(intent)
		} else {
			// The == true comparison treats a missing profile as not under age.
			if (UserSession.getUserProfile()?.isUnderRecurringPaymentAge() == true) {
				val intent = Intent(this, ManualPaymentActivity::class.java)
				intent.putExtra("extra_underage_manual_payment", true)
				startActivity(intent)
			} else if (nextRenewalInfo == null || !nextRenewalInfo.isLastRenewalFailedDueNonRecurring) {
				startActivity(Intent(this, PaymentFailedActivity::class.java))
			} else {
				startActivity(Intent(this, ManualPaymentActivity::class.java))
			}
		}
	}

	/**
	 * Builds and starts a VAS payment with the preferred method and card saving. It takes the plan
	 * id from groupSummary and passes the group id to setInstallments. The processor is kept in
	 * the field so activity results can be forwarded to it.
	 */
	private fun startPayment(cvv: String?, skipPendingPaymentCheck: Boolean) {
		paymentProcessor = PaymentProcessor.Builder(this)
			.setChannel(ProductType.VAS)
			.setPaymentMethod(PaymentMethodType.PREFERRED)
			.setSaveCard(true)
			.setPlanIds(groupSummary?.serviceDetails?.iD.toString())
			.setInstallments(group!!.groupId)
			.setCallback(this)
			.build()
			.start()
	}

	private fun onPlanPaymentClicked(v: View) {
		openPaymentScreen()
	}

	private fun onManualPaymentClicked(v: View) {
		openPaymentScreen()
	}

	/**
	 * The owner's grace-period banner pays in the app with no CVV and logs the banner button's
	 * text.
	 */
	private fun onGracePeriodPayClicked(v: View) {
		AnalyticsTracker.logEvent2("Group_GracePeriod_clicked", AnalyticsParam("value", binding.groupOwnerPaymentFailedAlertButton.text.toString()))
		startPayment(null, false)
	}

	private fun onScheduledTerminationCancelClicked(v: View) {
		AnalyticsTracker.logEvent2("Group_ScheduledTermination_Cancelled", AnalyticsParam("value", binding.groupOwnerTerminationAlertButton.text.toString()))
		cancelScheduledTermination()
	}

	/**
	 * The expired-ID, wrong-ID, paused and not-eligible buttons all log the same event name. Only
	 * the button text passed as the value tells them apart.
	 */
	private fun onExpiredIdClicked(v: View) {
		AnalyticsTracker.logEvent2("Group_GracePeriod_clicked", AnalyticsParam("value", binding.groupExpiredIdAlertButton.text.toString()))
		openProfile()
	}

	private fun onWrongIdClicked(v: View) {
		AnalyticsTracker.logEvent2("Group_GracePeriod_clicked", AnalyticsParam("value", binding.groupWrongIdAlertButton.text.toString()))
		openProfile()
	}

	private fun onPausedPlanClicked(v: View) {
		AnalyticsTracker.logEvent2("Group_GracePeriod_clicked", AnalyticsParam("value", binding.groupPausedAlertButton.text.toString()))
		openResumePlan()
	}

	private fun onNotEligibleClicked(v: View) {
		AnalyticsTracker.logEvent2("Group_GracePeriod_clicked", AnalyticsParam("value", binding.groupNotEligibleAlertButton.text.toString()))
		openResumePlanForMember()
	}

	private fun openSuspendedHelp(v: View) {
		HelpNavigator.openHelpCenterSlug(this@GroupDetailsActivity, "why-is-my-group-subscription-membership-suspended")
	}

	private fun openResumePlan() {
		val intent = Intent(this@GroupDetailsActivity, ResumePlanActivity::class.java)
		startActivity(intent)
	}

	private fun openResumePlanForMember() {
		val intent = Intent(this@GroupDetailsActivity, ResumePlanActivity::class.java)
		startActivity(intent)
	}

	/**
	 * Hides all eleven banner layouts first, so at most one banner is visible whatever an earlier
	 * group state showed. statusReason then picks the banner, and isOwner picks the owner or
	 * member text or layout. Example: SCHEDULED_TERMINATION for an owner shows the owner
	 * termination banner with the formatted renewal date and a cancel button; a member gets the
	 * member banner with no button.
	 */
	private fun updateStatusBanner() {
		binding.let {
			it.groupWrongIdAlertLayout.visibility = View.GONE
			it.groupExpiredIdAlertLayout.visibility = View.GONE
			it.groupNotEligibleAlertLayout.visibility = View.GONE
			it.groupPausedAlertLayout.visibility = View.GONE
			it.groupMemberTerminationAlertLayout.visibility = View.GONE
			it.groupOwnerTerminationAlertLayout.visibility = View.GONE
			it.groupMemberPaymentFailedAlertLayout.visibility = View.GONE
			it.groupOwnerPaymentFailedAlertLayout.visibility = View.GONE
			it.groupMemberPlanPaymentFailedAlertLayout.visibility = View.GONE
			it.groupOwnerPlanPaymentFailedAlertLayout.visibility = View.GONE
			it.groupGenericAlertLayout.visibility = View.GONE
			when (group?.statusReason) {
				PlanStatusReason.IN_SUBSCRIPTION_NOT_FOUND, PlanStatusReason.BLOCKED -> {
					it.groupGenericAlertLayout.visibility = View.VISIBLE
					// Inside setOnClickListener the lambda's it is the clicked View, which shadows
					// the binding's it.
					it.groupGenericAlertButton.setOnClickListener { openSuspendedHelp(it) }

				}
				PlanStatusReason.ID_EXPIRED -> {
					it.groupExpiredIdAlertLayout.visibility = View.VISIBLE

					it.groupExpiredIdAlertButton.setOnClickListener { onExpiredIdClicked(it) }
					it.groupExpiredIdAlertTextLabel.text = if (isOwner) getString(
						R.string.s29_7_Groups_Details_AlertExpiredIDOwner_Label_Text
					) else getString(R.string.s29_7_Groups_Details_AlertExpiredIDMember_Label_Text)

				}
				PlanStatusReason.ID_CHANGED -> {
					it.groupWrongIdAlertLayout.visibility = View.VISIBLE

					it.groupWrongIdAlertButton.setOnClickListener { onWrongIdClicked(it) }
					it.groupWrongIdAlertTextLabel.text = if (isOwner) getString(
						R.string.s29_7_Groups_Details_AlertWrongIDOwner_Label_Text
					) else getString(R.string.s29_7_Groups_Details_AlertWrongIDMember_Label_Text)

				}
				// Owners can pay the failed payment straight from the banner. The member variant
				// gets no click handler.
				PlanStatusReason.PAYMENT_FAILED -> if (isOwner) {
					it.groupOwnerPaymentFailedAlertLayout.visibility = View.VISIBLE
					it.groupOwnerPaymentFailedAlertButton.setOnClickListener { onGracePeriodPayClicked(it) }
				} else {
					it.groupMemberPaymentFailedAlertLayout.visibility = View.VISIBLE
				}
				// These three reasons share one banner. Both the owner and the member buttons lead
				// to openPaymentScreen, which picks the payment screen from the renewal info.
				PlanStatusReason.PLAN_PAYMENT_FAILED, PlanStatusReason.PLAN_TERMINATED, PlanStatusReason.PLAN_SUSPENDED -> if (isOwner) {
					it.groupOwnerPlanPaymentFailedAlertLayout.visibility = View.VISIBLE
					it.groupOwnerPlanPaymentFailedAlertButton.setOnClickListener { onPlanPaymentClicked(it) }
				} else {
					it.groupMemberPlanPaymentFailedAlertLayout.visibility = View.VISIBLE
					it.groupMemberPlanPaymentFailedAlertButton.setOnClickListener { onManualPaymentClicked(it) }
				}
				PlanStatusReason.PLAN_PAUSED -> {
					it.groupPausedAlertLayout.visibility = View.VISIBLE

					it.groupPausedAlertButton.setOnClickListener { onPausedPlanClicked(it) }
					it.groupPausedAlertTextLabel.text = if (isOwner) getString(
						R.string.s29_7_Groups_Details_AlertPlanPausedOwner_Label_Text
					) else getString(R.string.s29_7_Groups_Details_AlertPlanPausedMember_Label_Text)

				}
				PlanStatusReason.PLAN_DOWNGRADED -> {
					it.groupNotEligibleAlertLayout.visibility = View.VISIBLE

					it.groupNotEligibleAlertButton.setOnClickListener { onNotEligibleClicked(it) }
					it.groupNotEligibleAlertTextLabel.text = if (isOwner) getString(
						R.string.s29_7_Groups_Details_AlertNotEligibleOwner_Label_Text
					) else getString(R.string.s29_7_Groups_Details_AlertNotEligibleMember_Label_Text)

				}
				// Only the owner's banner can cancel the termination. Both variants insert the
				// formatted renewal date into the text.
				PlanStatusReason.SCHEDULED_TERMINATION -> if (isOwner) {
					it.groupOwnerTerminationAlertLayout.visibility = View.VISIBLE
					it.groupOwnerTerminationAlertTextLabel.text =
						getString(R.string.s29_7_Groups_Details_AlertTerminationOwner_Label_Text,
							FormatUtils.formatDate(group?.renewalDate))

					it.groupOwnerTerminationAlertButton.setOnClickListener { onScheduledTerminationCancelClicked(it) }
				} else {
					it.groupMemberTerminationAlertLayout.visibility = View.VISIBLE
					it.groupMemberTerminationAlertTextLabel.text =
						getString(R.string.s29_7_Groups_Details_AlertTerminationMember_Label_Text,
							FormatUtils.formatDate(group?.renewalDate))

				}
				// No status reason, or a reason not handled above, leaves every banner hidden.
				null -> {

				}
				else -> {

				}
			}
		}
	}

	private fun setupMenuButton() {
		binding.groupMenuButton.setOnClickListener {
			showGroupOptions(it)
		}
	}

	/**
	 * Only the layout manager is set here. The adapter is attached by invitationsCallback once
	 * data arrives.
	 */
	private fun setupInvitationsList() {
		binding.invitationsRecyclerView.layoutManager = LinearLayoutManager(this)
	}

	/**
	 * Uses the same slot formula as invitationsCallback. Before invitations load,
	 * pendingInvitationCount is 0, so the slot count can be higher until that load completes.
	 */
	private fun setupMembersList() {
		val remainingSlots =
			if (group?.status != MemberStatus.SUSPENDED) (groupTypeConfig?.membersLimit ?: 0) - (group?.members?.size ?: 0) - pendingInvitationCount
			else 0
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		// A fresh adapter on each call carries the current slot count and owner flag. Each
		// listener forwards to the matching activity action.
		binding.recyclerView.adapter =
			GroupMembersAdapter(
				group!!.groupId,
				remainingSlots,
				isOwner
			).apply {
				onRemoveListener = { member -> onRemoveMemberClicked(member) }
				shareDataListener = { member -> openDataSharing(member) }
				shareCreditListener = { member -> openCreditSharing(member) }
				addV2VListener = { member -> onV2vAddClicked(member) }
				removeV2VListener = { member -> onV2vRemoveClicked(member) }
				renameMemberListener = { member, name -> renameMember(member, name) }
				setMembers(group?.members ?: emptyList())
			}
	}

	/**
	 * The number is passed to the data sharing screen without its leading zero, e.g. "0123"
	 * becomes "123". A number without a leading zero is passed unchanged.
	 */
	private fun openDataSharing(member: GroupMember) {
		val intent = Intent(this@GroupDetailsActivity, DataSharingActivity::class.java)
		intent.putExtra("EXTRA_NUMBER", member.mobileNumber.shortNumber.removePrefix("0"))
		startActivity(intent)
	}

	/**
	 * Handles the number the same way as openDataSharing.
	 */
	private fun openCreditSharing(member: GroupMember) {
		val intent = Intent(this@GroupDetailsActivity, CreditSharingActivity::class.java)
		intent.putExtra("EXTRA_NUMBER", member.mobileNumber.shortNumber.removePrefix("0"))
		startActivity(intent)
	}

	/**
	 * Checks run in order, and the first failure shows its popup and stops: group suspended, then
	 * no V2V additions left, then member suspended. Example: v2vAddingLimit 3 with
	 * v2vAddingCounter 3 gives 0 remaining and shows the limit popup with the renewal date.
	 */
	private fun onV2vAddClicked(member: GroupMember) {
		if (group!!.status == MemberStatus.SUSPENDED) {
			GroupPopups.showMemberAddingGroupSuspensionCheckPopup(this@GroupDetailsActivity)
			return
		}
		val remaining = (groupTypeConfig?.v2vAddingLimit ?: 0) - group!!.v2vAddingCounter
		if (remaining <= 0) {
			GroupPopups.showMemberAddingLimitCheckPopup(this@GroupDetailsActivity, group?.renewalDate)
			return
		}
		if (member.status == SubscriptionStatus.SUSPENDED) {
			GroupPopups.showMemberAddingMemberSuspensionCheckPopup(this@GroupDetailsActivity)
			return
		}
		// The confirmation shows the remaining additions, recomputed the same way. The enable
		// request is sent only after the user confirms.
		GroupPopups.showMemberAddingConfirmationPopup(this@GroupDetailsActivity, member.mobileNumber.shortNumber, member.name, (groupTypeConfig?.v2vAddingLimit ?: 0) - group!!.v2vAddingCounter) {
			confirmV2vAdd(member)
		}
	}

	private fun confirmV2vAdd(member: GroupMember) = enableV2VMember(member)

	/**
	 * Removal runs no pre-checks. The popup still receives the remaining-additions count.
	 */
	private fun onV2vRemoveClicked(member: GroupMember) {
		GroupPopups.showMemberRemovalConfirmationPopup(this@GroupDetailsActivity, member.mobileNumber.shortNumber, member.name, (groupTypeConfig?.v2vAddingLimit ?: 0) - group!!.v2vAddingCounter) {
			confirmV2vRemove(member)
		}
	}

	private fun confirmV2vRemove(member: GroupMember) = disableV2VMember(member)

	/**
	 * The removal request is sent only from the popup's confirm action.
	 */
	private fun onRemoveMemberClicked(member: GroupMember) {
		GroupPopups.showRemoveMemberPopup(this@GroupDetailsActivity) {
			confirmRemoveMember(member)
		}
	}

	private fun confirmRemoveMember(member: GroupMember) = removeMember(member)

	/**
	 * Members see no tabs. For owners two tabs are built with counts: the member count from the
	 * group, and the invite count from pendingInvitationCount. clearTabs runs first because
	 * setupTabs runs again on every group and invitations reload.
	 */
	private fun setupTabs() {
		if (!isOwner) {
			binding.tabsView.visibility = View.GONE
			return
		}

		val tabItems: ArrayList<TabsView.TabItem> = ArrayList()

		GroupToggleTabView(this).apply {
			this.setTitleAndCount(getString(R.string.s29_7_Groups_Details_Label_ToggleMembers), group?.members?.size ?: 0)
			tabItems.add(TabsView.ViewTab(this@apply))
		}
		GroupToggleTabView(this).apply {
			this.setTitleAndCount(getString(R.string.s29_7_Groups_Details_Label_ToggleInvites), pendingInvitationCount)
			tabItems.add(TabsView.ViewTab(this@apply))
		}
		binding.tabsView.run {
			clearTabs()
			setTabs(tabItems)
			// Tab 0 shows the members list. Any other tab shows the invitations list, or neither
			// the list nor the label while invitations is still null.
			setOnTabClickListener { event ->
				if (binding.tabsView.selectedIndex == 0) {
					binding.recyclerView.visibility = View.VISIBLE
					binding.invitationsRecyclerView.visibility = View.GONE
					binding.noInvitesLabel.visibility = View.GONE
					AnalyticsTracker.logEvent2("Group_Owner_Viewed")
				} else {
					binding.recyclerView.visibility = View.GONE
					val currentInvitations = invitations
					if (currentInvitations == null) {
						binding.invitationsRecyclerView.visibility = View.GONE
						binding.noInvitesLabel.visibility = View.GONE
					} else {
						binding.invitationsRecyclerView.visibility = View.VISIBLE
						// The empty label appears when no invitation has one of the four statuses
						// that setInvitations lists. For example, a list holding only other
						// statuses shows just the add row and the label.
						if (currentInvitations.isEmpty() || currentInvitations.all {
								it.statusId != InvitationStatus.PENDING &&
										it.statusId != InvitationStatus.EXTERNAL &&
										it.statusId != InvitationStatus.EXPIRED &&
										it.statusId != InvitationStatus.ACCEPTED
							}
						) {
							binding.noInvitesLabel.visibility = View.VISIBLE
							AnalyticsTracker.logEvent2("Group_NoInvitations_Viewed")
						} else {
							binding.noInvitesLabel.visibility = View.GONE
							AnalyticsTracker.logEvent2("Group_Invitations_page_Viewed")
						}
					}
				}
			}
		}
	}

	/**
	 * A stored dismissal hides the banner whatever the config says. Otherwise the banner follows
	 * the app config's V2V switch.
	 */
	private fun setupV2VBanner() {
		if (PreferenceStore.getBoolean(this, R.string.settings_user_learned_about_v2v, false)) {
			binding.v2vLayout.visibility = View.GONE
		} else if (AppConfig.getInstance().getConfig().isEnableV2V()) {
			binding.v2vLayout.visibility = View.VISIBLE
			binding.v2vHelpButton.setOnClickListener { onFreeCallingInfoClicked(it) }
			binding.v2vDismissButton.setOnClickListener { onV2vBannerDismissed(it) }
		} else {
			binding.v2vLayout.visibility = View.GONE
		}
	}

	/**
	 * Returns early when no group is set. The count label shows members over the type limit, e.g.
	 * "3/5", or "3/0" without a config. Owner-only fields are hidden for members. The setup calls
	 * then rebuild the banner, tabs, menu and lists from the current fields.
	 */
	fun bindGroupDetails() {
		val currentGroup = group ?: return
		binding.let {
			it.groupNameLabel.text = currentGroup.name
			it.groupMembersCountLabel.setText(String.format("%d/%d", currentGroup.members.size,
				groupTypeConfig?.membersLimit ?: 0))

			if (isOwner) {
				it.groupRenewalDateLabel.text = FormatUtils.formatDate(currentGroup.renewalDate)
				it.groupPriceLabel.text =
					getString(R.string.s29_7_Groups_Details_Label_HeaderPriceValue,
						groupSummary?.serviceDetails?.priceDetails?.originalPrice?.totalPriceFormatted)


				it.groupRenewalDateLabel.visibility = View.VISIBLE
				it.groupRenewalDateTitleLabel.visibility = View.VISIBLE
				it.groupPriceLabel.visibility = View.VISIBLE
				it.groupPriceTitleLabel.visibility = View.VISIBLE
			} else {
				it.groupRenewalDateLabel.visibility = View.GONE
				it.groupRenewalDateTitleLabel.visibility = View.GONE
				it.groupPriceLabel.visibility = View.GONE
				it.groupPriceTitleLabel.visibility = View.GONE
			}

			// Only owners get tap-to-rename on the name. The save and cancel buttons are wired for
			// everyone, but they sit in the rename layout, which only startRenaming shows.
			if (isOwner) it.groupNameLabel.setOnClickListener { onRenameClicked(it) }
			it.saveGroupNameButton.setOnClickListener { onRenameSaved(it) }
			it.cancelGroupRenameButton.setOnClickListener { onRenameCancelled(it) }
			it.boostButton.setOnClickListener { onBoosterButtonClicked(it) }
		}

		setupV2VBanner()
		setupTabs()
		setupMenuButton()
		setupMembersList()
		setupInvitationsList()
		updateStatusBanner()
	}

	private fun onBoosterButtonClicked(v: View) {
		openBoosterPurchase()
	}

	private fun onRenameClicked(v: View) {
		startRenaming()
	}

	/**
	 * The edit UI is closed before the request is sent. The text is sent as typed, and the label
	 * updates only after the reload in renameGroupCallback.
	 */
	private fun onRenameSaved(v: View) {
		resetRenameUi()
		renameGroup(group!!.groupId, binding.groupNameEditText.text.toString())
	}

	private fun onRenameCancelled(v: View) {
		resetRenameUi()
	}

	private fun onFreeCallingInfoClicked(v: View) {
		AnalyticsTracker.logEvent2("Group_FreeCallingInfo_Viewed")
		openFreeCallingHelp()
	}

	/**
	 * The dismissal is stored, so setupV2VBanner keeps the banner hidden on later binds and
	 * visits.
	 */
	private fun onV2vBannerDismissed(v: View) {
		AnalyticsTracker.logEvent2("Group_FreeCallingInfo_Dismissed")
		PreferenceStore.putBoolean(this, R.string.settings_user_learned_about_v2v, true)
		binding.v2vLayout.visibility = View.GONE
	}

	/**
	 * The callback shows the progress dialog before the call is enqueued, and the same object then
	 * receives the result.
	 */
	private fun cancelInvitation(code: String) {
		cancelInvitationCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity).cancelInvitation(code)
			.enqueue(cancelInvitationCallback)
	}

	private fun cancelScheduledTermination() {
		cancelTerminationCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity)
			.cancelTermination(group!!.groupId)
			.enqueue(cancelTerminationCallback)
	}

	/**
	 * Fetches the whole groups list, passing 1 as it stands. groupsCallback then picks this group
	 * out of it.
	 */
	private fun loadGroupSummary() {
		groupsCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._loading, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity).getGroups(1)
			.enqueue(groupsCallback)
	}

	/**
	 * Each successful load replaces the invitations adapter and rebuilds the tabs and the members
	 * list.
	 */
	private fun loadInvitations(groupId: Int) {
		invitationsCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._loading, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity).getInvitations(groupId)
			.enqueue(invitationsCallback)
	}

	/**
	 * Recomputed on every read from the current group and the SIM's number, so it follows group
	 * replacements. No group means not the owner.
	 */
	private val isOwner: Boolean
		get() {
			return group?.isOwner(NumberStore.getSimDetails().mobileNumber2) == true
		}

	/**
	 * Booster purchase is blocked first when the group is suspended, then when the user's own
	 * member entry is suspended. If no entry matches the SIM number, the second check passes.
	 */
	private fun openBoosterPurchase() {
		if (group?.status == MemberStatus.SUSPENDED) {
			GroupPopups.showGroupBoosterSuspendedOwnerPopup(this)
			return
		}

		val member = group?.members?.firstOrNull { it.mobileNumber == NumberStore.getSimDetails().mobileNumber2 }
		if (member?.status == SubscriptionStatus.SUSPENDED) {
			GroupPopups.showGroupBoosterSuspendedMemberPopup(this)
			return
		}

		val intent = Intent(this@GroupDetailsActivity, BoosterPurchaseActivity::class.java)
		intent.putExtra("EXTRA_PLAN_TYPE", PlanType.DATA)
		intent.putExtra("EXTRA_IS_GROUPS_BOOSTERS", true)
		// Passes the next renewal date and the remaining days on to the booster screen.
		intent.putExtra("EXTRA_RENEWAL_DATE", RenewalUtils.getNextRenewalDate())
		intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS",
			RenewalUtils.getNextRenewalInfo().renewalRemainingDays)

		startActivity(intent)
	}

	private fun openFreeCallingHelp() {
		HelpNavigator.openHelpCenterSlug(this@GroupDetailsActivity, "how-does-group-free-calling-work")
	}

	/**
	 * Switches the header to edit mode, prefilled with the current name. INVISIBLE keeps the
	 * label's and menu button's space in the layout.
	 */
	private fun startRenaming() {
		binding.let {
			it.groupNameEditText.setText(group!!.name)
			it.groupNameEditText.requestFocus()
			it.groupRenameLayout.visibility = View.VISIBLE
			it.groupNameLabel.visibility = View.INVISIBLE
			it.groupMenuButton.visibility = View.INVISIBLE
		}
	}

	/**
	 * Reverts startRenaming's visibility changes. The edit text keeps its content until the next
	 * startRenaming overwrites it.
	 */
	private fun resetRenameUi() {
		binding.let {
			it.groupRenameLayout.visibility = View.INVISIBLE
			it.groupNameLabel.visibility = View.VISIBLE
			it.groupMenuButton.visibility = View.VISIBLE
		}
	}

	/**
	 * Owners and members get different option layouts. Each button is therefore looked up with ?.
	 * and wired only if that layout contains it. The popup is focusable and 250 dp wide.
	 */
	private fun showGroupOptions(anchor: View) {
		val popupView: View = if (isOwner) {
			(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
				R.layout.popup_group_options_owner,
				null
			)
		} else {
			(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
				R.layout.popup_group_options_member,
				null
			)
		}
		popupView.findViewById<View>(R.id.renameGroupButton)?.setOnClickListener { onRenameOptionClicked(it) }
		popupView.findViewById<View>(R.id.buyBoosterGroupButton)?.setOnClickListener { onBuyBoosterOptionClicked(it) }
		// The free-calling info option follows the app config's V2V switch.
		popupView.findViewById<View>(R.id.v2vInfoGroupButton)?.setVisibility(if (AppConfig.getInstance()
				.getConfig().isEnableV2V()
		) View.VISIBLE else View.GONE)
		popupView.findViewById<View>(R.id.v2vInfoGroupButton)?.setOnClickListener { onV2vInfoOptionClicked(it) }
		// Termination cannot be requested again while one is already scheduled. The banner's
		// cancel button is the way to undo it.
		popupView.findViewById<View>(R.id.terminateGroupButton)?.apply {
			visibility = if (group?.statusReason == PlanStatusReason.SCHEDULED_TERMINATION) View.GONE else View.VISIBLE
		}
		popupView.findViewById<View>(R.id.terminateGroupButton)?.setOnClickListener { onTerminateOptionClicked(it) }
		popupView.findViewById<View>(R.id.leaveGroupnButton)?.setOnClickListener { onLeaveOptionClicked(it) }
		// A new popup is created on every open and stored in the field so the option handlers can
		// dismiss it.
		groupOptionsPopupWindow = PopupWindow(
			popupView,
			250.dpToPx(),
			ViewGroup.LayoutParams.WRAP_CONTENT,
			true
		)
		groupOptionsPopupWindow.showPopupAdjusted(this, binding.groupMenuButton)
	}

	/**
	 * Each option handler logs the tapped option's text, casting the view to TextView, and
	 * dismisses the options popup before acting.
	 */
	private fun onRenameOptionClicked(optionView: View) {
		AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (optionView as TextView).text.toString()))
		groupOptionsPopupWindow.dismiss()
		startRenaming()
	}

	private fun onBuyBoosterOptionClicked(optionView: View) {
		AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (optionView as TextView).text.toString()))
		groupOptionsPopupWindow.dismiss()
		openBoosterPurchase()
	}

	private fun onV2vInfoOptionClicked(optionView: View) {
		AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (optionView as TextView).text.toString()))
		groupOptionsPopupWindow.dismiss()
		openFreeCallingHelp()
	}

	/**
	 * The confirmation popup receives the renewal date. Termination starts only on confirm.
	 */
	private fun onTerminateOptionClicked(optionView: View) {
		AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (optionView as TextView).text.toString()))
		GroupPopups.showGroupTerminationConfirmationPopup(this, group?.renewalDate) { confirmTerminate() }
		groupOptionsPopupWindow.dismiss()
	}

	/**
	 * With no group, the id falls back to 0.
	 */
	private fun confirmTerminate() = terminateGroup(group?.groupId ?: 0)

	private fun onLeaveOptionClicked(optionView: View) {
		AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (optionView as TextView).text.toString()))
		GroupPopups.showLeaveGroupPopup(this@GroupDetailsActivity) { confirmLeaveGroup() }
		groupOptionsPopupWindow.dismiss()
	}

	/**
	 * Leaving needs the user's own member entry, matched by SIM number. If none is found, nothing
	 * is sent.
	 */
	private fun confirmLeaveGroup() {
		val member = group?.members?.firstOrNull { it.mobileNumber == NumberStore.getSimDetails().mobileNumber2 }
		if (member != null) leaveGroup(member)
	}

	private fun leaveGroup(member: GroupMember) {
		leaveGroupCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity).removeGroupMember(group!!.groupId, member.memberId)
			.enqueue(leaveGroupCallback)
	}

	/**
	 * Requests a scheduled termination, passing the type value of ScheduleType.SCHEDULED.
	 */
	private fun terminateGroup(groupId: Int) {
		terminateCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity).terminateGroup(groupId, ScheduleType.SCHEDULED.type)
			.enqueue(terminateCallback)

	}

	private fun openProfile() {
		val intent = UserProfileActivity2.NAVIGATOR.createIntent(this@GroupDetailsActivity, true)
		startActivity(intent)
	}

	private fun removeMember(member: GroupMember) {
		removeMemberCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity)
			.removeGroupMember(group!!.groupId, member.memberId)
			.enqueue(removeMemberCallback)
	}

	/**
	 * Sets the member's V2V flag to false through editGroupMember. enableV2VMember sends true
	 * instead.
	 */
	private fun disableV2VMember(member: GroupMember) {
		disableV2VCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity)
			.editGroupMember(member.memberId, false)
			.enqueue(disableV2VCallback)
	}

	private fun enableV2VMember(member: GroupMember) {
		enableV2VCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity)
			.editGroupMember(member.memberId, true)
			.enqueue(enableV2VCallback)
	}
	private fun renameGroup(groupId: Int, name: String) {
		renameGroupCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity).renameGroup(groupId, name).enqueue(renameGroupCallback)
	}

	private fun renameMember(member: GroupMember, name: String) {
		renameMemberCallback.showDialogWithTitle(this@GroupDetailsActivity, R.string._submitting, R.string._please_wait)
		ApiClient.getService(this@GroupDetailsActivity).renameGroupMember(member.memberId, name).enqueue(renameMemberCallback)
	}

	/**
	 * Keys read by readIntentExtras. Callers starting this screen must put the group, the type
	 * config and the summary under them.
	 */
	companion object {
		const val EXTRA_GROUP = "EXTRA_GROUP"
		const val EXTRA_GROUP_TYPE_CONFIG = "EXTRA_GROUP_TYPE_CONFIG"
		const val EXTRA_GROUPS_SUMMARY = "EXTRA_GROUPS_SUMMARY"
	}

	/**
	 * Rows are fixed slots followed by members: 0 is the owner header, 1 the owner, 2 the members
	 * header, 3 the add row (owner view only), then each MEMBER-role entry. Example: an owner plus
	 * two members in owner view gives 3 + 2 + 1 = 6 rows, with the members at positions 4 and 5.
	 * The count assumes the list holds exactly one OWNER.
	 */
	class GroupMembersAdapter(
		val groupId: Int,
		val remainingSlots: Int,
		val isOwnerView: Boolean
	) :
		RecyclerView.Adapter<RecyclerView.ViewHolder>() {

		private val members: MutableList<GroupMember> = ArrayList()
		/**
		 * Listener lambdas are set by the activity. A null listener makes that action do nothing.
		 */
		var onRemoveListener: ((member: GroupMember) -> Unit)? = null
		var shareDataListener: ((member: GroupMember) -> Unit)? = null
		var shareCreditListener: ((member: GroupMember) -> Unit)? = null
		var addV2VListener: ((member: GroupMember) -> Unit)? = null
		var removeV2VListener: ((member: GroupMember) -> Unit)? = null
		var renameMemberListener: ((member: GroupMember, name: String) -> Unit)? = null
		private lateinit var groupMemberOptionsPopupWindow: PopupWindow
		/**
		 * memberId of the row in rename mode, or -1 for none. Setting it and calling
		 * notifyDataSetChanged moves rows in or out of edit mode, so at most one row edits at a
		 * time.
		 */
		private var editingMemberId: Int = -1

		override fun getItemCount(): Int {
			return members.size + 2 + (if (this.isOwnerView) 1 else 0)
		}

		/**
		 * View types by position: 1 owner header, 2 owner row, 3 members header, 4 add row, 5
		 * member row. Without owner view, position 3 is already a member row. Types 2 and 5 share
		 * MemberViewHolder and are told apart in onBindViewHolder.
		 */
		override fun getItemViewType(position: Int): Int {
			return when (position) {
				0 -> 1
				1 -> 2
				2 -> 3
				3 -> if (this.isOwnerView) 4 else 5
				else -> 5
			}
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): RecyclerView.ViewHolder {
			return when (viewType) {
				1 -> {
					val binding = GroupMembersOwnerHeaderItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					OwnerHeaderViewHolder(binding)
				}

				2 -> {
					val binding = GroupMembersMemberItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					MemberViewHolder(binding)
				}

				3 -> {
					val binding = GroupMembersMembersHeaderItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					MembersHeaderViewHolder(binding)
				}

				4 -> {
					val binding = GroupMembersMemberAddItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					MemberAddViewHolder(binding)
				}

				5 -> {
					val binding = GroupMembersMemberItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					MemberViewHolder(binding)
				}

				else -> throw IllegalArgumentException()
			}
		}

		/**
		 * The owner row binds the first OWNER entry, and first throws if there is none. Member
		 * rows index the MEMBER-only list by position minus the fixed rows: 4 in owner view, 3
		 * otherwise. For example, position 5 in owner view binds the second member. Header and add
		 * rows have nothing to bind.
		 */
		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			when (holder) {
				is MemberViewHolder -> if (getItemViewType(position) == 2) {
					val owner = members.first { it.type == MemberRole.OWNER }
					holder.bind(position, owner)
				} else {
					holder.bind(
						position,
						members.filter { it.type == MemberRole.MEMBER }[position - (if (this.isOwnerView) 4 else 3)]
					)
				}

				else -> {}
			}
		}


		/**
		 * Replaces the list and redraws every row.
		 */
		fun setMembers(members: List<GroupMember>) {
			this.members.clear()
			this.members.addAll(members)
			notifyDataSetChanged()
		}

		inner class MemberViewHolder(private val binding: GroupMembersMemberItemBinding) :
			RecyclerView.ViewHolder(binding.root) {
			/**
			 * Listeners and visibilities are set again on every bind because holders are recycled
			 * across members.
			 */
			fun bind(position: Int, member: GroupMember) {
				// The V2V badge shows only in owner view and never on the user's own row.
				val isV2V = member.isV2V && this@GroupMembersAdapter.isOwnerView && NumberStore.getSimDetails().mobileNumber2 != member.mobileNumber
				AppConfig.getInstance().getConfig().isEnableV2V()
				binding.run {
					memberNumberText.text = member.mobileNumber.numberForDisplay
					memberNameText.text = member.name
					v2vBadge.visibility = if (isV2V) View.VISIBLE else View.GONE
					selfBadge.visibility = if (NumberStore.getSimDetails().mobileNumber2 == member.mobileNumber) View.VISIBLE else View.GONE
					memberMenuButton.visibility = if (this@GroupMembersAdapter.isOwnerView) View.VISIBLE else View.INVISIBLE
					// The context is cast to Activity to hide the keyboard, so the list must be
					// hosted with an Activity context.
					cancelRenameButton.setOnClickListener {
						val s = itemView.context as Activity
						KeyboardUtils.hideSoftInput(s)

						editingMemberId = -1
						notifyDataSetChanged()
					}
					// Edit mode is left before the listener fires. The shown name changes only
					// after the activity's reload.
					saveRenameButton.setOnClickListener {
						editingMemberId = -1
						notifyDataSetChanged()
						renameMemberListener?.invoke(member, memberNameEditText.text.toString())
					}
					// In edit mode the name, menu and badge are hidden, and the edit field is
					// prefilled with the current name.
					if (editingMemberId == member.memberId) {
						memberNameEditText.setText(member.name)
						memberNameEditText.requestFocus()
						renameMemberLayout.visibility = View.VISIBLE
						memberNameText.visibility = View.INVISIBLE
						memberMenuButton.visibility = View.INVISIBLE
						v2vBadge.visibility = View.INVISIBLE
					} else {
						renameMemberLayout.visibility = View.INVISIBLE
						memberNameText.visibility = View.VISIBLE
						memberMenuButton.visibility = View.VISIBLE
						v2vBadge.visibility = if (isV2V) View.VISIBLE else View.GONE
					}

					// The user's own row gets the self layout even in owner view. Other rows get
					// the owner or member layout, and buttons absent from a layout are skipped by
					// the ?. lookups.
					memberMenuButton.setOnClickListener { v: View ->
						val isMyNumber = NumberStore.getSimDetails().mobileNumber2 == member.mobileNumber
						val popupView: View =
							if (isMyNumber) {
								(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
									R.layout.popup_group_member_options_for_self,
									null
								)
							} else if (this@GroupMembersAdapter.isOwnerView) {
								(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
									R.layout.popup_group_member_options_for_owner,
									null
								)
							} else {
								(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
									R.layout.popup_group_member_options_for_member,
									null
								)
							}
						// Each option logs its text, dismisses the popup, then calls the adapter
						// listener with this row's member.
						popupView.findViewById<View>(R.id.removeGroupMemberButton)?.setOnClickListener {
							AnalyticsTracker.logEvent2(
								"Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (it as TextView).text.toString())
							)
							groupMemberOptionsPopupWindow.dismiss()
							onRemoveListener?.invoke(member)
						}
						popupView.findViewById<View>(R.id.shareDataWithMemberButton)?.setOnClickListener {
							AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (it as TextView).text.toString()))
							groupMemberOptionsPopupWindow.dismiss()
							this@GroupMembersAdapter.shareDataListener?.invoke(member)
						}
						popupView.findViewById<View>(R.id.shareCreditWithMemberButton)?.setOnClickListener {
							AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (it as TextView).text.toString()))
							groupMemberOptionsPopupWindow.dismiss()
							shareCreditListener?.invoke(member)
						}
						popupView.findViewById<View>(R.id.renameGroupMemberButton)?.setOnClickListener {
							AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (it as TextView).text.toString()))
							groupMemberOptionsPopupWindow.dismiss()
							// Entering rename mode stays inside the adapter. The rename request is
							// sent only from saveRenameButton.
							editingMemberId = member.memberId
							notifyDataSetChanged()
						}
						// Add is offered only when the app config enables V2V and the member is
						// not yet V2V. Remove, below, is offered only when the member already is.
						popupView.findViewById<View?>(R.id.addV2VMemberButton)?.apply {
							if (AppConfig.getInstance().getConfig().isEnableV2V()) {
								visibility = if (member.isV2V) View.GONE else View.VISIBLE
								setOnClickListener {
									AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (it as TextView).text.toString()))
									groupMemberOptionsPopupWindow.dismiss()
									addV2VListener?.invoke(member)
								}
							} else visibility = View.GONE
						}
						popupView.findViewById<View?>(R.id.removeV2VMemberButton)?.apply {
							if (AppConfig.getInstance().getConfig().isEnableV2V()) {
								visibility = if (member.isV2V) View.VISIBLE else View.GONE
								setOnClickListener {
									AnalyticsTracker.logEvent2("Group_OwnerView_3dots_Clicked", AnalyticsParam("value", (it as TextView).text.toString()))
									groupMemberOptionsPopupWindow.dismiss()
									removeV2VListener?.invoke(member)
								}
							} else visibility = View.GONE
						}

						// The field is assigned after the listeners are set but before the popup
						// shows, so any tap inside this popup dismisses this popup.
						groupMemberOptionsPopupWindow = PopupWindow(
							popupView,
							250.dpToPx(),
							ViewGroup.LayoutParams.WRAP_CONTENT,
							true
						)
						groupMemberOptionsPopupWindow.showPopupAdjusted(popupView.context, memberMenuButton)
					}
				}
			}
		}

		inner class OwnerHeaderViewHolder(groupMembersOwnerHeaderItemBinding: GroupMembersOwnerHeaderItemBinding) :
			RecyclerView.ViewHolder(groupMembersOwnerHeaderItemBinding.root)

		inner class MembersHeaderViewHolder(groupMembersMembersHeaderItemBinding: GroupMembersMembersHeaderItemBinding) :
			RecyclerView.ViewHolder(groupMembersMembersHeaderItemBinding.root)

		inner class MemberAddViewHolder(private val binding: GroupMembersMemberAddItemBinding) :
			RecyclerView.ViewHolder(binding.root) {
			/**
			 * Runs once per holder and uses the adapter's fixed remainingSlots. With slots left,
			 * the row shows the count and opens the invite screen; otherwise it is hidden with
			 * zero size.
			 */
			init {
				if (remainingSlots > 0) {
					itemView.visibility = View.VISIBLE
					itemView.layoutParams = RecyclerView.LayoutParams(
						RecyclerView.LayoutParams.MATCH_PARENT,
						RecyclerView.LayoutParams.WRAP_CONTENT
					).apply {
						bottomMargin = 8.dpToPx()
					}
					binding.remainingSlotsText.text = binding.root.context.getString(
						R.string.s29_7_Groups_Details_Label_RemainingSlots,
						remainingSlots
					)
					binding.addMemberButton.isEnabled = remainingSlots > 0

					binding.addMemberButton.setOnClickListener {
						val s = binding.root.context as Activity
						val intent = Intent(binding.root.context, GroupsInviteMemberSelectNumberActivity::class.java)
						intent.putExtra("EXTRA_GROUP_ID", groupId)
						// Started on the host activity with request code 98765, so
						// GroupDetailsActivity.onActivityResult reloads after a successful invite.
						s.startActivityForResult(
							intent,
							98765
						)
					}
				} else {
					// No free slots: collapse the row entirely
					itemView.visibility = View.GONE
					itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
				}
			}
		}

	}

	/**
	 * Rows after the add row form up to three sections: pending (including EXTERNAL), expired and
	 * accepted. Each section is a header followed by its invitations, and empty sections are left
	 * out.
	 */
	class GroupInvitationsListAdapter(
		val groupId: Int,
		val remainingSlots: Int
	) :
		RecyclerView.Adapter<RecyclerView.ViewHolder>() {

		private val allInvitations: ArrayList<GroupInvitation> = ArrayList()
		/**
		 * Headers and invitations flattened in display order. List row n maps to listItems[n - 1].
		 */
		private val listItems = ArrayList<InvitationListItem>()

		var onCancelListener: ((invitation: GroupInvitation) -> Unit)? = null
		private lateinit var groupInviteOptionsPopupWindow: PopupWindow

		// Position 0 is always the "add member" row
		override fun getItemCount(): Int = listItems.size + 1

		/**
		 * View types: 7 for the add row; 1 and 2 for the pending header and items; 3 and 4 for
		 * expired; 5 and 6 for accepted. EXTERNAL items use the pending type. Any other status
		 * throws, which setInvitations avoids by listing only these statuses.
		 */
		override fun getItemViewType(position: Int): Int {
			if (position == 0) return 7
			val listItem = listItems[position - 1]
			if (listItem is ViewItemInvitationHeader) {
				return when (listItem.status) {
					InvitationStatus.PENDING -> 1
					InvitationStatus.EXPIRED -> 3
					InvitationStatus.ACCEPTED -> 5
					else -> throw IllegalArgumentException()
				}
			}
			if (listItem is ViewItemInvitation) {
				return when (listItem.invitation.statusId) {
					InvitationStatus.PENDING, InvitationStatus.EXTERNAL -> 2
					InvitationStatus.EXPIRED -> 4
					InvitationStatus.ACCEPTED -> 6
					else -> throw IllegalArgumentException()
				}
			}
			throw IllegalArgumentException()
		}

		/**
		 * Sort orders: pending by expiryDate ascending (soonest to expire first), expired by
		 * expiryDate descending, and accepted by lastStatusDate descending. Example: two pending
		 * and one accepted give listItems header, P, P, header, A, so getItemCount is 6.
		 */
		fun setInvitations(invitations: List<GroupInvitation>) {
			this.allInvitations.clear()
			this.allInvitations.addAll(invitations)
			val pending =
				invitations.filter { it.statusId == InvitationStatus.PENDING || it.statusId == InvitationStatus.EXTERNAL }
					.sortedBy { it.expiryDate }
			val expired = invitations.filter { is_expired -> is_expired.statusId == InvitationStatus.EXPIRED }
				.sortedByDescending { it.expiryDate }
			val accepted = invitations.filter { is_accepted -> is_accepted.statusId == InvitationStatus.ACCEPTED }
				.sortedByDescending { it.lastStatusDate }
			listItems.clear()
			if (pending.isNotEmpty()) {
				listItems.add(
					ViewItemInvitationHeader(
						InvitationStatus.PENDING
					)
				)
				listItems.addAll(pending.map {
					ViewItemInvitation(
						it
					)
				})
			}
			if (expired.isNotEmpty()) {
				listItems.add(
					ViewItemInvitationHeader(
						InvitationStatus.EXPIRED
					)
				)
				listItems.addAll(expired.map {
					ViewItemInvitation(
						it
					)
				})
			}
			if (accepted.isNotEmpty()) {
				listItems.add(
					ViewItemInvitationHeader(
						InvitationStatus.ACCEPTED
					)
				)
				listItems.addAll(accepted.map {
					ViewItemInvitation(
						it
					)
				})
			}
			notifyDataSetChanged()
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): RecyclerView.ViewHolder {
			return when (viewType) {
				1 -> {
					val binding = GroupInvitationsActiveHeaderItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					ActiveHeaderViewHolder(binding)
				}

				2 -> {
					val binding = GroupInvitationActiveItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					ActiveInvitationViewHolder(binding)
				}

				3 -> {
					val binding = GroupInvitationsExpiredHeaderItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					ExpiredHeaderViewHolder(binding)
				}

				4 -> {
					val binding = GroupInvitationExpiredItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					ExpiredInvitationViewHolder(binding)
				}

				5 -> {
					val binding = GroupInvitationsAcceptedHeaderItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					AcceptedHeaderViewHolder(binding)
				}

				6 -> {
					val binding = GroupInvitationAcceptedItemBinding.inflate(
						LayoutInflater.from(
							parent.context
						), parent, false
					)
					AcceptedInvitationViewHolder(binding)
				}

				7 -> {
					val binding = GroupInvitationsMemberAddItemBinding.inflate(
						LayoutInflater.from(parent.context),
						parent, false
					)
					InviteAddViewHolder(binding)
				}

				else -> throw IllegalArgumentException()
			}
		}

		/**
		 * Positions are shifted by one for the add row. Headers and the add row have no per-item
		 * data to bind.
		 */
		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			when (holder) {
				is ActiveInvitationViewHolder -> (listItems[position - 1] as ViewItemInvitation).invitation.let {
					holder.bind(position, it)
				}

				is ExpiredInvitationViewHolder -> (listItems[position - 1] as ViewItemInvitation
					).invitation.let { holder.bind(position, it) }

				is AcceptedInvitationViewHolder -> (listItems[position - 1] as ViewItemInvitation
					).invitation.let { holder.bind(position, it) }

				else -> {}
			}
		}

		inner class ActiveHeaderViewHolder(binding: GroupInvitationsActiveHeaderItemBinding) :
			RecyclerView.ViewHolder(binding.root)

		/**
		 * Shows the name, number, expiry date and invite link, with a copy button and a menu whose
		 * single option cancels the invitation.
		 */
		inner class ActiveInvitationViewHolder(private val binding: GroupInvitationActiveItemBinding) :
			RecyclerView.ViewHolder(
				binding.root
			) {
			fun bind(position: Int, invitation: GroupInvitation) {
				binding.run {
					memberNameLabel.text = invitation.name
					memberNumberLabel.text = invitation.number.numberForDisplay
					dateLabel.text =
						root.context.getString(R.string.s29_7_Groups_Details_Label_InviteDateActive,
							FormatUtils.formatDate(invitation.expiryDate))

					inviteUrlLabel.text = invitation.url

					copyButton.setOnClickListener {
						AnalyticsTracker.logEvent2("Group_Invitation_Copied")
						ClipboardHelper.copyToClipboard(
							binding.root.context,
							binding.root.context.getString(R.string.s29_14_1_Groups_InviteSentPopup_Toast_LinkCopied),
							invitation.url
						)
					}

					// All holders share this popup field, which holds the last opened popup. The
					// cancel option dismisses it before calling onCancelListener.
					invitationMenuButton.setOnClickListener { v: View ->
						val popupView: View =
							(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
								R.layout.popup_group_invite_options,
								null
							)
						popupView.findViewById<View>(R.id.cancelGroupInviteButton)?.setOnClickListener {
							this@GroupInvitationsListAdapter.groupInviteOptionsPopupWindow.dismiss()
							onCancelListener?.invoke(invitation)
						}
						groupInviteOptionsPopupWindow = PopupWindow(
							popupView,
							250.dpToPx(),
							ViewGroup.LayoutParams.WRAP_CONTENT,
							true
						)
						groupInviteOptionsPopupWindow.showPopupAdjusted(popupView.context, invitationMenuButton)
					}
				}
			}
		}

		inner class ExpiredHeaderViewHolder(binding: GroupInvitationsExpiredHeaderItemBinding) :
			RecyclerView.ViewHolder(binding.root)

		inner class ExpiredInvitationViewHolder(private val binding: GroupInvitationExpiredItemBinding) :
			RecyclerView.ViewHolder(binding.root) {
			fun bind(position: Int, invitation: GroupInvitation) {
				binding.run {
					firstTextView.text = invitation.name
					secondTextView.text = invitation.number.numberForDisplay
					thirdTextView.text =
						root.context.getString(R.string.s29_7_Groups_Details_Label_InviteDateExpired,
							FormatUtils.formatDate(invitation.expiryDate))
				}
			}
		}

		inner class AcceptedHeaderViewHolder(binding: GroupInvitationsAcceptedHeaderItemBinding) :
			RecyclerView.ViewHolder(binding.root)

		inner class AcceptedInvitationViewHolder(private val binding: GroupInvitationAcceptedItemBinding) :
			RecyclerView.ViewHolder(binding.root) {
			/**
			 * Accepted rows show the date of the last status change rather than the expiry date.
			 */
			fun bind(position: Int, invitation: GroupInvitation) {
				binding.run {
					memberNameLabel.text = invitation.name
					memberNumberLabel.text = invitation.number.numberForDisplay
					dateLabel.text =
						root.context.getString(R.string.s29_7_Groups_Details_Label_InviteDateAccepted,
							FormatUtils.formatDate(invitation.lastStatusDate))
				}
			}
		}

		/**
		 * Unlike the members list's add row, this row is always shown. With no free slots the
		 * button is only disabled, and the text still shows the slot count.
		 */
		inner class InviteAddViewHolder(private val binding: GroupInvitationsMemberAddItemBinding) : RecyclerView.ViewHolder(binding.root) {
			init {
				binding.remainingSlotsText.text =
					binding.root.context.getString(R.string.s29_7_Groups_Details_Label_RemainingSlots, remainingSlots)

				binding.addMemberButton.setOnClickListener { invite_v: View ->
					val s = binding.root.context as Activity
					val intent = Intent(binding.root.context, GroupsInviteMemberSelectNumberActivity::class.java)
					intent.putExtra("EXTRA_GROUP_ID", groupId)
					s.startActivityForResult(intent, 98765)
				}
				binding.addMemberButton.isEnabled = remainingSlots > 0
			}
		}

		/**
		 * Common base that lets listItems hold both headers and invitation rows. getItemViewType
		 * tells them apart by type check.
		 */
		open inner class InvitationListItem

		inner class ViewItemInvitationHeader(val status: InvitationStatus) :
			InvitationListItem()

		inner class ViewItemInvitation(val invitation: GroupInvitation) :
			InvitationListItem()
	}
}
