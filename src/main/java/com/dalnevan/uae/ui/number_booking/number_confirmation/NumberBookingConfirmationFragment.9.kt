package com.dalnevan.uae.ui.number_booking.number_confirmation

import android.os.Build
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingConfirmationBinding
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.PartnershipCodeEntryDialogFragment
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PromotionResponse
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.UserProfile
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.model.enums.FlowType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.ProgressDialogs
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.BookingConfirmationListener
import dagger.hilt.android.AndroidEntryPoint
import events.PartnerCodeEvent
import extensions.doIfChecked
import extensions.launchFor
import extensions.onClickWithDebounce
import googlepay.GooglePayManager
import javax.inject.Inject
import kotlinx.coroutines.c1_2
import kotlinx.coroutines.flow.T
import kotlinx.coroutines.launch
import loading.LoadingConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payment.PaymentMethodType
import app.logout.AnimationHelper
import payments.PaymentHandler

@AndroidEntryPoint
class NumberBookingConfirmationFragment :
        Hilt_NumberBookingConfirmationFragment<FragmentNumberBookingConfirmationBinding, NumberBookingConfirmationViewModel>(),
        BookingConfirmationListener,
        PromoCodeEntryDialogFragment.PromoCodeEntryListener,
        PaymentSelectionDialog.PaymentSelectionListener,
        PaymentHandler.PaymentCallback {
    override val viewModel: NumberBookingConfirmationViewModel by viewModels()

    private var activeProfile: UserProfile? = null

    private var numberDetails: NumberDetails? = null

    private var selectedPaymentMethod: CustomerPaymentMethod? = null

    /**
     * Option 0 is the default. Option 1 with a card payment shows the 3-D Secure progress dialog,
     * and option 3 skips committing the number after the transaction.
     */
    private var selectedPaymentOption: Int = 0

    private var tempCreditCardDetails: CreditCardDetails? = null

    private var selectedProduct: Product? = null

    private var savedNumberPlan: SavedNumbersPlans? = null

    private var partnershipCode: String? = null

    @Inject
    lateinit var googlePayManager: GooglePayManager

    private var fragmentSelected: Boolean = false

    private var fragmentResumed: Boolean = false

    /**
     * Tourists get the option only when the TOURIST flow is configured. Otherwise it shows if the
     * MOBILE flow is configured, whatever the product, or if a broadband-device plan with extra
     * details exists and MOBILE_WITH_DEVICE is configured.
     */
    override fun shouldShowPartnershipCodeOption(): Boolean {
        if (selectedProduct?.productCategory == CustomerSegment.TOURISTS &&
                AppConfig.getInstance().getConfig().getPartnershipCodeFlows().contains(FlowType.TOURIST.flowName)
        ) {
            return true
        }
        // This is null when there are no saved plans, no BROADBAND_DEVICE plan, or that plan has
        // no extraDetails. The first matching plan wins.
        val broadbandExtraDetails = (
                savedNumberPlan
                ?.plans
                ?.firstOrNull { it.type == PlanType.BROADBAND_DEVICE }
                ?.extraDetails
            )
        return (
                broadbandExtraDetails
                !=
                null &&
                AppConfig.getInstance()
                    .getConfig()
                    .getPartnershipCodeFlows()
                    .contains(FlowType.MOBILE_WITH_DEVICE.flowName)
            ) ||
            AppConfig.getInstance()
                .getConfig()
                .getPartnershipCodeFlows()
                .contains(FlowType.MOBILE.flowName)
    }

    /**
     * Whether the close menu item shows depends only on the feature flag.
     */
    override fun shouldShowCloseMenuOption() = FeatureFlags2.isCloseMenuEnabled()

    override fun startCardVerificationActivity() {
        val intent = Intent(activity, CardVerificationActivity::class.java)
        intent.putExtra("CREDIT_CARD_DETAILS", getUserCreditCard())
        // The card verification result comes back under request code 40000.
        startActivityForResult(intent, 40000)
    }

    override fun setupListeners() {
        binding.let {
            onClickWithDebounce(it.labelChangeNumber) { view -> onChangeNumberClick(view) }
            onClickWithDebounce(
                    it.layoutCheckoutRegular.containerTotal,
                    it.layoutCheckoutRegular.labelTotal
            ) { view -> onCheckoutTotalClick(view) }
            onClickWithDebounce(it.labelPlanName, it.labelPlanDetails) { view -> onPlanDetailsClick(view) }
            onClickWithDebounce(it.labelAddPromo) { view -> onAddPromoClick(view) }
            onClickWithDebounce(it.layoutPaymentMethod, it.layoutPaymentOption) { group -> onPaymentLayoutClick(group) }
            onClickWithDebounce(it.layoutSelectedPlan) { layout -> onSelectedPlanClick(layout) }
            onClickWithDebounce(it.buttonConfirm) { button -> onConfirmClick(button) }
            onClickWithDebounce(it.labelMoreInfo) { view -> onMoreInfoClick(view) }
            onClickWithDebounce(it.labelTermsConditions) { view -> onTermsConditionsClick(view) }
            onClickWithDebounce(it.layoutLoyaltyPoints) { layout -> onLoyaltyPointsClick(layout) }
            onClickWithDebounce(it.buttonPayNow) { button -> onPayNowClick(button) }
            onClickWithDebounce(it.layoutConsent.buttonAccept) { button -> onConsentAcceptClick(button) }
            doIfChecked(it.checkKeepMeInformed) { checked -> onKeepMeInformedChanged(checked) }
            onClickWithDebounce(it.labelContactUs) { view -> onContactUsClick(view) }
        }
    }

    override fun onFailure(virginError: VirginError?) {
        // The binding is only touched while the view exists. After onDestroyView the checkbox is
        // left alone, not re-enabled.
        if (isHolderActivityAlive
            && isViewCreated
        ) {
            binding.checkConfirmOrder.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        fragmentResumed = true
        invokeAnalyticsScreenUpdate()
        // The session check runs only for logged-in users and only while the feature flag is on.
        if (FeatureFlags2.isUserLoggedIn() && FeatureFlags2.isSessionCheckEnabled()) {
            VirginApp.getInstance().checkSession(requireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentResumed = false
    }

    override fun onSelected() {
        if (!fragmentSelected) {
            fragmentSelected = true
            invokeAnalyticsScreenUpdate()
        }
        // The analytics update runs once per selection, but plans, loyalty points and consent
        // reload every time the page is selected.
        lifecycleScope.launch(c1_2.c()) {
            getSavedPlans()
            getLoyaltyPoints()
            getConsent(ConsentType.LEGAL_STUFF)
        }
    }

    override fun onDeselected() {
        fragmentSelected = false
        if (isHolderActivityAlive && isViewCreated) {
            // Unchecking on deselect makes the user confirm the order again after coming back to
            // this page.
            binding.checkConfirmOrder.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentSelected = false
        // This pairs with the register call in setupView. Without it, a recreated view would
        // register the same instance a second time, and EventBus rejects that.
        EventBus.getDefault().unregister(this)
    }

    /**
     * With an applied user promotion, back is consumed (true) and the user must confirm cancelling
     * it first. Only the plain path resets the MOI decision before default handling.
     */
    override fun onBackPressed() =
            if (rewardsOrEmpty(savedNumberPlan).hasUserPromotion()) {
                DialogUtils.showConfirmationDialog(
                        activity,
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Title),
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Body),
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Cancel),
                        null,
                        getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Confirm)
                ) {
                    onCancelPromoConfirmed(it)
                }
                true
            } else {
                resetMoiDecision()
                super.onBackPressed()
            }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> activity?.let {
                DialogUtils.showCloseDialog(
                        it,
                        { onCloseConfirmed(it) },
                        { onCallUsClick() }
                )
            }
            R.id.action_partner -> activity?.let {
                PartnershipCodeEntryDialogFragment.create(
                        partnershipCode
                ).show(requireActivity().supportFragmentManager, PartnershipCodeEntryDialogFragment.Tag)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun setupView() {
        googlePayManager.attach(this)
        // API 33 added the typed getParcelable overload. Older releases use the untyped one, and
        // the safe cast yields null for a missing key or another Parcelable type.
        numberDetails = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("ARG_NUMBER_DETAILS", NumberDetails::class.java)
            } else {
                args.getParcelable<Parcelable>("ARG_NUMBER_DETAILS") as? NumberDetails
            }
        }
        binding.run {
            activeProfile = UserSession.getUserProfile()
            labelAddPromo.text = HtmlUtils.fromHtml(activity, R.string.s4_12_Payment_Signup_Button_AddPromo)

            // The mobile number label is hidden from UXCam session recordings.
            UXCam.occludeSensitiveView(labelMobile)
            setupViews()

            viewPromotions.setOnApplyClick { details -> onPromotionApplied(details) }
            // Inside binding.run, this is the binding, not the fragment.
            viewPromotions.setOnEnterPromotionClick { onEnterPromotionClick(this) }
            viewPromotions.setOnRemoveClick { details -> onPromotionRemoved(details) }
            viewPromotions.setOnTermsAndConditionsClick { details -> onPromotionTermsClick(details) }
            if (Analytics.isMoiFlow(VirginApp.getInstance().flowParameters)) {
                AnalyticsTracker.trackScreen("moi_checkout_screen")
            }
            // The subscription is sticky, so registering here at once delivers the last
            // PartnerCodeEvent posted. That fills partnershipCode even if the event came before
            // this view existed.
            EventBus.getDefault().register(this@NumberBookingConfirmationFragment)
        }
    }

    override fun onPromotionRedeemed(promotionResponse: PromotionResponse) {
        this.handlePromoRedemption(promotionResponse, true)
    }

    override fun onPaymentMethodSelected(paymentMethod: CustomerPaymentMethod, paymentMethodDetails: Any?) {
        this.selectedPaymentMethod = paymentMethod
        if (paymentMethodDetails is CreditCardDetails) {
            this.tempCreditCardDetails = paymentMethodDetails
        }
        this.setupPaymentDetails()
        // setupPaymentDetails must run first, so that the click handler run here sees the newly
        // selected method.
        this.binding.layoutPaymentMethod.callOnClick()
        this.setupViews()
    }

    override fun performPostTransactionAction() {
        // Option 3 does not commit the number here
        if (selectedPaymentOption != 3) commitNumber()
        // The animation runs for every payment option, including 3, which skips the commit.
        AnimationHelper().animate(binding.labelMobile)
    }

    override fun performTransaction(cvv: String?, skipPendingPaymentCheck: Boolean) {
        payForPlan(cvv, skipPendingPaymentCheck)
    }

    override fun subscribeUI() {
        viewModel.let {
            launchFor(
                    it.commitNumberEvents.T(),
                    onSuccess = { unit -> onNumberCommitted(unit) },
                    onError = { e -> onCommitNumberError(e) },
                    loadingConfig = LoadingConfig(messageRes = R.string._finalizing_the_order)
            )
            launchFor(
                    it.installmentRegistrationEvents.T(),
                    onSuccess = { details -> onInstallmentRegistered(details) },
                    onError = { e -> onInstallmentRegistrationError(e) },
                    loadingConfig = LoadingConfig(messageRes = R.string._submitting)
            )
            // Payment events give no LoadingConfig and drive their own loading state through
            // onPaymentLoading. Only the commit and installment flows get the stock loading
            // messages.
            launchFor(
                    it.paymentEvents,
                    onLoading = { loading -> onPaymentLoading(loading) },
                    onSuccess = ::onPaymentCompleted,
                    onError = { e -> onPaymentError(e) }
            )
            launchFor(it.savedPlansEvents, onSuccess = ::onSavedPlansLoaded)
            launchFor(
                    it.consentEvents.T(),
                    onLoading = { loading -> onConsentLoading(loading) },
                    onSuccess = { unit -> onConsentSaved(unit) },
                    onError = { e -> onConsentError(e) }
            )
        }
    }

    private fun setProgressDialogVisibility(
        show: Boolean,
        @StringRes msg: Int
    ) {
        // This avoids stacking a second progress dialog over one already shown.
        if (show && getProgressDialog()?.isShowing == true) {
            return
        }
        if (show) {
            // A msg of 0 means no text was given, so the finalizing-order text is used.
            val message = if (msg != 0)
                msg
            else
                R.string._finalizing_the_order
            // Card payments under option 1 get the 3-D Secure progress dialog
            setProgressDialog(if (selectedPaymentOption == 1 && selectedPaymentMethod?.type == PaymentMethodType.CARD
            ) {
                // If context or activity is null, the stored dialog becomes null.
                context?.let { ProgressDialogs.show3DsProgress(it) }
            } else {
                activity?.let { ProgressDialogs.showProgress(it, getString(message)) }
            })
        } else {
            val progressDialog = getProgressDialog()
            if (progressDialog != null && progressDialog.isShowing) {
                try {
                    // Dismiss can throw if the window has already gone. The error is logged and
                    // the reference below is still cleared.
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This runs even when nothing was showing, so no stale dialog stays referenced.
            setProgressDialog(null)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PartnerCodeEvent) {
        partnershipCode = event.partnershipCode
    }

    companion object {

        fun newInstance(
            numberDetails: NumberDetails?,
            creditCardDetails: NumberDetails?,
            @IdRes tabId: Int
        ): NumberBookingConfirmationFragment {
            val args = Bundle()
            args.run {
                // The key must match "ARG_NUMBER_DETAILS" as read in setupView, or numberDetails
                // stays null.
                putParcelable("ARG_NUMBER_DETAILS", numberDetails)
                putParcelable("ARG_NUMBER_TRANSFER_DETAILS", creditCardDetails)
                putInt("ARG_NUMBER_TRANSFER_OPERATOR", tabId)
            }
            return NumberBookingConfirmationFragment().apply { arguments = args }
        }
    }
}
