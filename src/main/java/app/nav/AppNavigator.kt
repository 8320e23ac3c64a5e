/*
 * Turns navigation requests from the app's screens into Android intents and starts them. Each
 * method builds an explicit intent for one screen, attaches the extras that screen reads, then
 * either calls startActivity on the given context or, when a result launcher is passed, launches
 * through it so the result returns to the caller's registered callback. A few methods read shared
 * state at call time from NumberStore, SessionManager, AccountStatusHolder or ConfigStrings
 * instead of taking it as arguments. handleUpdateTarget routes alert targets to the other open
 * methods. The methods that take an Activity finish it after starting the next screen.
 */
package app.nav

import app.alert.model.AlertScreen as ButtonStyle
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
import androidx.core.app.TaskStackBuilder
import com.google.zxing.integration.android.IntentIntegrator
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.AccountFrozenActivity
import com.dalnevan.uae.activity.TalviRexCancelActivity
import com.dalnevan.uae.activity.AddonsActivity
import com.dalnevan.uae.activity.BookedNumberDetailsActivity
import com.dalnevan.uae.activity.BoosterPurchaseActivity
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity
import com.dalnevan.uae.activity.CreditCardExpiryActivity
import com.dalnevan.uae.activity.CreditSharingActivity
import com.dalnevan.uae.activity.GetYourSimNowActivity
import com.dalnevan.uae.activity.GroupDetailsActivity
import com.dalnevan.uae.activity.GroupsInfoActivity
import com.dalnevan.uae.activity.GroupsListActivity
import com.dalnevan.uae.activity.HelpCenterFeedbackActivity
import com.dalnevan.uae.activity.HelpCenterListActivity
import com.dalnevan.uae.activity.HelpCenterRouterActivity
import com.dalnevan.uae.activity.IPhoneDeviceDetailsActivity
import com.dalnevan.uae.activity.IdExpiryActivity
import com.dalnevan.uae.activity.IdUpdateBlockedActivity
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity
import com.dalnevan.uae.activity.IdUpdateUnderReviewActivity
import com.dalnevan.uae.activity.InitialNumberDetailsActivity
import com.dalnevan.uae.activity.LegalStuffWebViewActivity
import com.dalnevan.uae.activity.LoyaltyActivity
import com.dalnevan.uae.activity.MBDeviceDetailsActivity
import com.dalnevan.uae.activity.MBPlanUpdateActivity
import com.dalnevan.uae.activity.ManualPaymentActivity
import com.dalnevan.uae.activity.MyNumbersActivity
import com.dalnevan.uae.activity.PausePlanConfirmationActivity
import com.dalnevan.uae.activity.PaymentFailedActivity
import com.journeyapps.barcodescanner.CaptureActivity
import com.dalnevan.uae.activity.RechargeNowActivity
import com.dalnevan.uae.activity.RequestDriverForIdVerificationConfirmationActivity
import com.dalnevan.uae.activity.ResearchLabHomeActivity
import com.dalnevan.uae.activity.ResearchLabInvitationActivity
import com.dalnevan.uae.activity.ResumePlanActivity
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.activity.SetPasswordEmailActivity
import com.dalnevan.uae.activity.SettingsActivity
import com.dalnevan.uae.activity.StoreLocatorActivity
import com.dalnevan.uae.activity.SustainabilityActivity
import com.dalnevan.uae.activity.TerminationCanceledActivity
import com.dalnevan.uae.activity.UpdatePlanActivity
import com.dalnevan.uae.activity.VerificationScanActivity
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.feature.idupdate.UDSIDUpdateActivity
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.DeliveryType
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.model.enums.SimChangeReason
import com.dalnevan.uae.ui.boosters.BoosterPurchaseUdsActivity
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.ui.contactus.ContactUsActivity
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.country_rates.UDSObteRexDetailsActivity
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallServiceActivity
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaActivity
import com.dalnevan.uae.ui.inboxoffers.InboxOffersActivity
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPFlow
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity
import com.dalnevan.uae.ui.number_management.NumbersManagementActivity
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity
import com.dalnevan.uae.ui.pauseplan.PausePlanActivity
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.activity.UserProfileActivity2
import com.dalnevan.uae.ui.profile.vat.VatActivity
import com.dalnevan.uae.ui.recharge.RechargeActivity
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseActivity
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity
import com.dalnevan.uae.ui.simcapping.SimsLimitActivity
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationActivity
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import com.dalnevan.uae.util.AccountStatusHolder
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import extensions.ObjectChecks
import java.util.Date
import roaming.NeedMoreState

/**
 * Singleton with no fields, so every call is independent and the object itself holds no state
 * between calls; any state a method uses comes from its arguments or from the holders it reads
 * during that call.
 */
object AppNavigator {

    /**
     * Launches the group details screen only when all three inputs are present; if any one is null
     * it returns silently without starting anything and without notifying the caller.
     */
    fun openGroupDetails(context: Context, group: Group?, groupTypeConfig: GroupsDetails.GroupTypeConfig?, groupsSummary: GroupsSummaryDetails?) {
        if (group == null || groupTypeConfig == null || groupsSummary == null) return
        context.startActivity(
            Intent(context, GroupDetailsActivity::class.java).apply {
                putExtra("EXTRA_GROUP", group)
                putExtra("EXTRA_GROUP_TYPE_CONFIG", groupTypeConfig)
                putExtra("EXTRA_GROUPS_SUMMARY", groupsSummary)
            }
        )
    }

    /**
     * Without a launcher the termination screen is started fire-and-forget and no result ever
     * reaches the caller; passing a launcher is the only way to learn how the flow ended.
     */
    fun openTermination(context: Context, simDetails: SIMDetails, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null) {
        val intent = Intent(context, TerminationActivity::class.java).apply {
            putExtra("EXTRA_SIM_DETAILS", simDetails)
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun openGroupsInfo(context: Context, groupsSummary: GroupsSummaryDetails?) {
        if (groupsSummary == null) return
        context.startActivity(
            Intent(context, GroupsInfoActivity::class.java).apply {
                putExtra("EXTRA_GROUPS_SUMMARY", groupsSummary)
            }
        )
    }

    fun openGroupsList(context: Context, groupsSummary: GroupsSummaryDetails?) {
        if (groupsSummary == null) return
        context.startActivity(
            Intent(context, GroupsListActivity::class.java).apply {
                putExtra("EXTRA_GROUPS_SUMMARY", groupsSummary)
            }
        )
    }

    /**
     * The title comes from a string resource, so it follows the device locale, while the document
     * address is a fixed literal that is the same for every locale.
     */
    fun openTermsAndConditions(context: Context) {
        val intent = Intent(context, LegalStuffWebViewActivity::class.java).apply {
            putExtra("EXTRA_TITLE",
                context.getString(R.string.s6_13_Terms_And_Conditions_Button_Link_3))
            putExtra("EXTRA_URL",
                "https://www.telecom.example/legal_docs/consumer-services-agreement.pdf")
        }
        context.startActivity(intent)
    }

    fun openHelpCenterList(context: Context) {
        val intent = Intent(context, HelpCenterListActivity::class.java).apply {
            // CLEAR_TOP means that if a help center list is already in the task, the screens above
            // it are removed and that instance is reused rather than a second copy being stacked
            // on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }

    /**
     * isUpgradeMode is always written, so the receiving screen never falls back to its own default
     * for this flag.
     */
    fun openUpdatePlan(context: Context, isUpgradeMode: Boolean, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null) {
        val intent = Intent(context, UpdatePlanActivity::class.java).apply {
            putExtra("EXTRA_IS_UPGRADE_MODE", isUpgradeMode)
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * Thin pass-through: the slug reaches DeepLinkRouter unchanged and this method adds no checks
     * of its own.
     */
    fun openHelpCenterArticle(context: Context, slug: String) {
        DeepLinkRouter.openHelpCenterArticle(context, slug)
    }

    /**
     * Takes an Activity because it finishes the caller once home has been started.
     */
    fun openHome(context: Activity, clearTask: Boolean) {
        // With clearTask true, NEW_TASK and CLEAR_TASK wipe the whole task so home becomes its
        // only screen and back exits the app. With false, CLEAR_TOP only removes the screens
        // sitting above an existing home instance.
        val flags = if (clearTask)
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        else
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        val intent = Intent(context, UDSHomeActivity::class.java).apply {
            addFlags(flags)
        }
        context.startActivity(intent)
        // Finishing after startActivity keeps the calling screen out of the back stack even when
        // CLEAR_TOP does not reach it, for example when the caller sits below the home instance.
        context.finish()
    }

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
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        // The constructor receives the plans in the order local, data, international, which
        // differs from the parameter order of this method; swapping two arguments here would
        // silently mislabel the plans on the confirmation screen.
        val intent = Intent(context, UpdatePlanConfirmationActivity::class.java).apply {
            // The whole confirmation state travels as one extra. planIds is flattened into a
            // comma-joined string, so [12, 7, 30] becomes "12,7,30". The last two constructor
            // flags are always passed as false from here.
            putExtra(
                "updatePlanConfirmationUiState",
                UpdatePlanConfirmation(
                    product, localPlan, dataPlan, intPlan, planPrice,
                    TextUtils.join(",", planIds),
                    nextRenewalInfo, rewardsCollection, isUpgradeMode, isAutoRenewalConsentMode,
                    false, false
                )
            )
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * Opens home on a chosen tab; the tab extra is written before any caller extras are merged in.
     */
    fun openHomeTab(context: Context, tab: NavigationRoute, singleTop: Boolean, extras: Bundle?) {
        val intent = Intent(context, UDSHomeActivity::class.java).apply {
            putExtra("EXTRA_SELECTED_TAB", tab)
            // SINGLE_TOP makes an existing home instance at the top of the stack receive this
            // intent through onNewIntent instead of a new copy being created on top of it.
            if (singleTop) addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // putExtras runs after the tab is set, so a bundle that also contains
            // EXTRA_SELECTED_TAB replaces the tab argument. A null bundle just skips the merge.
            if (extras != null) putExtras(extras)
        }
        context.startActivity(intent)
    }

    fun openVat(context: Context) {
        context.startActivity(Intent(context, VatActivity::class.java))
    }

    fun openIdExpiry(context: Context) {
        context.startActivity(Intent(context, IdExpiryActivity::class.java))
    }

    fun openSetPasswordEmail(context: Context) {
        val intent = Intent(context, SetPasswordEmailActivity::class.java).apply {
            // Always marks the entry as coming from the user profile; no other entry point is
            // expressed by this method.
            putExtra("fromUserProfile", true)
        }
        context.startActivity(intent)
    }

    fun openIdUpdateInitiated(context: Context) {
        context.startActivity(Intent(context, IdUpdateInitiatedActivity::class.java))
    }

    fun openIdVerificationConfirmation(context: Context) {
        context.startActivity(Intent(context, RequestDriverForIdVerificationConfirmationActivity::class.java))
    }

    /**
     * The store type is always set: DIPLOMATIC.value when byDiplomatic is true, otherwise
     * ID_UPDATE.value. openStoreLocatorForRecharge uses the same key with RECHARGE.value.
     */
    fun openStoreLocator(context: Context, byDiplomatic: Boolean) {
        val intent = Intent(context, StoreLocatorActivity::class.java).apply {
            if (byDiplomatic) putExtra("EXTRA_STORE_TYPE", ServiceOrigin.DIPLOMATIC.value)
            else putExtra("EXTRA_STORE_TYPE", ServiceOrigin.ID_UPDATE.value)
        }
        context.startActivity(intent)
    }

    /**
     * IntentIntegrator only builds the scan intent for the zxing CaptureActivity here; the scan
     * itself is not started by the integrator. The scan outcome arrives as an ActivityResult in
     * the caller's callback, which must already be registered before this is called.
     */
    fun openQrScanner(activity: Activity, callback: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val integrator = IntentIntegrator(activity)
        val intent = integrator.setCaptureActivity(CaptureActivity::class.java).createScanIntent()
        callback.launch(intent)
    }

    /**
     * makeRestartActivityTask builds an intent that clears the current task and relaunches it with
     * the welcome screen as the root, so back from welcome cannot return to earlier screens. The
     * caller is then finished as well.
     */
    fun restartToWelcomeAndFinish(context: Activity) {
        val intent = Intent(context, ConsiderationWelcomeActivity::class.java)
        context.startActivity(Intent.makeRestartActivityTask(intent.component))
        context.finish()
    }

    /**
     * Same task restart as restartToWelcomeAndFinish, but the caller is not finished; use it when
     * the context is not an Activity or when the caller handles its own teardown.
     */
    fun restartToWelcome(context: Context) {
        val intent = Intent(context, ConsiderationWelcomeActivity::class.java)
        context.startActivity(Intent.makeRestartActivityTask(intent.component))
    }

    fun openLoyalty(context: Context, loyaltyProfile: LoyaltyProfile, loyaltyTiers: LoyaltyTiers) {
        context.startActivity(LoyaltyActivity.createIntent(context, loyaltyProfile, loyaltyTiers))
    }

    /**
     * extras may be null and is put as-is, so the device details screen must cope with a missing
     * EXTRA_DEVICE_DETAILS value.
     */
    fun openDeviceDetails(context: Context, extras: PlanExtraDetails?) {
        val intent = Intent(context, MBDeviceDetailsActivity::class.java).apply {
            putExtra("EXTRA_DEVICE_DETAILS", extras)
        }
        context.startActivity(intent)
    }

    /**
     * Like the other launcher-aware methods in this object, only the launcher path delivers a
     * result back to the caller.
     */
    fun openMbPlanUpdate(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, MBPlanUpdateActivity::class.java)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * Returns without opening anything when NumberStore has no SIM details at this moment.
     */
    fun openBookedNumberOrTimeline(context: Context) {
        val simDetails = NumberStore.getSimDetails() ?: return
        // Numbers with port-in details go to the MNP timeline, the rest to the booked number screen
        if (ObjectChecks.isNotNull(simDetails.findMatchingNumberDetails())) {
            val numberDetails = simDetails.findMatchingNumberDetails()
            if (ObjectChecks.isNotNull(numberDetails?.mnpDetails)) {
                // The subaccount flow with true is launched, and the early return stops the booked
                // number screen from also being opened on top of it.
                context.startActivity(
                    MNPTimelineActivity.newIntent(context, MNPFlow.SUBACCOUNT, true, NumberStore.getSimDetails().findMatchingNumberDetails())
                )
                return
            }
        }
        // Reached when there is no matching number or it has no MNP details; in the first case the
        // EXTRA_NUMBER_DETAILS extra is null.
        val intentBooked = Intent(context, BookedNumberDetailsActivity::class.java).apply {
            putExtra("EXTRA_NUMBER_DETAILS", NumberStore.getSimDetails().findMatchingNumberDetails())
        }
        context.startActivity(intentBooked)
    }

    fun openNumbersManagement(context: Context, simDetails: SIMDetailsResponse) {
        context.startActivity(NumbersManagementActivity.createIntent(context, simDetails))
    }

    /**
     * Unlike openBookedOrInitialNumberDetails, this always targets the booked number screen and
     * takes the ID update status from AccountStatusHolder rather than from an argument.
     */
    fun openBookedNumberDetails(context: Context, simDetails: SIMDetails) {
        val intent = Intent(context, BookedNumberDetailsActivity::class.java).apply {
            putExtra("EXTRA_NUMBER_DETAILS", simDetails.findMatchingNumberDetails())
            putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", AccountStatusHolder.idUpdateStatusDetails())
        }
        context.startActivity(intent)
    }

    fun openManualPayment(
        context: Context,
        isInSecondFlow: Boolean,
        underAgeAndUsePaymentLink: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        // Both payment flags are always written, so the manual payment screen sees explicit values
        // for each of them on every entry.
        val intent = Intent(
            context,
            ManualPaymentActivity::class.java
        ).apply {
            putExtra(
                "extra_no_credit_card_manual_payment",
                isInSecondFlow
            )
            putExtra(
                "extra_underage_manual_payment",
                underAgeAndUsePaymentLink
            )
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * A help center route hands only the last path segment to DeepLinkRouter, so a path ending in
     * /help/roaming-tips routes by the key "roaming-tips". Any other uri is opened as its full
     * string.
     */
    fun openUri(context: Context, uri: Uri, isHelpCenterRoute: Boolean) {
        if (ObjectChecks.isNotNull(uri)) {
            if (isHelpCenterRoute) {
                DeepLinkRouter.routeByKey(context, uri.lastPathSegment)
            } else {
                DeepLinkRouter.openUrl(context, uri.toString())
            }
        }
    }

    /**
     * Maps an alert action to a screen. Both ID update targets open the profile in ID update mode,
     * UPDATE_PLAN opens the plan screen in upgrade mode without a launcher, and UNKNOWN
     * intentionally does nothing.
     */
    fun handleUpdateTarget(context: Context, target: ButtonStyle) {
        when (target) {
            ButtonStyle.UPDATE_ID -> openProfile(context, true)
            ButtonStyle.UPDATE_ID_FOR_MNP_REJECTION -> openProfile(context, true)
            ButtonStyle.VERIFY_ID -> openIdVerificationConfirmation(context)
            ButtonStyle.UPDATE_PLAN -> openUpdatePlan(context, true)
            ButtonStyle.UPDATE_APP -> openAppUpdate(context)
            ButtonStyle.MNP_TIMELINE -> openBookedNumberOrTimeline(context)
            ButtonStyle.BIOMETRY_ID_UPDATE -> openIdUpdateInitiated(context)
            ButtonStyle.UNKNOWN -> { }
        }
    }

    fun openInboxOffers(context: Context) {
        context.startActivity(Intent(context, InboxOffersActivity::class.java))
    }

    /**
     * The full home card state is passed to the activation screen as a single extra, so that
     * screen receives it without reloading it.
     */
    fun openOneCountryCallService(
        context: Context,
        dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        val intent = Intent(context, OneCountryCallServiceActivity::class.java).apply {
            putExtra(
                "DorneTixState",
                dorneTixHomeScreeCardUiState
            )
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun openWelteZa(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, WelteZaActivity::class.java)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * Chooses the screen from the stored number: an initial-reserved number opens the initial
     * details screen; a missing store entry, a missing match, or any other number opens the booked
     * screen. Both extras are sent even when null.
     */
    fun openBookedOrInitialNumberDetails(context: Context, statusDetails: IDUpdateStatusDetails?) {
        val matchingNumberDetails = NumberStore.getSimDetails()
            ?.findMatchingNumberDetails()
        val intent =
            Intent(context, if (matchingNumberDetails != null && matchingNumberDetails.isInitialReserved()) InitialNumberDetailsActivity::class.java else BookedNumberDetailsActivity::class.java)
                .apply {
                    putExtra("EXTRA_NUMBER_DETAILS", matchingNumberDetails)
                    putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", statusDetails)
                }
        context.startActivity(intent)
    }

    fun openUdsIdUpdate(context: Context) {
        context.startActivity(Intent(context, UDSIDUpdateActivity::class.java))
    }

    fun openIdUpdateUnderReview(context: Context) {
        context.startActivity(Intent(context, IdUpdateUnderReviewActivity::class.java))
    }

    fun openUrl(context: Context, url: String) {
        DeepLinkRouter.openUrl(context, url)
    }

    /**
     * The blockDate argument is sent as a Long under EXTRA_UNBLOCK_DATE; its unit is whatever the
     * caller supplies, as no conversion happens here.
     */
    fun openIdUpdateBlocked(context: Context, blockDate: Long) {
        context.startActivity(
            Intent(context, IdUpdateBlockedActivity::class.java).apply {
                putExtra("EXTRA_UNBLOCK_DATE", blockDate)
            }
        )
    }

    /**
     * Builds a three-screen back stack in one step: home as the root of a fresh task, then the
     * profile, then ID update on top. The order of addNextIntent calls is the back order, so back
     * from ID update shows the profile, then home.
     */
    fun openZalveTixBackStack(context: Context) {
        val homeIntent = Intent(context, UDSHomeActivity::class.java)
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val profileIntent = Intent(context, UserProfileActivity2::class.java)
        // Both the extra key and its value are fixed strings; the ID update screen uses them to
        // tell this entry apart from its other entry points.
        val udsIdUpdateIntent = Intent(context, UDSIDUpdateActivity::class.java).apply {
            putExtra(
                "EXTRA_SOURCE_FROM_LOGIN_FOR_ID_UPDATE",
                "EXTRA_UPDATE_FAMILY_ACCOUNT_SCREEN"
            )
        }

        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(homeIntent)
        stackBuilder.addNextIntent(profileIntent)
        stackBuilder.addNextIntent(udsIdUpdateIntent)
        stackBuilder.startActivities()
    }

    /**
     * Reads the ID type from the session user profile at call time, so the value reflects whatever
     * profile is stored when the method runs rather than when the screen was built.
     */
    fun openIdUpdateWithType(context: Context) {
        val idType = SessionManager.getUserProfile().idType
        val intent = Intent(context, IdUpdateInitiatedActivity::class.java).apply {
            putExtra("EXTRA_SELECTED_ID_TYPE", idType)
        }
        context.startActivity(intent)
    }

    fun openAccessibilitySettings(context: Context) {
        // NEW_TASK lets this system settings screen start from any context, including one that is
        // not an Activity.
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openMyNumbers(context: Context) {
        context.startActivity(Intent(context, MyNumbersActivity::class.java))
    }

    /**
     * remainingDays is sent as an Int exactly as given, with no range check here.
     */
    fun openAccountFrozen(context: Context, remainingDays: Int) {
        val intent = Intent(context, AccountFrozenActivity::class.java)
        intent.putExtra("REMAINING_DAYS_TO_TERMINATE", remainingDays)
        context.startActivity(intent)
    }

    fun openSimsLimit(context: Context) {
        val intent = Intent(context, SimsLimitActivity::class.java)
        // Both flags are written explicitly as false, whereas openSimsLimitDirect sends no extras
        // at all and leaves the limit screen to its own defaults.
        intent.putExtra("EXTRA_IS_ID_UPDATE_SCREEN", false)
        intent.putExtra("EXTRA_SKIP_LIMIT_CHECK", false)
        context.startActivity(intent)
    }

    fun openRechargeNow(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, RechargeNowActivity::class.java)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun openVerificationScan(context: Context) {
        // getUserProfile is read once per field; both the account number and the ID type come from
        // the session at call time.
        val accountNumber = SessionManager.getUserProfile().accountNumber
        val idType = SessionManager.getUserProfile().idType
        // Always opens the scan in ID update mode and never in the MNP variant; those two booleans
        // are fixed here and cannot be changed by the caller.
        val intent = Intent(context, VerificationScanActivity::class.java).apply {
            putExtra("EXTRA_ID_TYPE", idType)
            putExtra("intent_is_id_update_mode_key", true)
            putExtra("intent_is_id_update_for_mnp", false)
            putExtra("EXTRA_ACCOUNTS_NUMBERS", accountNumber)
        }
        context.startActivity(intent)
    }

    fun openHelpCenterFeedback(context: Context) {
        context.startActivity(
            Intent(
                context,
                HelpCenterFeedbackActivity::class.java
            )
        )
    }

    /**
     * paymentActionId and serviceIds are forwarded unchanged; the verification purpose chooses
     * which OTP flow the screen runs.
     */
    fun openOtpAuthentication(
        context: Context,
        verificationType: OtpPurpose,
        paymentActionId: Int,
        serviceIds: String,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        val intent = Intent(context, OtpAuthenticationActivity::class.java).apply {
            putExtra("VERIFICATION_TYPE", verificationType)
            putExtra("PAYMENT_ACTION_ID", paymentActionId)
            putExtra("SERVICE_IDS", serviceIds)
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }


    fun openAppUpdate(context: android.content.Context) {
        // When no update address is configured the method returns without any feedback to the
        // user.
        val updateUrl = ConfigStrings.updateAppUrl

        if (updateUrl != null) {
            // If DeepLinkRouter lets an ActivityNotFoundException escape, meaning no app can open
            // the address, a long toast is shown instead of the app crashing. Other exceptions are
            // not caught here.
            try {
                DeepLinkRouter.openUrl(context, updateUrl)
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    "Can't redirect to application update page, please check later on!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun openPausePlan(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, PausePlanActivity::class.java)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * The two trailing flags default to false and true, so most callers pass only the plan type,
     * the renewal date and the remaining days.
     */
    fun openBoosterPurchase(
        context: Context,
        planType: PlanType,
        nextRenewalDate: Date,
        remainingDays: Int,
        fromGreenTickFlow: Boolean = false,
        showUnlimitedBoosterTab: Boolean = true,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    ) {
        val intent = Intent(context, BoosterPurchaseActivity::class.java).apply {
            putExtra("EXTRA_PLAN_TYPE", planType)
            // The Date travels as a Serializable extra, and remainingDays is sent alongside it
            // rather than being computed from the date here.
            putExtra("EXTRA_RENEWAL_DATE", nextRenewalDate)
            putExtra("EXTRA_RENEWAL_REMAINING_DAYS", remainingDays)
            putExtra("EXTRA_SHOW_DID_YOU_KNOW_INFO_IN_CONFIRMATION", fromGreenTickFlow)
            putExtra("EXTRA_SHOULD_SHOW_UNLIMITED_BOOSTER_TAB", showUnlimitedBoosterTab)
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun openPausePlanConfirmation(context: Context, nextPaymentDate: Date) {
        val intent = Intent(context, PausePlanConfirmationActivity::class.java).apply {
            putExtra("EXTRA_NEXT_PAYMENT_DATE", nextPaymentDate)
        }
        context.startActivity(intent)
    }

    fun openPaymentFailed(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, PaymentFailedActivity::class.java)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * Resolves the screen texts here so the booster screen receives ready strings. DATA,
     * VOICE_INTERNATIONAL and VOICE_LOCAL each get their own title and description; any other plan
     * type gets the default title and an empty description.
     */
    fun openBoosterPurchaseUds(
        context: Context,
        planType: PlanType,
        planValidityDays: Int,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        val title = when (planType) {
            PlanType.DATA -> context.getString(R.string.s5_4_1_BoosterScreen_NavBar_Title_Data)
            PlanType.VOICE_INTERNATIONAL -> context.getString(R.string.s5_4_1_BoosterScreen_NavBar_Title_International)
            PlanType.VOICE_LOCAL -> context.getString(R.string.s5_4_1_BoosterScreen_NavBar_Title_Local)
            else -> context.getString(R.string.s5_4_1_BoosterScreen_NavBar_Title_Default)
        }
        val description = when (planType) {
            PlanType.DATA -> context.getString(R.string.s5_4_1_BoosterScreen_Description_Text_Data)
            PlanType.VOICE_INTERNATIONAL -> context.getString(R.string.s5_4_1_BoosterScreen_Description_Text_International)
            PlanType.VOICE_LOCAL -> context.getString(R.string.s5_4_1_BoosterScreen_Description_Text_Local)
            else -> ""
        }
        // planValidityDays fills the format placeholder, so 30 produces the validity-days string
        // for 30 days in the current locale.
        val validityText = context.getString(
            R.string.s5_4_1_BoosterScreen_SpeechBubble_Format_ValidityDays,
            planValidityDays
        )
        // The international communication card is enabled only for VOICE_INTERNATIONAL; every
        // other plan type sends false.
        val shouldShowIntlCommCard = planType == PlanType.VOICE_INTERNATIONAL
        val intent = Intent(context, BoosterPurchaseUdsActivity::class.java).apply {
            // The plan type is sent as its value rather than as the enum, so the receiving screen
            // reads it under that key in that form.
            putExtra("BOOSTER_PLAN_TYPE", planType.value)
            putExtra("BOOSTER_PLAN_NAV_BAR_TITLE", title)
            putExtra("BOOSTER_PLAN_DESCRIPTION", description)
            putExtra("PLAN_VALIDITY_TEXT", validityText)
            putExtra("SHOULD_SHOW_INTL_BOOSTER_COMM_CARD", shouldShowIntlCommCard)
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun openPaymentHistoryDetails(
        context: Context,
        paymentType: PaymentType,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    ) {
        val intent = UDSPaymentHistoryDetailsActivity.createIntent(context, paymentType)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * Needs a non-null launcher because this screen is always opened for a result, with no
     * startActivity fallback.
     */
    fun openTalviRexCancel(context: Context, callback: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val intent = Intent(context, TalviRexCancelActivity::class.java)
        callback.launch(intent)
    }

    /**
     * Opens the sensitive transaction screen and passes the terminated-cancel activity class
     * itself as a Serializable extra instead of starting that activity directly.
     */
    fun openSensitiveTerminationCanceled(context: Context) {
        val intent = Intent(context, SensitiveTransactionActivity::class.java).apply {
            putExtra(
                "intent_sensitive_trans_class_key",
                TerminationCanceledActivity::class.java
            )
        }
        context.startActivity(intent)
    }

    fun openIPhoneDeviceDetails(context: Context, extraDetails: PlanExtraDetails) {
        val intent = Intent(context, IPhoneDeviceDetailsActivity::class.java).apply {
            putExtra("EXTRA_DEVICE_DETAILS", extraDetails)
        }
        context.startActivity(intent)
    }

    fun openTerminationCanceled(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null) {
        val intent = Intent(context, TerminationCanceledActivity::class.java)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /**
     * isIdUpdateFlow defaults to false; the intent is built by the profile screen's own NAVIGATOR,
     * so the extras it carries are defined there.
     */
    fun openProfile(context: Context, isIdUpdateFlow: Boolean = false) {
        val intent = UserProfileActivity2.NAVIGATOR.createIntent(context, isIdUpdateFlow)
        context.startActivity(intent)
    }

    fun openCardVerification(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, CardVerificationActivity::class.java)

        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun openRecharge(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val nextIntent = Intent(context, RechargeActivity::class.java)
        if (launcher != null) launcher.launch(nextIntent) else context.startActivity(nextIntent)
    }

    /**
     * Same target as openCardVerification but accepts a plain ActivityResultLauncher, so callers
     * outside Compose can also get the result back.
     */
    fun openCardVerificationWithResult(context: Context, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(context, CardVerificationActivity::class.java)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            context.startActivity(intent)
        }
    }

    fun openStoreLocatorForRecharge(context: android.content.Context) {
        val intent = Intent(context, StoreLocatorActivity::class.java)
        intent.putExtra("EXTRA_STORE_TYPE", ServiceOrigin.RECHARGE.value)
        context.startActivity(intent)
    }

    fun openChat(context: Context) {
        val intent = Intent(context, ChatRedirectActivity::class.java)
        context.startActivity(intent)
    }

    fun openResearchLabHome(context: Context) {
        context.startActivity(Intent(context, ResearchLabHomeActivity::class.java))
    }

    /**
     * The notification count defaults to 0 when the caller does not supply one.
     */
    fun openContactUs(context: Context, notificationCount: Int = 0) {
        val intent = Intent(context, ContactUsActivity::class.java).apply {
            putExtra("contact_us_notification_count", notificationCount)
        }
        context.startActivity(intent)
    }

    fun openResearchLabInvitation(context: Context) {
        context.startActivity(Intent(context, ResearchLabInvitationActivity::class.java))
    }

    fun openResumePlan(context: Context) {
        context.startActivity(Intent(context, ResumePlanActivity::class.java))
    }

    fun openObteRexDetails(context: android.content.Context, country: Country, countryListType: CountryListType) {
        val intent = UDSObteRexDetailsActivity.createIntent(context, country, countryListType)
        context.startActivity(intent)
    }

    /**
     * Roaming data and minutes purchases share RoamingPurchaseActivity and differ only in the
     * BalanceType extra; selectionType may be null and is put as-is.
     */
    fun openRoamingDataPurchase(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
        selectionType: NeedMoreState?
    ) {
        val navigationIntent = Intent(context, RoamingPurchaseActivity::class.java).apply {
            putExtra("EXTRA_ROAMING_SELECTION_TYPE", BalanceType.DATA)
            putExtra("EXTRA_ROAMING_PURCHASE_TYPE", selectionType)
        }
        if (launcher != null) launcher.launch(navigationIntent) else context.startActivity(navigationIntent)
    }

    /**
     * Each extra is added only when its flag is true, so with the defaults the screen receives no
     * extras. destinationRecharge passes the RechargeNowActivity class as a Serializable extra
     * rather than opening it.
     */
    fun openCreditCardExpiry(
        context: Context,
        fromAction: Boolean = false,
        destinationRecharge: Boolean = false
    ) {
        val intent = Intent(context, CreditCardExpiryActivity::class.java)
        if (fromAction) intent.putExtra("IS_BLOCK_ACTION_MODE", true)
        if (destinationRecharge) intent.putExtra("intent_destination_class_key", RechargeNowActivity::class.java)
        context.startActivity(intent)
    }

    fun openRoamingMinutesPurchase(
        context: android.content.Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
        selectionType: NeedMoreState?
    ) {
        val navigationIntent = Intent(context, RoamingPurchaseActivity::class.java).apply {
            putExtra("EXTRA_ROAMING_SELECTION_TYPE", BalanceType.MINUTES)
            putExtra("EXTRA_ROAMING_PURCHASE_TYPE", selectionType)
        }
        if (launcher != null) launcher.launch(navigationIntent) else context.startActivity(navigationIntent)
    }

    /**
     * Shares SensitiveTransactionActivity with openSensitiveTerminationCanceled but sends only the
     * fingerprint mode flag and no target class.
     */
    fun openSensitiveFingerprint(context: Context, enableMode: Boolean, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        val intent = Intent(context, SensitiveTransactionActivity::class.java).apply {
            putExtra("extra_fingerprint_enable_mode", enableMode)
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun openCreditSharing(context: android.content.Context) {
        context.startActivity(Intent(context, CreditSharingActivity::class.java))
    }

    fun openAddons(context: Context) {
        context.startActivity(Intent(context, AddonsActivity::class.java))
    }

    fun openDataSharing(context: Context) {
        context.startActivity(Intent(context, DataSharingActivity::class.java))
    }

    fun openSettings(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * Only DeliveryType.DELAYED maps to DEVICE_DELAYED; every other delivery type maps to
     * DEVICE_IMMEDIATE, and the reason is sent as its value.
     */
    fun openGetSimNow(context: android.content.Context, deliveryType: DeliveryType) {
        val scanType = if (deliveryType == DeliveryType.DELAYED) SimChangeReason.DEVICE_DELAYED else SimChangeReason.DEVICE_IMMEDIATE
        val intent = Intent(context, GetYourSimNowActivity::class.java).apply {
            putExtra(GetYourSimNowActivity.EXTRA_OPERATION_TYPE, scanType.value)
        }
        context.startActivity(intent)
    }

    fun openSimsLimitDirect(context: android.content.Context) {
        context.startActivity(Intent(context, SimsLimitActivity::class.java))
    }

    /**
     * Unlike openHelpCenterArticle, the slug is handed to the router screen as an extra instead of
     * being resolved through DeepLinkRouter here.
     */
    fun openHelpCenterRouter(context: android.content.Context, screenHelpLinkSlug: String) {
        val intent = Intent(context, HelpCenterRouterActivity::class.java).apply {
            putExtra("EXTRA_SLUG", screenHelpLinkSlug)
        }
        context.startActivity(intent)
    }

    fun openSustainability(context: android.content.Context) {
        context.startActivity(Intent(context, SustainabilityActivity::class.java))
    }
}
