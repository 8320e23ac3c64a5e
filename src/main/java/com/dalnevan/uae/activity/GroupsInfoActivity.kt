/*
 * Runs the screen that introduces Groups and activates the service. The summary comes from the
 * intent, and it picks either a free-trial button or a priced payment view. Both controls lead to
 * activateService, which checks eligibility, may show a trial dialog, may ask for an OTP when 2FA
 * is enabled, and then builds a PaymentProcessor. After payment, performPostTransactionAction
 * reads the order saved by handleOrderDetails, shows a popup and loads the groups. The first group
 * owned by the SIM's number opens GroupDetailsActivity.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.GroupsInfoActivityBinding
import com.dalnevan.uae.fragment.GroupsNotEligibleDialogFragment
import com.dalnevan.uae.fragment.GroupsTrialInfoDialogFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ServiceType
import com.dalnevan.uae.model.enums.ProductType
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.GroupPopups
import com.dalnevan.uae.util.HelpNavigator
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.view.GreenSwitch
import googlepay.PlanActionHandler as GooglePayManager
import okhttp3.ResponseBody
import checkout.PaymentHandler as PaymentProcessor
import retrofit2.Call
import retrofit2.Response

class GroupsInfoActivity : GroupsInfoActivityBase(), PaymentProcessor.PaymentCallback {

    /**
     * Used in onCreate and passed as the 3DS handler in startPayment; being lateinit, it must be
     * assigned before onCreate reaches launchCheckout.
     */
    lateinit var googlePayManager: GooglePayManager

    private lateinit var binding: GroupsInfoActivityBinding

    private lateinit var paymentProcessor: PaymentProcessor

    /**
     * Filled in readIntentExtras; while null, no price, button or activation logic runs, and
     * analytics treat the screen as paid.
     */
    var summaryDetails: GroupsSummaryDetails? = null

    /**
     * Set only by handleOrderDetails with a non-null value; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var orderDetails: PayForServices

    /**
     * Replaced by the OTP result when 2FA runs; otherwise it keeps its initial value when handed
     * to the processor.
     */
    private var verificationHash: String = ""

    /**
     * Handles the response to loadGroups, which runs after a successful transaction.
     */
    private var groupsCallback = object : VirginCallback<GroupsDetails>() {

        override fun onError(call: Call<GroupsDetails>?, t: ResponseBody?, error: VirginError) {
            // Skips UI work if the response arrives after the activity has started closing.
            if (!isFinishing && !isDestroyed) {
                DialogFactory.errorDialogFor(this@GroupsInfoActivity, error)
            }
        }

        override fun onSuccess(call: Call<GroupsDetails>?, t: GroupsDetails, response: Response<*>?) {
            if (!isFinishing && !isDestroyed) {
                // Only the first group owned by the SIM's mobile number is used; if none matches,
                // nothing happens and this screen stays open.
                val group = t.groups.firstOrNull { it.isOwner(NumberStore.getSimDetails().mobileNumber) }
                group?.let {
                    val intent = Intent(this@GroupsInfoActivity, GroupDetailsActivity::class.java)
                    intent.putExtra("EXTRA_GROUP", it)
                    intent.putExtra("EXTRA_GROUP_TYPE_CONFIG", t.groupTypeConfig)
                    intent.putExtra("EXTRA_GROUPS_SUMMARY", summaryDetails)
                    intent.putExtra("EXTRA_SHOW_GROUP_RENAME", true)
                    startActivity(intent)
                    // Closing here takes this info screen off the back stack once the details
                    // screen is open.
                    finish()
                }
            }
        }
    }

    private fun loadGroups() {
        groupsCallback.showDialogWithTitle(this, R.string._please_wait, R.string._loading)
        val call = ApiClient.getGroupsApi(this).getGroups(1)
        call.enqueue(groupsCallback)
    }

    /**
     * Does nothing while summaryDetails is null. If eligible and free, the trial dialog's confirm
     * leads to authentication; if eligible and paid, authentication starts at once; if not
     * eligible, only the not-eligible dialog is shown.
     */
    private fun activateService() {
        summaryDetails?.let {
            if (it.isEligible) {
                if (it.isFree()) {
                    val dialog =
                            GroupsTrialInfoDialogFragment.newInstance(it.serviceDetails!!.priceDetails)
                    dialog.confirmClickHandler = {
                        startPaymentAuthentication()
                    }
                    dialog.show(supportFragmentManager, GroupsTrialInfoDialogFragment.TAG)
                } else {
                    startPaymentAuthentication()
                }
            } else {
                GroupsNotEligibleDialogFragment.newInstance().show(supportFragmentManager, GroupsNotEligibleDialogFragment.TAG)
            }
        }

    }

    // Result 36231 means the OTP check succeeded and carries the verification hash
    private val otpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 36231 && result.data != null) {
            // A missing extra falls back to an empty hash; payment then starts with no card token
            // and no saved card.
            verificationHash = result.data?.getStringExtra("VERIFICATION_HASH_RESULT") ?: ""
            startPayment(null, false)
        }
    }

    /**
     * With 2FA on, payment waits for otpLauncher's success result; with it off, payment starts
     * straight away.
     */
    private fun startPaymentAuthentication() {
        val businessConfig = BusinessConfigManager.getInstance().config
        if (businessConfig.isEnable2fa) {
            otpLauncher.launch(
                    OtpAuthenticationActivity.createIntent(
                            this,
                            OtpPurpose.MFA_PAYMENT,
                            ServiceType.VAS.value,
                            summaryDetails?.serviceDetails?.iD.toString()
                    )
            )
        } else {
            startPayment(null, false)
        }
    }

    /**
     * Each call builds and starts a new processor, replacing the previous one, so later activity
     * results go to the latest instance.
     */
    private fun startPayment(token: String?, remember: Boolean) {
        val paymentMethod = binding.paymentView.getCustomerPaymentMethod()

        // Any null link in the price chain gives 0.0; a totalPrice of 25 becomes 25.0.
        val amount = summaryDetails?.serviceDetails?.priceDetails?.price?.totalPrice?.toDouble() ?: 0.0
        // A single plan id; a null iD becomes the string "null" through Kotlin's nullable
        // toString.
        val planIds = arrayOf(summaryDetails?.serviceDetails?.iD.toString())

        // Create our payment processor
        paymentProcessor = PaymentProcessor.Builder(this)
                .setChannel(ProductType.VAS)
                .setPaymentMethod(paymentMethod.type)
                .setSaveCard(remember)
                .setBillingAddress(token)
                .setAmount(amount)
                .setPlanIds(*planIds)
                .setThreeDsHandler(googlePayManager)
                .setVerificationHash(verificationHash)
                .setVerificationType(OtpPurpose.MFA_PAYMENT)
                .setCallback(this)
                .build()
                .start()
    }

    /**
     * Depends on handleOrderDetails having stored the order; the groups load only after the
     * popup's callback runs.
     */
    override fun performPostTransactionAction() {
        val order = orderDetails
        GroupPopups.showGroupCreatedPopup(this, order.addOn.renewalDate) {
            loadGroups()
        }
    }

    /**
     * Routes the card token and remember flag from the payment flow back into a new processor run.
     */
    override fun performTransaction(cardToken: String?, remember: Boolean) {
        startPayment(cardToken, remember)
    }

    override fun getAnalyticsScreenName(): String? {
        // A null summary counts as paid, so it gets the paid screen name.
        return if (summaryDetails?.isFree() == true) "29.2.a_GroupInfo_free" else "29.1.2_GroupInfo_Paid Activation"
    }

    override fun getHelpUrl(): String? {
        return "groups"
    }

    ///PaymentCallback ///////////////////
    override fun onFailure(error: VirginError) {
    }

    /**
     * Request code 40000's result reaches paymentProcessor through onActivityResult.
     */
    override fun startCardVerificationActivity() {
        val intent = Intent(this, CardVerificationActivity::class.java)
        startActivityForResult(intent, 40000)
    }

    ////////////////////////////////////////////////////////////////////
    /// INITIALIZE
    ///////////////////////////////////////////////////////////////////

    override fun getLayoutResId() = R.layout.activity_groups_info

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Read after the base class reads its own extras; setupViews depends on this value.
        summaryDetails = intent.getParcelableExtra("EXTRA_GROUPS_SUMMARY")
    }

    /**
     * The V2V flag picks which features table is shown. A free summary shows tryButton, a paid one
     * shows paymentView with its price, and both call activateService after logging.
     */
    fun setupViews() {
        if (BusinessConfigManager.getInstance().config.isEnableV2V) {
            binding.featuresWithV2VTableLayout.visibility = View.VISIBLE
            binding.featuresTableLayout.visibility = View.GONE
        } else {
            binding.featuresWithV2VTableLayout.visibility = View.GONE
            binding.featuresTableLayout.visibility = View.VISIBLE
        }
        summaryDetails?.let { data ->
            if (data.isFree()) {
                binding.tryButton.setOnClickListener {
                    val label = binding.tryButton.text.toString()
                    AnalyticsTracker.logEvent2("GroupInfo_tryFree_Clicked", AnalyticsParam("value", label))
                    activateService()
                }
                binding.tryButton.visibility = View.VISIBLE
                binding.paymentView.visibility = View.GONE
            } else {
                binding.paymentView.setVirginPaymentViewClickListener {
                    AnalyticsTracker.logEvent2("GroupInfo_PaidActivation_Confirmed")
                    activateService()
                }
                // Paid summaries must have serviceDetails, or the !! throws.
                binding.paymentView.setPrice(data.serviceDetails!!.priceDetails.price)
                binding.paymentView.visibility = View.VISIBLE
                binding.tryButton.visibility = View.GONE
            }
        }
        binding.moreInfoButton.setOnClickListener {
            if (summaryDetails?.isFree() == true) {
                AnalyticsTracker.logEvent2("GroupInfo_moreInfo_Clicked")
            }
            HelpNavigator.openHelpCenterSlug(this, "groups")
        }
        // Sets the label once now, because the toggle listener below runs only on later changes.
        updatePriceLabel()
        binding.vatToggle.setOnCheckChangeListener(object : GreenSwitch.OnCheckChangeListener {
            override fun onCheckChanged(isChecked: Boolean) {
                updatePriceLabel()
            }
        })
    }

    /**
     * With the VAT toggle on, the total price is shown; with it off, the price without VAT. Either
     * price goes into the free or the paid wording.
     */
    private fun updatePriceLabel() {
        summaryDetails?.let {
            val price = if (binding.vatToggle.isChecked) {
                it.serviceDetails!!.priceDetails.originalPrice.totalPriceFormatted
            } else {
                it.serviceDetails!!.priceDetails.originalPrice.originalPriceWithoutVATFormatted
            }
            binding.priceNoteLabel.text = if (it.isFree()) {
                getString(R.string.s29_2_Groups_Info_Label_InfoFree, price)
            } else {
                getString(R.string.s29_2_Groups_Info_Label_InfoPaid, price)
            }
        }
    }

    /**
     * A null order is ignored, and any earlier order is kept.
     */
    override fun handleOrderDetails(details: PayForServices?) {
        details?.let {
            orderDetails = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The processor exists only after startPayment has run, so results that arrive earlier are
        // not forwarded to it.
        if (::paymentProcessor.isInitialized) {
            paymentProcessor.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * launchCheckout runs before the layout is inflated; setupViews must come after setContentView
     * because it uses binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googlePayManager.launchCheckout(this)
        binding = GroupsInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        setupViews()
    }

    override fun showChatAction() = true

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        val helpItem = menu!!.findItem(R.id.action_help)
        // Returns true even without a help item, so the menu is still shown.
        if (helpItem == null) {
            return true
        }
        val actionView = helpItem.actionView
        if (actionView == null) {
            return true
        }
        // The help action view must contain an inbox_icon ImageView, or the cast throws.
        val iconView = actionView.findViewById<View>(R.id.inbox_icon) as ImageView
        iconView.setImageResource(R.drawable.ic_help_black)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Like getAnalyticsScreenName, a null summary counts as paid and is logged on every resume.
        if (summaryDetails?.isFree() == true) {
            AnalyticsTracker.logEvent2("GroupInfo_free_Viewed")
        } else {
            AnalyticsTracker.logEvent2("GroupInfo_PaidActivation_Viewed")
        }
    }

    companion object
}
