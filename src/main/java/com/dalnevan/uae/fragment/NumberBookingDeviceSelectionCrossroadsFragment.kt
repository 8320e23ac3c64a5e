/*
 * Shows the step where the user picks between continuing with an iPhone add-on and continuing
 * without one. Choosing the iPhone opens a confirmation dialog: yes stores a preference flag and
 * advances the flow session, and no opens a warning whose continue button joins the opt-out path.
 * The opt-out path, resetSavedPlansAndProceed, first fetches the saved plans and then posts their
 * add-on ids. DeviceAddonCallback finishes that path. All paths share the flow session params
 * "EXTRA_NUMBER_DETAILS" and "account_number", and preference flags whose keys join a string
 * resource with the mobile number. Back navigation clears those flags.
 */
package com.dalnevan.uae.fragment

import android.text.TextUtils
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingDeviceSelectionCrossroadsBinding
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.devicesubscription.info.DeviceSubscriptionInfoDialog
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.ImageUtils
import com.dalnevan.uae.util.PrefsHelper2
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.DataStoreManager
import extensions.clickWithDelay
import extensions.ViewVisibility.hide
import app.extensions.setVisibleOrGone
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import retrofit2.Response

/***** S3_8_DeviceSelectionCrossroads */
@AndroidEntryPoint
class NumberBookingDeviceSelectionCrossroadsFragment : ViewBindingFragment<FragmentNumberBookingDeviceSelectionCrossroadsBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = NumberBookingDeviceSelectionCrossroadsFragment()
    }

    /**
     * Injected by Hilt and read only in setupView to get the promotion banner image url.
     */
    @Inject lateinit var dataStoreManager: DataStoreManager

    // UI
    override val titleResId get() = R.string.s3_8_DeviceSelectionCrossroads_Navbar_Title
    override val helpLinkSlug get() = "vip-numbers"
    override fun showInboxMenu() = true
    /**
     * The close option appears only when FlowManager reports the default environment.
     */
    override fun shouldShowCloseMenuOption() = FlowManager.isDefaultEnvironment()
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_close) {
            // Asks for confirmation before leaving: the first handler finishes the host activity
            // and the second runs cancelNewSIM.
            DialogFactory.childSimAbortDialogWithHandlers(requireActivity(),
                { activity?.apply { finish() } },
				{ cancelNewSIM() })
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // EVENTS
    override val analyticsScreenName get() = "3.8_Crossroad_iPhone"

    // SETUP
    override fun setupListeners() = with(binding) {
        // Each card routes to one choice, and the zaam container opens the device subscription
        // info dialog.
        clickWithDelay(withIPhoneCard) { onContinueWithIPhone() }
        clickWithDelay(withoutIPhoneCard) { onContinueWithoutIPhone() }
        clickWithDelay(zaamContainer) { showDeviceSubscriptionInfo() }
    }
    /**
     * Clears the stored add-on choice before the default back handling, so the user does not
     * return later to a choice that is still recorded.
     */
    override fun onBackPressed(): Boolean {
        resetFlow()
        return super.onBackPressed()
    }

    override fun setupView() = with(binding) {

        AnalyticsTracker.logEvent2("Crossroad_iPhone_Viewed")

        // The collection is tied to the fragment's lifecycleScope, and collectLatest handles only
        // the newest url each time one is emitted.
        lifecycleScope.launch {
            dataStoreManager.getIphonePromotionBannerUrl().collectLatest { iPhoneDeviceImageUrl ->
                // Hide the banner when no image url is set
                if (iPhoneDeviceImageUrl.isEmpty())
                    hide(iPhoneBannerGroup)
                else
                    ImageUtils.loadSecureImage(iPhoneDeviceImageUrl, iPhoneImage)
            }
        }

        // Show the device subscription container when the config enables it
        zaamContainer.setVisibleOrGone(BusinessConfigManager.getInstance().config.isEnableZaam())
    }

    // BEHAVIOUR

    /** Happy Path, user doesn't opt out, interact with EIDs. */
    private fun onContinueWithIPhone() {
        AnalyticsTracker.logEvent2("Crossroad_iPhone_Selected")
        // Yes records the iPhone choice and proceeds, and no opens the no-EID warning instead of
        // proceeding.
        DialogFactory.showDialogWithCancel(
            context = requireActivity(),
            title = getString(R.string.s3_9_EIDConfirmationPopup_Label_Title),
            body = getString(R.string.s3_9_EIDConfirmationPopup_Label_Body),
            positive = getString(R.string.s3_9_EIDConfirmationPopup_Button_Yes),
            positiveListener = { dialog ->
                dialog.dismiss()
                (VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails?)?.let { pdd ->
                    PrefsHelper2.putBoolean(requireActivity(), getString(R.string.settings_flow_flag_chose_iphone_addon)+pdd.mobileNumber.number, true)
                }
				val other = HashMap<String, Any>().apply {
                    // Unlike DeviceAddonCallback, this path does not set made_device_addon_choice.
                    put("chose_iphone_addon", true)
					put("chose_no_addon", false)
                }
                VirginApp.getFlowSession().proceed(activity, other)
            },
            negative = getString(R.string.s3_9_EIDConfirmationPopup_Button_No),
            listener = { dialog ->
                dialog.dismiss()
                // S3.9.1_NoEIDPopup
                DialogFactory.showDialogWithCancel(
                    context = requireContext(),
                    title = getString(R.string.s3_9_1_NoEIDAlertPopup_Label_Title),
                    body = getString(R.string.s3_9_1_NoEIDAlertPopup_Label_Body),
                    positive = getString(R.string.s3_9_1_NoEIDAlertPopup_Button_Continue),
                    positiveListener = { dialog ->
                        dialog.dismiss()
                        resetSavedPlansAndProceed()
                    },
                    negative = getString(R.string.s3_9_1_NoEIDAlertPopup_Button_Dismiss),
                    listener = { dialog ->
                        dialog.dismiss()
                    }
                )
            }
        )
    }

    /** User opts out of device add-ons */
    private fun onContinueWithoutIPhone() {
        AnalyticsTracker.logEvent2("Crossroad_iPhone_NotSelected")
        // Opting out shows no dialogs and goes straight to the two network calls.
        resetSavedPlansAndProceed()
    }

    private fun resetFlow() {
        // requireActivity throws when the fragment is detached, and a failed cast throws as well;
        // both are printed and ignored so that back navigation still goes ahead.
        try {
            (VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails?)?.let { pdd ->
                PrefsHelper2.putBoolean(
                    requireActivity(),
                    getString(R.string.settings_flow_flag_chose_iphone_addon) + pdd.getMobileNumber().getNumber(),
                    false
                )
                PrefsHelper2.putBoolean(
                    requireActivity(),
                    getString(R.string.settings_flow_flag_made_device_addon_choice) + pdd.getMobileNumber().getNumber(),
                    false
                )
                // Also clears the flag in the flow session params, so later steps reading the
                // session see no iPhone choice.
                VirginApp.getFlowSession().params["chose_iphone_addon"] = false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // NETWORK
    /** replace a previously saved iPhone plan selection */
    private fun resetSavedPlansAndProceed() {
        // account_number may be missing and is then sent as null, while a missing
        // EXTRA_NUMBER_DETAILS makes the non-null cast throw.
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?
        val numberDetails = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails

        // The save cannot run first, because the add-on ids and the payment session id come from
        // this reply.
        val getPlansCall = ApiClient2.createPlansApi(activity).getSavedPlans(
            numberDetails.getMobileNumber().getNumber(),
            accountNumber)

        // The callback is wrapped with showDialog using the saving-plan text before the call is
        // enqueued.
        getPlansCall.enqueue(object: VirginCallback<SavedPlans>() {
            override fun onError(call: Call<SavedPlans>?, body: ResponseBody?, virginError: VirginError) {
                // Both results are dropped once the activity or the view is gone, so no dialog or
                // follow-up call runs on a dead screen.
                if (isHolderActivityAlive && isViewCreated) {
                    DialogFactory.errorDialogFor(activity, virginError)
                }
            }

            override fun onSuccess(call: Call<SavedPlans>?, t: SavedPlans?, response: Response<*>?) {
                if (isHolderActivityAlive && isViewCreated) {
                    // A null body or a null numbersPlans ends here silently, with no save call and
                    // no flow progress.
                    t?.apply {
                        numbersPlans?.apply {
                            // TODO singular: [0]
                            val addOnIds = IntArray(3)
                            // Only the first entry of numbersPlans is read; an empty list saves no
                            // add-ons. Plans of any other type are ignored.
                            firstOrNull()?.plans?.forEach { plan ->
                                when (plan.type) {
                                    // The slots are fixed: 0 holds data, 1 holds local voice and 2
                                    // holds international voice. A slot with no plan stays 0, and
                                    // a later plan of the same type overwrites an earlier one. For
                                    // example, DATA id 12 plus VOICE_INTERNATIONAL id 40 gives
                                    // "12,0,40".
                                    PlanType.DATA -> addOnIds[0] = plan.id
                                    PlanType.VOICE_LOCAL -> addOnIds[1] = plan.id
                                    PlanType.VOICE_INTERNATIONAL -> addOnIds[2] = plan.id
                                    else -> {}
                                }
                            }

                            // Is null when the saved plans carry no product.
                            val paymentSessionId = product?.paymentSessionId
                            val call = ApiClient2.createPlansApi(activity).saveDeviceAddOns(
                                numberDetails.mobileNumber.number,
                                TextUtils.join(",", addOnIds.toList()),
                                paymentSessionId,
                                accountNumber)

                            // Handles the save result with DeviceAddonCallback, which writes the
                            // no-add-on flags and advances the flow.
                            call.enqueue(
                                DeviceAddonCallback(numberDetails, this@NumberBookingDeviceSelectionCrossroadsFragment)
                                    .showDialog(activity, R.string._saving_your_plan))
                        }
                    }
                }
            }
        }.showDialog(activity, R.string._saving_your_plan))
    }

    private fun showDeviceSubscriptionInfo() {
        // Shown through the parent fragment manager and tagged with the dialog class's simple
        // name.
        val dsiDialog = DeviceSubscriptionInfoDialog.newInstance()
        dsiDialog.show(parentFragmentManager, DeviceSubscriptionInfoDialog::class.java.simpleName)
    }
}
