/*
 * Builds the Intents that open the app's screens and starts them from a caller-supplied Context,
 * so screens do not need to build each other's Intents. Most methods put arguments into Intent
 * extras under fixed string keys, and the target activity has to read them back under the same
 * keys. Many methods take an optional result launcher. When one is given, the screen is started
 * through it so the caller receives an ActivityResult; when it is null, a plain startActivity is
 * used and no result comes back. A few methods read shared singletons (NumberStore,
 * IdUpdateStatusProvider, ConfigStrings) at call time, or hand the work to DeepLinkNavigator.
 */
package app.navigation2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.alert.model.AlertScreen
import app.extensions.isNotNull
import com.google.zxing.integration.android.IntentIntegrator
import com.dalnevan.uae.activity.AccountFrozenActivity
import com.dalnevan.uae.activity.ObteRexListActivity
import com.dalnevan.uae.activity.TalviRexCancelActivity
import com.dalnevan.uae.activity.AddonsActivity
import com.dalnevan.uae.activity.BookedNumberDetailsActivity
import com.dalnevan.uae.activity.BoosterPurchaseActivity
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity
import com.dalnevan.uae.activity.CreditCardExpiryActivity
import com.dalnevan.uae.activity.CreditSharingActivity
import com.dalnevan.uae.activity.GroupDetailsActivity
import com.dalnevan.uae.activity.GroupsInfoActivity
import com.dalnevan.uae.activity.GroupsListActivity
import com.dalnevan.uae.activity.HelpCenterFeedbackActivity
import com.dalnevan.uae.activity.HelpCenterListActivity
import com.dalnevan.uae.activity.HelpCenterRouterActivity
import com.dalnevan.uae.activity.IdExpiryActivity
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity
import com.dalnevan.uae.activity.LoyaltyActivity
import com.dalnevan.uae.activity.MBDeviceDetailsActivity
import com.dalnevan.uae.activity.MBPlanUpdateActivity
import com.dalnevan.uae.activity.ManualPaymentActivity
import com.dalnevan.uae.activity.PausePlanActivity
import com.dalnevan.uae.activity.PausePlanConfirmationActivity
import com.dalnevan.uae.activity.PaymentFailedActivity
import com.journeyapps.barcodescanner.CaptureActivity
import com.dalnevan.uae.activity.RechargeNowActivity
import com.dalnevan.uae.activity.RequestDriverForIdVerificationConfirmationActivity
import com.dalnevan.uae.activity.ResearchLabHomeActivity
import com.dalnevan.uae.activity.ResearchLabInvitationActivity
import com.dalnevan.uae.activity.ResumePlanActivity
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.activity.SettingsActivity
import com.dalnevan.uae.activity.StoreLocatorActivity
import com.dalnevan.uae.activity.SustainabilityActivity
import com.dalnevan.uae.activity.TerminationCanceledActivity
import com.dalnevan.uae.activity.UpdatePlanActivity
import com.dalnevan.uae.activity.UpdatePlanConfirmationActivity
import com.dalnevan.uae.activity.UserProfileActivity2
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.BalanceType as BundleType
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.ServiceCategory
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.ui.contactus.ContactUsActivity
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.UDSObteRexDetailsActivity
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallServiceActivity
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaActivity
import com.dalnevan.uae.ui.inboxoffers.InboxOffersActivity
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity
import com.dalnevan.uae.ui.mnp.mnptimeline.UserType
import com.dalnevan.uae.ui.number_management.NumbersManagementActivity
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.ui.recharge.RechargeActivity
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseActivity
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity
import com.dalnevan.uae.ui.simcapping.SimsLimitActivity
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.AccountStatusHolder as IdUpdateStatusProvider
import com.dalnevan.uae.util.NumberStore
import roaming.NeedMoreState
import java.util.Date

/**
 * Stateless singleton, so its methods can be called from any screen in any order; everything each
 * call needs comes from its arguments or from the singletons it reads.
 */
object Navigator2 {

    /**
     * Takes an Activity rather than a Context because the caller is finished after the home screen
     * is started.
     */
    fun restartHome(context: Activity, forceNewTask: Boolean) {
        val intent = Intent(context, UDSHomeActivity::class.java)
        // With forceNewTask, CLEAR_TASK plus NEW_TASK wipes the whole task and makes home its only
        // root. Otherwise CLEAR_TOP only removes screens stacked above an existing home instance.
        if (forceNewTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        else
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // finish() removes the caller even when it is not above home in the stack, for example
        // when no home instance existed before this call.
        context.startActivity(intent)
        context.finish()
    }

    /**
     * Opens home on a given tab; with clearTop, CLEAR_TOP plus SINGLE_TOP reuses an existing home
     * instance, which then receives the Intent through onNewIntent instead of being recreated.
     */
    fun openHomeTab(context: Context, tab: NavigationRoute, clearTop: Boolean, extras: Bundle?) {
        val intent = Intent(context, UDSHomeActivity::class.java).apply {
            putExtra("EXTRA_SELECTED_TAB", tab)

            if (clearTop) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            // The extras are copied after the tab is stored, so a bundle that also holds
            // "EXTRA_SELECTED_TAB" overrides the tab argument.
            if (extras != null) {
                putExtras(extras)
            }
        }
        context.startActivity(intent)
    }

    fun openIdExpiry(context: Context) {
        val intent = Intent(context, IdExpiryActivity::class.java)
        context.startActivity(intent)
    }

    fun openIdUpdateInitiated(context: Context) {
        val intent = Intent(context, IdUpdateInitiatedActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * makeRestartActivityTask sets NEW_TASK and CLEAR_TASK for the welcome component, so the
     * welcome screen becomes the only screen in the task.
     */
    fun restartConsiderationWelcome(context: Activity) {
        context.startActivity(
            Intent.makeRestartActivityTask(
                Intent(
                    context,
                    ConsiderationWelcomeActivity::class.java
                ).component
            )
        )
        // Finishing the caller after a task restart is harmless;
        // restartConsiderationWelcomeWithoutFinish is the variant for callers that only have a
        // Context.
        context.finish()
    }

    fun openLoyalty(
        context: Context,
        loyaltyProfile: LoyaltyProfile,
        loyaltyTiers: LoyaltyTiers
    ) {
        // The Intent factory lives on LoyaltyActivity, so the extra keys for the profile and tiers
        // stay private to that class.
        val intent = LoyaltyActivity.createIntent(context, loyaltyProfile, loyaltyTiers)

        context.startActivity(intent)
    }

    /**
     * details may be null; it is stored as a null extra rather than skipped, so the receiver has
     * to handle a missing value.
     */
    fun openDeviceDetails(context: Context, details: PlanExtraDetails?) {
        val intent = Intent(context, MBDeviceDetailsActivity::class.java)
        intent.putExtra("EXTRA_DEVICE_DETAILS", details)
        context.startActivity(intent)
    }

    /**
     * Same launcher rule as the other screens here: with a launcher the caller gets the plan
     * update result back, without one the screen starts as fire-and-forget.
     */
    fun openPlanUpdate(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        val intent = Intent(context, MBPlanUpdateActivity::class.java)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * Reads the current SIM details from NumberStore at call time; when they are null the let
     * block is skipped and nothing opens.
     */
    fun openNumberDetails(context: Context) {
        val simDetails = NumberStore.getSimDetails()

        simDetails?.let {
            // Chooses the screen by porting state: a matching number that carries mnpDetails opens
            // the MNP timeline as a sub-account, and any other case, including no matching number,
            // opens the booked number details.
            if (simDetails.findMatchingNumberDetails().isNotNull() && simDetails
                    .findMatchingNumberDetails()?.mnpDetails.isNotNull()
            ) {
                context.startActivity(

                    MNPTimelineActivity.newIntent(
                        context,
                        UserType.SUBACCOUNT,
                        true,
                        NumberStore.getSimDetails().findMatchingNumberDetails()
                    )
                )
            } else {
                // The extra may be null when no number matches, so BookedNumberDetailsActivity has
                // to cope with an absent value.
                val intent = Intent(context, BookedNumberDetailsActivity::class.java)
                intent.putExtra(
                    "EXTRA_NUMBER_DETAILS",
                    NumberStore.getSimDetails().findMatchingNumberDetails()
                )
                context.startActivity(intent)
            }
        }
    }

    fun openNumbersManagement(context: Context, simDetails: SIMDetailsResponse) {
        context.startActivity(NumbersManagementActivity.createIntent(context, simDetails))
    }

    /**
     * Unlike openNumberDetails, takes the SIM details from the caller and adds the current ID
     * update status read from IdUpdateStatusProvider when the Intent is built.
     */
    fun openBookedNumberDetails(context: Context, simDetails: SIMDetails) {
        val intent = Intent(context, BookedNumberDetailsActivity::class.java)
        intent.putExtra(
            "EXTRA_NUMBER_DETAILS",
            simDetails.findMatchingNumberDetails()
        )
        intent.putExtra(
            "EXTRA_ID_UPDATE_STATUS_DETAILS",
            IdUpdateStatusProvider.getStatusDetails()
        )

        context.startActivity(intent)
    }

    /**
     * The two flags are passed through unchanged as separate extras, so both can be true at once;
     * the receiver decides what that means.
     */
    fun openManualPayment(
        context: Context,
        noCreditCardRenewal: Boolean,
        underageRenewal: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    ) {
        val intent = Intent(context, ManualPaymentActivity::class.java)
        intent.putExtra("extra_no_credit_card_manual_payment", noCreditCardRenewal)
        intent.putExtra("extra_underage_manual_payment", underageRenewal)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * A true isVirginDeepLink keeps the user inside the app and passes only the last path segment:
     * a path with segments help and recharge hands over just "recharge". Otherwise the full URI
     * string is opened as a URL.
     */
    fun openLink(context: Context, uri: Uri, isVirginDeepLink: Boolean) {
        if (uri.isNotNull()) {
            if (isVirginDeepLink) {
                DeepLinkNavigator.handleDeepLink(context, uri.lastPathSegment)
            } else {
                DeepLinkNavigator.openUrl(context, uri.toString())
            }
        }
    }

    /**
     * Maps an alert's target to its screen. Both ID update targets open the profile in ID upgrade
     * mode, UPDATE_PLAN opens plan update in upgrade mode without a launcher, and UNKNOWN
     * deliberately does nothing.
     */
    fun navigateToTarget(context: Context, target: AlertScreen) {
        when (target) {
            AlertScreen.UPDATE_ID -> this.openUserProfileForIdUpdate(context, true)
            AlertScreen.UPDATE_ID_FOR_MNP_REJECTION -> this.openUserProfileForIdUpdate(context, true)
            AlertScreen.VERIFY_ID -> this.openDriverIdVerificationConfirmation(context)
            AlertScreen.UPDATE_PLAN -> this.openUpdatePlan(context, true)
            AlertScreen.UPDATE_APP -> this.openAppUpdate(context)
            AlertScreen.MNP_TIMELINE -> this.openNumberDetails(context)
            AlertScreen.BIOMETRY_ID_UPDATE -> this.openIdUpdateInitiated(context)
            AlertScreen.UNKNOWN -> {}
        }
    }

    fun openInboxOffers(context: Context) {
        context.startActivity(Intent(context, InboxOffersActivity::class.java))
    }


    /**
     * The whole home card UI state is passed as one extra, so the activation screen starts from
     * what the card showed instead of reloading it.
     */
    fun openOneCountryCallService(
        context: Context,
        dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    ) {
        val intent = Intent(context, OneCountryCallServiceActivity::class.java)
        intent.putExtra("DorneTixState", dorneTixHomeScreeCardUiState)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }


    fun openWelteZa(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    ) {
        val intent = Intent(context, WelteZaActivity::class.java)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * Passes the OTP purpose, payment action id and service ids as separate extras; serviceIds is
     * forwarded as given, without parsing or checks.
     */
    fun openOtpAuthentication(
        context: Context,
        verificationType: OtpPurpose,
        paymentActionId: Int,
        serviceIds: String,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    ) {
        val intent = Intent(context, OtpAuthenticationActivity::class.java).apply {
            putExtra("VERIFICATION_TYPE", verificationType)
            putExtra("PAYMENT_ACTION_ID", paymentActionId)
            putExtra("SERVICE_IDS", serviceIds)
        }

        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    fun openPausePlan(context: Context) {
        context.startActivity(Intent(context, PausePlanActivity::class.java))
    }

    /**
     * The Date goes in as a Serializable extra, so the receiver has to read it back as a Date
     * under the same key.
     */
    fun openPausePlanConfirmation(context: Context, nextPaymentDate: Date) {
        val intent = Intent(context, PausePlanConfirmationActivity::class.java)
        intent.putExtra("EXTRA_NEXT_PAYMENT_DATE", nextPaymentDate)
        context.startActivity(intent)
    }

    fun openPaymentFailed(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    ) {
        val intent = Intent(context, PaymentFailedActivity::class.java)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    fun openPaymentHistoryDetails(
        context: Context, paymentType: PaymentType,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    ) {
        val intent = UDSPaymentHistoryDetailsActivity.createIntent(context, paymentType)

        // Identity comparison with null behaves like != here; launcher defaults to null, so
        // callers that omit it get a plain start.
        if (launcher !== null) {
            launcher.launch(intent)
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Builds the same Intent as openUserProfileForIdUpdate; the only difference is that this one
     * defaults openForIdUpgrade to false.
     */
    fun openUserProfile(context: Context, openForIdUpgrade: Boolean = false) {
        context.startActivity(UserProfileActivity2.NAVIGATOR.createIntent(context, openForIdUpgrade))
    }

    fun openRecharge(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        val intent = Intent(context, RechargeActivity::class.java)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * Opens the system accessibility settings. NEW_TASK is set because the Context may not be an
     * Activity, and starting an external screen from a non-Activity Context needs it.
     */
    fun openAccessibilitySettings(context: Context) {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

    /**
     * The store type is fixed to the recharge category value, so this entry point always shows
     * recharge locations.
     */
    fun openStoreLocator(context: Context) {
        val intent = Intent(context, StoreLocatorActivity::class.java).apply {
            putExtra("EXTRA_STORE_TYPE", ServiceCategory.RECHARGE.value)
        }

        context.startActivity(intent)
    }

    /**
     * remainingDays is forwarded as is, without range checks; zero or negative values reach the
     * frozen screen unchanged.
     */
    fun openAccountFrozen(context: Context, remainingDays: Int) {
        val intent = Intent(context, AccountFrozenActivity::class.java)
        intent.putExtra(
            "REMAINING_DAYS_TO_TERMINATE",
            remainingDays
        )
        context.startActivity(intent)
    }

    fun openResearchLabHome(context: Context) {
        context.startActivity(Intent(context, ResearchLabHomeActivity::class.java))
    }

    fun openRechargeNow(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, RechargeNowActivity::class.java)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    fun openResearchLabInvitation(context: Context) {
        context.startActivity(Intent(context, ResearchLabInvitationActivity::class.java))
    }

    fun openHelpCenterFeedback(context: Context) {
        context.startActivity(Intent(context, HelpCenterFeedbackActivity::class.java))
    }

    fun openResumePlan(context: Context) {
        context.startActivity(Intent(context, ResumePlanActivity::class.java))
    }

    /**
     * Does nothing when no update URL is configured. Only ActivityNotFoundException is caught and
     * shown as a long toast; any other exception from openUrl reaches the caller.
     */
    fun openAppUpdate(context: Context) {
        val updateUrl = ConfigStrings.updateAppUrl
        if (updateUrl != null) {
            try {
                DeepLinkNavigator.openUrl(context, updateUrl)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    "Can't redirect to application update page, please check later on!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Shares RoamingPurchaseActivity with openRoamingPurchaseMinutes; the two differ only in the
     * selection type extra, here DATA. The purchase type may be null and is stored either way.
     */
    fun openRoamingPurchaseData(
        context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
        purchaseType: NeedMoreState?
    ) {
        val intent = Intent(context, RoamingPurchaseActivity::class.java)
        intent.putExtra("EXTRA_ROAMING_SELECTION_TYPE", BundleType.DATA)
        intent.putExtra("EXTRA_ROAMING_PURCHASE_TYPE", purchaseType)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * Renewal date and remaining days are passed separately and are not checked against each
     * other. The booleans default to hiding the did-you-know info and showing the unlimited
     * booster tab.
     */
    fun openBoosterPurchase(
        context: Context,
        planType: PlanType,
        nextRenewalDate: Date,
        renewalRemainingDays: Int,
        showDidYouKnowInfoInConfirmation: Boolean = false,
        shouldShowUnlimitedBoosterTab: Boolean = true,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    ) {
        val intent = Intent(context, BoosterPurchaseActivity::class.java)
        intent.putExtra("EXTRA_PLAN_TYPE", planType)
        intent.putExtra("EXTRA_RENEWAL_DATE", nextRenewalDate)
        intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", renewalRemainingDays)
        intent.putExtra(
            "EXTRA_SHOW_DID_YOU_KNOW_INFO_IN_CONFIRMATION",
            showDidYouKnowInfoInConfirmation
        )
        intent.putExtra(
            "EXTRA_SHOULD_SHOW_UNLIMITED_BOOSTER_TAB",
            shouldShowUnlimitedBoosterTab
        )
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * Minutes counterpart of openRoamingPurchaseData, differing only in the MINUTES selection
     * type.
     */
    fun openRoamingPurchaseMinutes(
        context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
        purchaseType: NeedMoreState?
    ) {
        val intent = Intent(context, RoamingPurchaseActivity::class.java)
        intent.putExtra("EXTRA_ROAMING_SELECTION_TYPE", BundleType.MINUTES)
        intent.putExtra("EXTRA_ROAMING_PURCHASE_TYPE", purchaseType)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * The flag tells the sensitive transaction screen whether it is being opened to enable
     * fingerprint use.
     */
    fun openSensitiveTransaction(
        context: Context,
        isFingIntentMode: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        val intent = Intent(context, SensitiveTransactionActivity::class.java)
        intent.putExtra(
            "extra_fingerprint_enable_mode",
            isFingIntentMode
        )
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * The launcher is not nullable here, so cancellation always runs for a result and the caller
     * must be able to handle it.
     */
    fun openTalviRexCancel(
        context: Context,
        callback: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        callback.launch(Intent(context, TalviRexCancelActivity::class.java))
    }

    fun openAddons(context: Context) {
        context.startActivity(Intent(context, AddonsActivity::class.java))
    }

    /**
     * Instead of opening the canceled-termination screen directly, hands its class to the
     * sensitive transaction screen under "intent_sensitive_trans_class_key".
     */
    fun openTerminationCanceledSensitive(context: Context) {
        val intent = Intent(context, SensitiveTransactionActivity::class.java);
        intent.putExtra(
            "intent_sensitive_trans_class_key",
            TerminationCanceledActivity::class.java
        )
        context.startActivity(intent)
    }

    fun openSettings(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    fun openTerminationCanceled(context: Context) {
        context.startActivity(Intent(context, TerminationCanceledActivity::class.java));
    }

    fun openSimsLimit(context: Context) {
        context.startActivity(Intent(context, SimsLimitActivity::class.java))
    }

    fun openCardVerification(
        context: Context, launcher:
        ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        val intent = Intent(context, CardVerificationActivity::class.java)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    fun openSustainability(context: Context) {
        context.startActivity(Intent(context, SustainabilityActivity::class.java))
    }

    /**
     * Same as openCardVerification but accepts a plain ActivityResultLauncher, for callers that do
     * not hold a Compose-managed launcher.
     */
    fun openCardVerificationFromLauncher(context: Context, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, CardVerificationActivity::class.java)
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * The SIM details are passed whole, so the termination flow works from the caller's snapshot
     * and does not re-read NumberStore.
     */
    fun openTermination(context: Context, simDetails: SIMDetails) {
        val intent = Intent(context, TerminationActivity::class.java)
        intent.putExtra("EXTRA_SIM_DETAILS", simDetails)
        context.startActivity(intent)
    }

    fun openChat(context: Context) {
        context.startActivity(Intent(context, ChatRedirectActivity::class.java));
    }

    /**
     * Both normal and upgrade entry use this method; the mode is decided only by the boolean
     * extra.
     */
    fun openUpdatePlan(
        context: Context,
        isUpgradeMode: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    ) {
        val intent = Intent(context, UpdatePlanActivity::class.java).apply {
            putExtra("EXTRA_IS_UPGRADE_MODE", isUpgradeMode)
        }
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    /**
     * The count defaults to 0, so callers without a badge value still send the extra.
     */
    fun openContactUs(context: Context, notificationCount: Int = 0) {
        val intent = Intent(context, ContactUsActivity::class.java)
        intent.putExtra("contact_us_notification_count", notificationCount)

        context.startActivity(intent)
    }

    /**
     * Every plan part and price is packed into one Intent for the confirmation screen. Extras are
     * matched by key, not order, so putting local before data here is harmless.
     */
    fun openUpdatePlanConfirmation(
        context: Context,
        dataPlan: PlanDetails,
        localPlan: PlanDetails,
        intPlan: PlanDetails,
        product: Product,
        planPrice: PackagePrice,
        planIds: List<Int>,
        nextRenewalInfo: NextRenewalInfo,
        rewardsCollection: RewardsCollection,
        isUpgradeMode: Boolean,
        isAutoRenewalConsentMode: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    ) {
        val intent = Intent(context, UpdatePlanConfirmationActivity::class.java).apply {
            putExtra("EXTRA_PLAN_DETAILS_LOCAL", localPlan)
            putExtra("EXTRA_PLAN_DETAILS_DATA", dataPlan)
            putExtra("EXTRA_PLAN_DETAILS_INTERNATIONAL", intPlan)
            putExtra("EXTRA_PLAN_PRODUCT", product)
            putExtra("EXTRA_PLAN_PRICE", planPrice)
            // The ids are joined with commas, so a list of 12 and 34 arrives as the string "12,34"
            // and the receiver has to split it again.
            putExtra(
                "EXTRA_PLAN_SELECTED_IDS",
                TextUtils.join(",", planIds)
            )
            putExtra("EXTRA_NEXT_RENEWAL_INFO", nextRenewalInfo)
            putExtra("EXTRA_IS_UPGRADE_MODE", isUpgradeMode)
            // putParcelableArrayListExtra only accepts an ArrayList of Parcelable items, which
            // RewardsCollection therefore has to be.
            putParcelableArrayListExtra(
                "EXTRA_PLAN_INFO",
                rewardsCollection
            )
            putExtra("EXTRA_IS_AUTO_RENEWAL_CONSENT_MODE",
                isAutoRenewalConsentMode)
        }
        if (launcher != null) launcher.launch(intent)
        else context.startActivity(intent)
    }

    fun openObteRex(context: Context) {
        context.startActivity(Intent(context, ObteRexListActivity::class.java))
    }

    /**
     * Intent building for the country rates details is left to the activity's factory, together
     * with the list type.
     */
    fun openObteRexDetails(context: Context, country: Country, countryListType: CountryListType) {
        context.startActivity(
            UDSObteRexDetailsActivity.createIntent(context, country, countryListType)
        )
    }

    fun openUserProfileForIdUpdate(context: Context, openForIdUpgrade: Boolean) {
        context.startActivity(UserProfileActivity2.NAVIGATOR.createIntent(context, openForIdUpgrade))
    }

    /**
     * Each extra is added only when its flag is true, so with the defaults the receiver sees
     * neither key and falls back to its own defaults.
     */
    fun openCreditCardExpiry(
        context: Context, isBlockActionMode: Boolean = false,
        showRechargeDestination: Boolean = false
    ) {
        val intent = Intent(context, CreditCardExpiryActivity::class.java)
        if (isBlockActionMode)
            intent.putExtra("IS_BLOCK_ACTION_MODE", true)

        if (showRechargeDestination)
            // Passes RechargeNowActivity as a Class extra, naming a destination for the expiry
            // screen to use.
            intent.putExtra(
                "intent_destination_class_key",
                RechargeNowActivity::class.java
            )

        context.startActivity(intent)
    }

    fun openDriverIdVerificationConfirmation(context: Context) {
        context.startActivity(Intent(context, RequestDriverForIdVerificationConfirmationActivity::class.java));
    }

    /**
     * Builds a barcode scan Intent that uses the library's CaptureActivity. The !! throws if the
     * library returns no Intent, and the scan result only comes back through the given launcher.
     */
    fun openQrCodeScanner(activity: Activity, callback: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val scanIntent = IntentIntegrator(activity)
            .setCaptureActivity(CaptureActivity::class.java)
            .createScanIntent()!!

        callback.launch(scanIntent)
    }

    fun openCreditSharing(context: Context) {
        context.startActivity(Intent(context, CreditSharingActivity::class.java))
    }

    /**
     * For callers with only a Context: makeRestartActivityTask already sets NEW_TASK, so no
     * Activity is required, and nothing is finished here.
     */
    fun restartConsiderationWelcomeWithoutFinish(context: Context) {
        context.startActivity(
            Intent.makeRestartActivityTask(
                Intent(
                    context,
                    ConsiderationWelcomeActivity::class.java
                ).component
            )
        )
    }

    fun openDataSharing(context: Context) {
        context.startActivity(Intent(context, DataSharingActivity::class.java))
    }

    /**
     * The slug is forwarded unchecked; resolving it to a help page is left to the router screen.
     */
    fun openHelpCenterRouter(context: Context, screenHelpLinkSlug: String) {
        val intent = Intent(context, HelpCenterRouterActivity::class.java)
        intent.putExtra("EXTRA_SLUG", screenHelpLinkSlug)

        context.startActivity(intent)
    }

    /**
     * All three arguments are needed; if any is null the call returns silently and no screen
     * opens.
     */
    fun openGroupDetails(
        context: Context,
        group: Group?,
        config: GroupsDetails.GroupTypeConfig?,
        details: GroupsSummaryDetails?
    ) {
        if (group == null || config == null || details == null) return

        val intent = Intent(context, GroupDetailsActivity::class.java)
        intent.putExtra("EXTRA_GROUP", group);
        intent.putExtra("EXTRA_GROUP_TYPE_CONFIG", config);
        intent.putExtra("EXTRA_GROUPS_SUMMARY", details);
        context.startActivity(intent)
    }

    /**
     * A null summary means there is nothing to show, so the method returns without opening a
     * screen.
     */
    fun openGroupsInfo(context: Context, details: GroupsSummaryDetails?) {
        if (details == null) return

        val intent = Intent(context, GroupsInfoActivity::class.java);
        intent.putExtra("EXTRA_GROUPS_SUMMARY", details)
        context.startActivity(intent)
    }

    /**
     * Same null guard as openGroupsInfo; the list screen receives the same summary extra key.
     */
    fun openGroupsList(context: Context, details: GroupsSummaryDetails?) {
        if (details == null) return

        val intent = Intent(context, GroupsListActivity::class.java);
        intent.putExtra("EXTRA_GROUPS_SUMMARY", details)
        context.startActivity(intent)
    }

    /**
     * CLEAR_TOP removes screens above an existing help list instance instead of stacking a second
     * copy.
     */
    fun openHelpCenterList(context: Context) {
        val intent = Intent(context, HelpCenterListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent)
    }

    /**
     * Unlike openHelpCenterRouter, which passes the slug to a router activity, this resolves the
     * slug directly through DeepLinkNavigator.
     */
    fun openSlugPage(context: Context, slug: String) {
        DeepLinkNavigator.openHelpCenterSlug(context, slug);
    }
}
