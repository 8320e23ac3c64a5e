/*
 * Shows the subscriber's add-ons in two lists, active and available, and runs the actions the user
 * starts from those lists: open details, cancel, or retry a payment. Loading is a chain. onResume
 * calls fetchAddons, whose callback stores the list and starts fetchVASDetails. VasDetailsCallback
 * then attaches the CMS service to each add-on, filters and sorts the list, and calls setupViews.
 * A tap on an add-on opens its details only if canUserGetAddon returns true. Retry and reactivate
 * go through startAuthentication, which may run an OTP step first, and then build a PaymentHandler
 * in retryPayment. Each action stores the chosen add-on in item first, because the later steps
 * read it from there.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.PaymentMethodType
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.activity.PaymentFailedActivity
import com.dalnevan.uae.activity.ResumePlanActivity
import com.dalnevan.uae.activity.UpdatePlanActivity
import com.dalnevan.uae.activity.VASDetailsActivity
import com.dalnevan.uae.adapter.AddonsAdapter
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentAddonsBinding
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.AddonsDetails.AddonsItem.Subscription.Status
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.VASResponse
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.activity.UserProfileActivity2 as UdsProfileActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.RenewalUtils as PlanPreferences
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import okhttp3.ResponseBody
import checkout.PaymentHandler
import retrofit2.Call
import retrofit2.Response

class AddonsFragment : BaseBindingFragment<FragmentAddonsBinding>(), AddonsAdapter.AddonsListener,
    PaymentHandler.PaymentCallback {
    /**
     * Assigned only in retryPayment, so onActivityResult checks isInitialized before forwarding to
     * it.
     */
    private lateinit var paymentProcessor: PaymentHandler
    /**
     * Assigned by addonsCallback and then changed in place by VasDetailsCallback (removeIf,
     * sortWith), so the same object holds the filtered, sorted list that setupViews renders.
     */
    private lateinit var addons: AddonsDetails
    /**
     * Must be set before VasServiceComparator runs, because compare reads vasServices from it;
     * VasDetailsCallback assigns it first for that reason.
     */
    private lateinit var vasDetails: VASResponse
    /**
     * The add-on the user last acted on. retryAddonPayment and startAuthentication read it, so
     * they only work after onItemClick, onRetryPayment, onReactivatePayment or
     * onCancelSubscription has set it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: AddonsDetails.AddonsItem
    /**
     * Holds the hash returned by the OTP screen in authenticateResult; retryPayment passes it to
     * the payment builder. It stays empty when 2FA is off or the OTP result lacks the extra.
     */
    private var verificationHash = ""

    private val addonsCallback: VirginCallback<AddonsDetails> =
        object : VirginCallback<AddonsDetails>() {
            override fun onError(
                call: Call<AddonsDetails>?,
                error: ResponseBody?,
                apiError: VirginError
            ) {
                // The response can arrive after the hosting activity is gone; showing a dialog
                // then would fail, so the callback returns without any UI work.
                if (!isHolderActivityAlive) return

                DialogUtils.showErrorDialog(activity, apiError)
            }

            override fun onSuccess(
                call: Call<AddonsDetails>?,
                addons: AddonsDetails?,
                response: Response<*>?
            ) {
                if (!isHolderActivityAlive) return

                // A successful call with a null body throws here because of the non-null
                // assertion. The VAS request starts only after this assignment, since
                // VasDetailsCallback reads owner.addons and would fail if it were still
                // uninitialized.
                this@AddonsFragment.addons = addons!!
                fetchVASDetails()
            }
        }

    private fun fetchAddons() {
        NumberStore.getSimDetails().mobileNumber2.number
        // The loading dialog is attached to the callback before the request is queued, so it is
        // already showing when the request starts.
        addonsCallback.showDialogWithTitle(
            activity,
            R.string._loading,
            R.string._please_wait
        )
        // Runs asynchronously; the result arrives through addonsCallback, which continues the
        // chain.
        ApiClient2.createAddonsApi(requireContext())
            .getDefaultAddons()
            .enqueue(addonsCallback)
    }

    /**
     * A separate nested class that holds the fragment as owner, instead of an anonymous object
     * that captures it implicitly.
     */
    private var fetchVASDetailsCallback: VirginCallback<VASResponse> = VasDetailsCallback(this)

    private fun fetchVASDetails() {
        ApiClient2.createCmsApi(requireContext())
            .getVasServices()
            .enqueue(fetchVASDetailsCallback)
    }

    /**
     * Reloads on every resume, so the lists are refreshed when the user comes back from the
     * details, plan, profile or payment screens.
     */
    override fun onResume() {
        super.onResume()
        fetchAddons()
    }

    override val analyticsScreenName: String get() {
        return "VAS_overview"
    }

    /**
     * item is stored before the eligibility check, so it is already set for any dialog action that
     * follows.
     */
    override fun onItemClick(item: AddonsDetails.AddonsItem) {
        this.item = item
        if (canUserGetAddon(item)) {
            startVASDetailsActivity(item)
        }
    }

    override fun startCardVerificationActivity() {
        val intent = Intent(activity, CardVerificationActivity::class.java)
        // Results for this request are delivered to onActivityResult, which passes them to the
        // active PaymentHandler.
        startActivityForResult(intent, 40000)
    }

    /**
     * PaymentHandler calls this PaymentCallback hook. skipPendingPaymentCheck reaches the builder
     * as its saveCard flag, through retryAddonPayment.
     */
    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        retryAddonPayment(cvv, skipPendingPaymentCheck)
    }

    override fun performPostTransactionAction() {
        // A finished transaction can change subscription statuses, so both lists are fetched again
        // from the start.
        fetchAddons()
    }

    override fun handleOrderDetails(orderDetails: PayForServices?) {
    }

    override fun onRetryPayment(item: AddonsDetails.AddonsItem) {
        this.item = item
        startAuthentication()
    }

    override fun onReactivatePayment(item: AddonsDetails.AddonsItem) {
        this.item = item
        startAuthentication()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. The payment is retried only when the OTP screen returns result code
     * 36231 with data; any other result leaves things unchanged. A missing hash extra becomes an
     * empty string.
     */
    private val authenticateResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 36231 && result.data != null) {
                verificationHash =
                    result.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
                // A null cvv makes retryPayment choose the preferred payment method instead of
                // card entry.
                retryAddonPayment(null, false)
            }
        }

    /**
     * The unsubscribe request is sent only when the user taps the positive button; the negative
     * button sends nothing.
     */
    fun onCancelSubscription(item: AddonsDetails.AddonsItem) {
        this.item = item
        val title = getString(R.string.s10_8_16_Addons_AppleWatch_CancelConfirmationPopup_Label_Title)
        val text = getString(R.string.s10_8_16_Addons_AppleWatch_CancelConfirmationPopup_Label_Body)
        val confirm = getString(R.string.s10_8_16_Addons_AppleWatch_CancelConfirmationPopup_Label_Body)
        val cancel = getString(R.string.s10_8_16_Addons_AppleWatch_CancelConfirmationPopup_Button_Cancel)
        AppDialog.Builder()
            .setTitle(title)
            .setBody(text)
            .setPositiveButton(confirm)
            .setNegativeButton(cancel)
            .setPositiveClickListener { unSubscribeAddon(item) }
            .build()
            .bring(childFragmentManager)
    }

    override fun onFailure(apiError: VirginError) {}

    /**
     * Takes the plan id from the add-on and the installments value from the id of its first
     * subscription. An empty subscriptions list, or a null id, throws.
     */
    private fun retryAddonPayment(cvv: String?, skipPendingPaymentCheck: Boolean) {
        retryPayment(
            productType = ProductType.VAS,
            id = item.iD,
            cvv = cvv,
            saveCard = skipPendingPaymentCheck,
            creditSharing = false,
            installments = item.subscriptions[0].iD!!
        )
    }

    /**
     * Each call builds and starts a new PaymentHandler and replaces the previous paymentProcessor,
     * so later activity results go to the newest handler.
     */
    private fun retryPayment(
        productType: ProductType,
        id: Int,
        cvv: String?,
        saveCard: Boolean,
        creditSharing: Boolean,
        installments: Int,
    ) {
        paymentProcessor = PaymentHandler.Builder(activity as AppCompatActivity?)
            .setChannel(productType)
            .setPaymentMethod(if (cvv == null) PaymentMethodType.PREFERRED else PaymentMethodType.CARD)
            .setPlanIds("$id")
            .setBillingAddress(cvv)
            .setSaveCard(saveCard)
            .setCreditSharing(creditSharing)
            .setCallback(this@AddonsFragment)
            .setInstallments(installments)
            .setVerificationHash(verificationHash)
            .setVerificationType(OtpPurpose.MFA_PAYMENT)
            .build()
            .start()
    }

    /**
     * Layout managers are set even before data exists, so both RecyclerViews are configured on
     * every call. The early return leaves the lists without adapters until the add-ons have
     * loaded.
     */
    internal fun setupViews() {
        binding.availableList.layoutManager = LinearLayoutManager(activity)
        binding.availableList.setHasFixedSize(true)

        binding.activeList.layoutManager = LinearLayoutManager(activity)
        binding.activeList.setHasFixedSize(true)

        if (!this::addons.isInitialized) return
        // Only the first subscription of each add-on decides where it appears; a status that
        // neither filter lists appears in neither list. An add-on with no subscriptions throws on
        // [0].
        val subscriptions = addons
            .filter { addon ->
                when (addon.subscriptions[0].status) {
                    // SCHEDULE_TO_TERMINATE counts as active, so an add-on that is ending stays in
                    // the active list.
                    Status.ACTIVE, Status.FAILED, Status.INCOMPLETE, Status.SCHEDULE_TO_TERMINATE -> true
                    else -> false
                }
            }
        val availableAddons = addons
            .filter { addon ->
                when (addon.subscriptions[0].status) {
                    Status.AVAILABLE, Status.NotEligible, Status.NotEligibleID, Status.PENDING -> true
                    else -> false
                }
            }

        // New adapters are created on each refresh, with this fragment as the listener for both
        // lists.
        binding.activeList.adapter = AddonsAdapter(subscriptions, this)
        binding.availableList.adapter = AddonsAdapter(availableAddons, this)

        // Each label is hidden together with its list, so an empty section leaves no heading
        // behind.
        binding.activeAddonsLabel.visibility =
            if (subscriptions.isEmpty()) View.GONE else View.VISIBLE
        binding.activeList.visibility =
            if (subscriptions.isEmpty()) View.GONE else View.VISIBLE

        binding.availableAddonsLabel.visibility =
            if (availableAddons.isEmpty()) View.GONE else View.VISIBLE
        binding.availableList.visibility =
            if (availableAddons.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * An inner class so that it can read vasDetails. It orders add-ons by the position of their
     * attached service in the CMS list. For example, with services [A, B, C], an add-on linked to
     * C against one linked to A compares 2 to 0, so A comes first.
     */
    private inner class VasServiceComparator : Comparator<AddonsDetails.AddonsItem> {
        override fun compare(
            item1: AddonsDetails.AddonsItem,
            item2: AddonsDetails.AddonsItem
        ): Int {
            // indexOf matches with equals; it would return -1 for an unlisted service, but add-ons
            // without a service are already removed before sorting.
            return vasDetails.vasServices.indexOf(item1.vasDetails) compareTo vasDetails.vasServices.indexOf(
                item2.vasDetails
            )
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddonsBinding get() =
        FragmentAddonsBinding::inflate

    /**
     * Forwards old-style results, such as the card verification request 40000, only once a payment
     * has been started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::paymentProcessor.isInitialized) {
            paymentProcessor.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun startAuthentication() {
        // When 2FA is enabled, the OTP screen opens for this add-on's id with the MFA_PAYMENT
        // purpose, and the payment continues in authenticateResult. When it is off, the payment is
        // retried at once with whatever verificationHash currently holds.
        val isAuthenticationRequired = AppConfig.getInstance().getConfig().isEnable2fa()
        if (isAuthenticationRequired) {
            authenticateResult.launch(
                OtpAuthenticationActivity.createIntent(
                    requireContext(),
                    OtpPurpose.MFA_PAYMENT,
                    ProductType.VAS.value,
                    item.iD.toString()
                )
            )
        } else {
            retryAddonPayment(null, false)
        }
    }

    private class VasDetailsCallback(private val owner: AddonsFragment) :
        VirginCallback<VASResponse>() {

        override fun onError(
            call: Call<VASResponse>,
            error: ResponseBody,
            apiError: VirginError
        ) {
            // Same guard as addonsCallback: nothing is shown if the activity is no longer alive.
            if (!owner.isHolderActivityAlive) return

            DialogUtils.showConfirmationDialog(
                owner.requireContext(),
                owner.getString(R.string.label_error),
                apiError.getDisplayMessage(owner.resources)
            )
        }

        override fun onSuccess(
            call: Call<VASResponse>,
            response: VASResponse,
            rawResponse: Response<*>?
        ) {
            if (!owner.isHolderActivityAlive) return

            // Stored before sorting, because VasServiceComparator reads owner.vasDetails.
            owner.vasDetails = response
            val addons = owner.addons
            // Links each add-on to the CMS service with the same id; an add-on with no match gets
            // null here and is removed on the next line.
            addons.forEach { item ->
                item.vasDetails =
                    owner.vasDetails.vasServices.firstOrNull { service -> service.iD == item.iD }
            }
            addons.removeIf { addon -> addon.vasDetails == null }
            // The type name is compared as a nullable string; an add-on with a null type gives
            // false and is kept.
            addons.removeIf { addon -> addon.type?.name.equals("ONE_COUNTRY_CALLING") }
            addons.removeIf { addon -> addon.type?.name.equals("ONE_COUNTRY_DATA_ROAMING_PASS") }
            // Sorting only happens when there are at least two entries.
            if (addons.size > 1) {
                addons.sortWith(owner.VasServiceComparator())
            }
            // Renders the filtered, sorted list that now sits in owner.addons.
            owner.setupViews()
        }
    }

    /**
     * Returns false and shows a blocking dialog for the first check that fails, in this order:
     * NotEligible, NotEligibleID, and then, for AVAILABLE, PENDING or SCHEDULE_TO_TERMINATE, an
     * inactive ID, a paused plan, then a failed last renewal. ACTIVE, FAILED and INCOMPLETE skip
     * every check and return true.
     */
    private fun canUserGetAddon(item: AddonsDetails.AddonsItem): Boolean {
        if (item.subscriptions[0].status == AddonsDetails.AddonsItem.Subscription.Status.NotEligible) {
            val title =
                getString(R.string.s10_8_16_Addons_PAYGConfirmationPopup_Label_Title)
            val text = getString(R.string.s10_8_16_Addons_PAYGConfirmationPopup_Label_Body)
            val confirm = getString(R.string.s10_8_16_Addons_PAYGConfirmationPopup_Button_Confirm)
            val cancel = getString(R.string.s10_8_16_Addons_PAYGConfirmationPopup_Button_Cancel)
            AppDialog.Builder()
                .setTitle(title)
                .setBody(text)
                .setPositiveButton(confirm)
                .setNegativeButton(cancel)
                .setPositiveClickListener { dialog: AppDialog ->
                    val intent = Intent(activity, UpdatePlanActivity::class.java)
                    intent.putExtra(
                        "EXTRA_IS_UPGRADE_MODE",
                        true
                    )
                    startActivity(intent)
                }
                .build()
                .bring(childFragmentManager)
            return false
        }
        if (item.subscriptions[0].status ==
            AddonsDetails.AddonsItem.Subscription.Status.NotEligibleID
        ) {
            val title =
                getString(R.string.s10_8_16_Addons_Anghami_NonEIDConfirmationPopup_Label_Title)
            val text =
                getString(R.string.s10_8_16_Addons_Anghami_NonEIDConfirmationPopup_Label_Body)
            val confirm =
                getString(R.string.s10_8_16_Addons_Anghami_NonEIDConfirmationPopup_Button_Confirm)
            val cancel =
                getString(R.string.s10_8_16_Addons_Anghami_NonEIDConfirmationPopup_Button_Cancel)
            AppDialog.Builder()
                .setTitle(title)
                .setBody(text)
                .setPositiveButton(confirm)
                .setNegativeButton(cancel)
                .setPositiveClickListener {
                    // This listener dismisses the dialog itself before opening the profile screen.
                    it.dismiss()
                    val intent = Intent(
                        activity,
                        UdsProfileActivity::class.java
                    )
                    startActivity(intent)
                }
                .build()
                .bring(childFragmentManager)
            return false
        }

        if (item.subscriptions[0].status ==
            AddonsDetails.AddonsItem.Subscription.Status.AVAILABLE ||
            item.subscriptions[0].status ==
            AddonsDetails.AddonsItem.Subscription.Status.PENDING ||
            item.subscriptions[0].status ==
            AddonsDetails.AddonsItem.Subscription.Status.SCHEDULE_TO_TERMINATE
        ) {
            // Any ID status other than Active blocks the add-on and offers the profile screen with
            // the ID update flag set.
            if (UserSession.getUserProfile().idStatus !=
                AccountStatus2.Active
            ) {
                val title =
                    getString(R.string.s10_8_16_Addons_IDExpiredConfirmationPopup_Label_Title)
                val text = getString(R.string.s10_8_16_Addons_IDExpiredConfirmationPopup_Label_Body)
                val confirm =
                    getString(R.string.s10_8_16_Addons_IDExpiredConfirmationPopup_Button_Confirm)
                val cancel =
                    getString(R.string.s10_8_16_Addons_IDExpiredConfirmationPopup_Button_Cancel)
                AppDialog.Builder()
                    .setTitle(title)
                    .setBody(text)
                    .setPositiveButton(confirm)
                    .setNegativeButton(cancel)
                    .setPositiveClickListener {
                        val intent = Intent(
                            activity,
                            UdsProfileActivity::class.java
                        )
                        intent.putExtra("intent_is_id_update_mode_key", true)
                        startActivity(intent)
                    }
                    .build()
                    .bring(childFragmentManager)
                return false
            }
            // Checked only after the ID status passes, so a user with both an inactive ID and a
            // paused plan sees only the ID dialog.
            if (PlanPreferences.isPaused()) {
                val title =
                    getString(R.string.s10_8_16_Addons_PausedConfirmationPopup_Label_Title)
                val text =
                    getString(R.string.s10_8_16_Addons_PausedConfirmationPopup_Label_Body)
                val confirm =
                    getString(R.string.s10_8_16_Addons_PausedConfirmationPopup_Button_Confirm)
                val cancel =
                    getString(R.string.s10_8_16_Addons_PausedConfirmationPopup_Button_Cancel)
                AppDialog.Builder()
                    .setTitle(title)
                    .setBody(text)
                    .setPositiveButton(confirm)
                    .setNegativeButton(cancel)
                    .setPositiveClickListener {
                        val intent = Intent(
                            activity,
                            ResumePlanActivity::class.java
                        )
                        intent.putExtra("intent_is_id_update_mode_key", true)
                        startActivity(intent)
                    }
                    .build()
                    .bring(childFragmentManager)
                return false
            }
            // Checked last, so the failed-renewal dialog appears only when the ID status and pause
            // checks both pass.
            if (PlanPreferences.getNextRenewalInfo().lastRenewalFailed) {
                val title =
                    getString(R.string.s10_8_16_Addons_FailedPlanConfirmationPopup_Label_Title)
                val text =
                    getString(R.string.s10_8_16_Addons_FailedPlanConfirmationPopup_Label_Body)
                val confirm =
                    getString(R.string.s10_8_16_Addons_FailedPlanConfirmationPopup_Button_Confirm)
                val cancel =
                    getString(R.string.s10_8_16_Addons_FailedPlanConfirmationPopup_Button_Cancel)
                AppDialog.Builder()
                    .setTitle(title)
                    .setBody(text)
                    .setPositiveButton(confirm)
                    .setNegativeButton(cancel)
                    .setPositiveClickListener {
                        val intent = Intent(
                            activity,
                            PaymentFailedActivity::class.java
                        )
                        startActivity(intent)
                    }
                    .build()
                    .bring(childFragmentManager)
                return false
            }
        }

        // Reached by statuses that no check covers, and by the three listed statuses when the ID,
        // pause and renewal checks all pass.
        return true
    }

    private fun startVASDetailsActivity(addon: AddonsDetails.AddonsItem) {
        // A missing service name is logged as an empty string; the price value is left as null
        // when the price details are absent.
        AnalyticsTracker.logEvent2(
            "VAS_card_selected",
            AnalyticsParam("item_id", addon.vasDetails?.name ?: ""),
            AnalyticsParam("value", addon.subscriptions[0].priceDetails?.price?.totalPriceFormatted),
            AnalyticsParam("item_text", addon.subscriptions[0].status.toString())
        )
        val intent = Intent(requireActivity(), VASDetailsActivity::class.java)
        // The details screen receives the attached CMS service and the first subscription, the
        // same subscription whose status passed canUserGetAddon.
        intent.putExtra("EXTRA_VAS_DETAILS", addon.vasDetails)
        intent.putExtra(
            "EXTRA_ADDON_SUBSCRIPTION",
            addon.subscriptions[0]
        )
        startActivity(intent)
    }

    private fun unSubscribeAddon(item: AddonsDetails.AddonsItem) {
        // The request identifies the line by its mobile number, the add-on by item.iD and the
        // subscription by the first subscription's id; a null subscription id throws before
        // anything is sent.
        val msisdn = NumberStore.getSimDetails().mobileNumber2.number
        ApiClient2.createAddonsApi(requireContext())
            .unsubscribeAddon(msisdn, item.iD, item.subscriptions[0].iD!!)
            .enqueue(
                object : VirginCallback<Void>() {
                    override fun onError(
                        call: Call<Void>?,
                        error: ResponseBody?,
                        apiError: VirginError
                    ) {
                        // Same activity guard as the other callbacks.
                        if (!isHolderActivityAlive) return

                        DialogUtils.showErrorDialog(context, apiError)
                    }

                    override fun onSuccess(
                        call: Call<Void>?,
                        result: Void?,
                        response: Response<*>?
                    ) {
                        if (!isHolderActivityAlive) return

                        // A successful unsubscribe only shows the confirmation dialog for this
                        // item; the lists are not reloaded here.
                        AppleWatchCancelSubsConfirmDialog.newInstance(item)
                            .show(
                                childFragmentManager,
                                AppleWatchCancelSubsConfirmDialog::class.java.name
                            )
                    }
                }.showDialogWithTitle(
                    activity,
                    R.string._please_wait,
                    R.string._loading
                )
            )
    }

}
