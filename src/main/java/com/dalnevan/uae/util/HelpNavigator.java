/*
 * Routes deep-link screen keys to app screens and holds the helpers those routes share.
 * handleDeepLink turns a key into an Intent or a home-tab route. Some routes first check session,
 * number or credit-card state, and a few load data from the API before opening a screen. The
 * add-SIM route chains four asynchronous calls: account details, then SIM details, then the
 * navigation graph, then the new-SIM flow. The static accountDetailsCallback carries the loading
 * dialog shown by the first call, and each later step dismisses it when that step ends or fails.
 */
package com.dalnevan.uae.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalnevan.common.navigation.model.NavigationRouteDefinition;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.AccountFrozenActivity;
import com.dalnevan.uae.activity.AddonsActivity;
import com.dalnevan.uae.activity.AutoRechargeActivity;
import com.dalnevan.uae.activity.BlacklistedUserActivity;
import com.dalnevan.uae.activity.BlockedAccountActivity;
import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.BoosterPurchaseActivity;
import com.dalnevan.uae.activity.ChangeOptionsActivity;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.ObteRexListActivity;
import com.dalnevan.uae.activity.CreditCardExpiryActivity;
import com.dalnevan.uae.activity.CreditSharingActivity;
import com.dalnevan.uae.activity.GroupsInfoActivity;
import com.dalnevan.uae.activity.GroupsListActivity;
import com.dalnevan.uae.activity.HelpCenterListActivity;
import com.dalnevan.uae.activity.HelpCenterRouterActivity;
import com.dalnevan.uae.activity.InboxActivity;
import com.dalnevan.uae.activity.InitialNumberDetailsActivity;
import com.dalnevan.uae.activity.InternetCallsActivity;
import com.dalnevan.uae.activity.LoyaltyActivity;
import com.dalnevan.uae.activity.LoyaltyHistoryActivity;
import com.dalnevan.uae.activity.MBPlanUpdateActivity;
import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.MyNumbersActivity;
import com.dalnevan.uae.activity.PaymentFailedActivity;
import com.dalnevan.uae.activity.PromotionXActivity;
import com.dalnevan.uae.activity.RechargeNowActivity;
import com.dalnevan.uae.activity.RechargeVoucherActivity;
import com.dalnevan.uae.activity.ResearchLabHomeActivity;
import com.dalnevan.uae.activity.ResearchLabInvitationActivity;
import com.dalnevan.uae.activity.RoamingCountriesSearchActivity;
import com.dalnevan.uae.activity.SettingsActivity;
import com.dalnevan.uae.activity.SustainabilityActivity;
import com.dalnevan.uae.activity.TerminationLandingActivity;
import com.dalnevan.uae.activity.BELMETRAIdRenewSuccessActivity;
import com.dalnevan.uae.activity.BelmeTraErrorActivity;
import com.dalnevan.uae.activity.UpdatePlanActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.activity.VATActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails;
import com.dalnevan.uae.domain.models.navigation.NavigationRoute;
import com.dalnevan.uae.domain.models.navigation.payment.PaymentPreferenceTab;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.GroupsSummaryDetails;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.Preference;
import com.dalnevan.uae.model.Preferences;
import com.dalnevan.uae.model.SIMDetailsResponse;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.ui.chat.ChatInboxActivity;
import com.dalnevan.uae.ui.chat.ChatRedirectActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity;

import app.navigation2.Navigator2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HelpNavigator {

    // Kept so the later steps of the add-SIM flow can dismiss its progress dialog.
    private static VirginCallback<AccountDetails> accountDetailsCallback;

    /**
     * Returns the callback stored by the latest fetchAccountDetails call, or null if that has not
     * run yet; the return type is raw, so callers lose the AccountDetails type argument.
     */
    static VirginCallback getAccountDetailsCallback() {
        return accountDetailsCallback;
    }

    /**
     * Package-private relay inside the add-SIM chain; it passes the loaded SIM details on to the
     * step that fetches the navigation graph.
     */
    static void navigateWithSimDetails(Context context, AccountDetails accountDetails, SIMDetailsResponse simDetails) {
        fetchRouteAndNavigate(context, accountDetails, simDetails);
    }

    /**
     * Package-private relay inside the add-SIM chain, reached from fetchAccountDetails once the
     * account lookup succeeds.
     */
    static void onAccountDetailsLoaded(Context context, AccountDetails details) {
        fetchSimDetails(context, details);
    }

    /**
     * First step of the add-SIM chain. Because the method call binds tighter than the assignment,
     * the static field receives the value returned by showDialogWithTitleAndFlag, and that same
     * value is enqueued, so later steps reach this request's dialog through the field.
     */
    private static void fetchAccountDetails(final Context context) {
        ApiClient2.getMultiSimApi(context).getUnmergedAccounts()
                .enqueue(accountDetailsCallback = new VirginCallback<AccountDetails>() {

                    @Override
                    public void onSuccess(Call<AccountDetails> call, AccountDetails accountDetails, Response response) {
                        // On success the dialog stays open; fetchSimDetails and
                        // fetchRouteAndNavigate dismiss it when they finish.
                        onAccountDetailsLoaded(context, accountDetails);
                    }

                    @Override
                    public void onError(Call<AccountDetails> call, ResponseBody response, @NonNull VirginError virginError) {
                        // Here the callback dismisses its own dialog directly, since the chain
                        // stops at this step.
                        dismissDialog();
                        DialogFactory.errorDialogFor(context, virginError);
                    }

                }.showDialogWithTitleAndFlag(context, R.string._loading, R.string._please_wait, false));
    }

    /**
     * Last network step of the add-SIM chain: it loads the route graph for the add-SIM flow id and
     * then opens the flow.
     */
    private static void fetchRouteAndNavigate(Context context, AccountDetails accountDetails, SIMDetailsResponse simDetails) {
        ApiClient2.getNavigationApi(context).getSignupGraph(ConfigStrings.getAddSimFlowId()).enqueue(new VirginCallback<NavigationRouteDefinition>() {

            @Override
            public void onSuccess(Call<NavigationRouteDefinition> call, NavigationRouteDefinition response2, Response response) {
                try {

                    // The dialog is dismissed first, so it closes even if a later line in this
                    // block throws.
                    accountDetailsCallback.dismissDialog();
                    // The graph is stored under the same add-SIM flow id that was used to request
                    // it, and this happens before the flow is opened.
                    FlowManager.saveNavRouteDefinition(ConfigStrings.getAddSimFlowId(), response2);
                    // Both casts require the context to be an Activity; otherwise the
                    // ClassCastException is caught below and the current screen is not finished.
                    // The last-but-one flag is true when no SIM slots remain, for example a
                    // remaining count of 0 gives true.
                    FlowManager.openNewSimFlow((Activity) context, simDetails.isMobileBroadbandEnabled(), accountDetails.hasRelatedAccounts(), simDetails.getRemainingSIMCount() <= 0, false);
                    ((Activity) context).finish();
                } catch (Exception e) {
                    // Any exception from saving, opening or finishing is only printed; no error
                    // dialog is shown for it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call<NavigationRouteDefinition> call, ResponseBody response, @NonNull VirginError virginError) {
                // Uses the static field rather than this callback, because the visible loading
                // dialog belongs to the account-details request.
                accountDetailsCallback.dismissDialog();
                DialogFactory.errorDialogFor(context, virginError);
            }
        });
    }

    /**
     * Loads the balance summary for the active number, then opens the auto-recharge screen with
     * that summary's auto-recharge details.
     */
    private static void openAutoRecharge(Context context) {
        // With no SIM details stored, the method returns silently and opens nothing.
        if (NumberStore.getSimDetails() == null) {
            return;
        }

        // The request needs both the account number and the mobile number of the stored SIM.
        Call<BalanceDetails> call = ApiClient2.getBalanceApi(context).getBalanceSummary(
                NumberStore.getSimDetails().getAccountNumber(),
                NumberStore.getSimDetails().getMobileNumber().getNumber()
        );

        call.enqueue(new VirginCallback<BalanceDetails>() {

            @Override
            public void onError(Call<BalanceDetails> call, ResponseBody response, VirginError virginError) {
                DialogFactory.errorDialogFor(context, virginError);
            }

            @Override
            public void onSuccess(Call<BalanceDetails> call, BalanceDetails o, Response response) {
                if (o != null) {
                    // Credit-card details from the response are saved to the store before the
                    // screen starts, so the store reflects this response.
                    CreditCardStore.saveCreditCardDetails(o.getCreditCardDetails());
                    Intent intent = new Intent(context, AutoRechargeActivity.class);
                    intent.putExtra("AUTO_RECHARGE_DETAILS", o.getAutoRechargeDetails());
                    context.startActivity(intent);
                } else {
                    // A successful call with an empty body shows a generic server error whose OK
                    // button only dismisses the dialog.
                    DialogFactory.showDialogWithCallback(context, context.getString(R.string.label_error), context.getString(R.string.error_server), context.getString(R.string.btn_ok), DialogFragment::dismiss, true);
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    /**
     * Fetches the groups summary and opens either the groups info screen or the groups list,
     * depending on whether any groups remain after filtering.
     */
    private static void openGroups(Context context) {
        if (NumberStore.getSimDetails() == null) {
            return;
        }

        // The argument 1 is passed as it stands to the groups API.
        Call<GroupsSummaryDetails> call = ApiClient2.getGroupsApi(context).getGroupsSummary(1);
        call.enqueue(new VirginCallback<GroupsSummaryDetails>() {

            @Override
            public void onError(Call<GroupsSummaryDetails> call, ResponseBody response, VirginError virginError) {
                DialogFactory.errorDialogFor(context, virginError);
            }

            @Override
            public void onSuccess(Call<GroupsSummaryDetails> call, GroupsSummaryDetails o, Response response) {
                if (o != null) {
                    // A summary without service details ends the flow silently, with no screen and
                    // no error dialog.
                    if (o.getServiceDetails() == null) {
                        return;
                    }

                    // An empty filtered list opens the info screen; one or more groups opens the
                    // list. Both screens get the whole summary under the same extra key.
                    if (o.filteredGroupsSummary().isEmpty()) {
                        Intent intent = new Intent(context, GroupsInfoActivity.class);
                        intent.putExtra("EXTRA_GROUPS_SUMMARY", o);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GroupsListActivity.class);
                        intent.putExtra("EXTRA_GROUPS_SUMMARY", o);
                        context.startActivity(intent);
                    }
                } else {
                    DialogFactory.showDialogWithCallback(context, context.getString(R.string.label_error), context.getString(R.string.error_server), context.getString(R.string.btn_ok), DialogFragment::dismiss, true);
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    /**
     * Second step of the add-SIM chain; the account details from the first step are carried along
     * to the next step.
     */
    private static void fetchSimDetails(final Context context, final AccountDetails accountDetails) {
        ApiClient2.getMultiSimApi(context).getSimDetails().enqueue(new VirginCallback<SIMDetailsResponse>() {

            @Override
            public void onSuccess(Call<SIMDetailsResponse> call, SIMDetailsResponse response2, Response response) {
                navigateWithSimDetails(context, accountDetails, response2);
            }

            @Override
            public void onError(Call<SIMDetailsResponse> call, ResponseBody response, @NonNull VirginError virginError) {
                // Failure here ends the chain, so the dialog shown by fetchAccountDetails is
                // dismissed through the static field.
                accountDetailsCallback.dismissDialog();
                DialogFactory.errorDialogFor(context, virginError);
            }
        });
    }

    /**
     * Reads the user's preferences for the active number and opens either the research-lab home or
     * the invitation screen, depending on the opt-in value.
     */
    private static void openResearchLab(final Context context) {
        if (NumberStore.getSimDetails() == null) {
            return;
        }

        Call<Preferences> call = ApiClient2.getPreferencesApi(context).getPreferences(NumberStore.getSimDetails().getMobileNumber().getNumber());
        call.enqueue(new VirginCallback<Preferences>() {

            @Override
            public void onError(Call<Preferences> call, ResponseBody response, @NonNull VirginError virginError) {
                DialogFactory.errorDialogFor(context, virginError);
            }

            @Override
            public void onSuccess(Call<Preferences> call, Preferences preferences, Response response) {
                // A null body or an empty preference list opens nothing.
                if (preferences == null || preferences.getPreferences().isEmpty())
                    return;

                // The loop does not stop at the first match: every preference flagged as the
                // research-lab opt-in starts an activity.
                for (Preference preference : preferences.getPreferences()) {
                    if (preference.isResearchLabOptInPreference()) {
                        // A true opt-in value opens the lab home; false opens the invitation.
                        if (preference.getBooleanValue()) {
                            context.startActivity(new Intent(context, ResearchLabHomeActivity.class));
                        } else {
                            context.startActivity(new Intent(context, ResearchLabInvitationActivity.class));
                        }
                    }
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }


    /**
     * Returns true when the key was handled and false for an unknown key or for tab routes whose
     * session check fails, so the caller can fall back. The screen must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    public static boolean handleDeepLink(Context context, String screen) {

        // Blocked and blacklisted accounts are checked before the key is read, so either state
        // opens its own screen for any key and reports it handled. If both are true, blocked wins.
        if (FlowManager.isBlocked()) {
            Intent intent = new Intent(context, BlockedAccountActivity.class);
            intent.putExtra("EXTRA_SHOULD_DISMISS", true);
            context.startActivity(intent);
            return true;
        } else if(FlowManager.isCustomerBlacklisted()) {
            context.startActivity(new Intent(context, BlacklistedUserActivity.class));
            return true;
        }

        switch (screen) {
            case "update_id":
                // When shouldCountLunch is false the welcome screen opens; otherwise the profile
                // opens in ID-update mode.
                if (!SessionManager.shouldCountLunch()) {
                    context.startActivity(new Intent(context, ConsiderationWelcomeActivity.class));
                } else {
                    Intent intent = new Intent(context, UserProfileActivity2.class);
                    intent.putExtra("intent_is_id_update_mode_key", true);
                    context.startActivity(intent);
                }
                break;

            // Both spellings lead to the History tab of the payments route.
            case "payment_history":
            case "payments_history":
                if (SessionManager.shouldCountLunch()) {
                    Navigator2.INSTANCE.openHomeTab(context, new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.History), false,null);
                } else {
                    // Returning false here, instead of breaking, tells the caller nothing was
                    // opened.
                    return false;
                }
                break;

            case "share_data":
                context.startActivity(new Intent(context, DataSharingActivity.class));
                break;

            case "spending_limit":
                if (SessionManager.shouldCountLunch()) {
                    Navigator2.INSTANCE.openHomeTab(context, new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.Preference), false,null);
                } else {
                    return false;
                }
                break;

            case "number_details":
                // With exactly one client number the stored number details open directly, and the
                // screen is chosen by whether the number is initial-reserved. With several
                // numbers, and a logged-in user, the number list opens. If neither holds, no
                // screen opens but the method still returns true.
                if ((NumberStore.getClientNumbers() != null && NumberStore.getClientNumbers().size() == 1)) {
                    NumberDetails details = SessionManager.getNumberDetails();
                    Intent intent = new Intent(context,
                            details.isInitialReserved() ?
                                    InitialNumberDetailsActivity.class :
                                    BookedNumberDetailsActivity.class);
                    intent.putExtra("EXTRA_NUMBER_DETAILS", details);
                    context.startActivity(intent);
                } else if (SessionManager.isLoggedIn() && NumberStore.getClientNumbers() != null && NumberStore.getClientNumbers().size() > 0) {
                    context.startActivity(new Intent(context, MyNumbersActivity.class));
                }
                break;

            case "addons":
                context.startActivity(new Intent(context, AddonsActivity.class));
                break;

            case "country_rates":
                context.startActivity(new Intent(context, ObteRexListActivity.class));
                break;

            case "payment_details":
                // This intent variable stays in scope for every later case label in the switch.
                // Later cases assign it before use, since this initialization only runs for
                // payment_details.
                Intent intent = new Intent(context, PaymentDetailsActivity.class);
                intent.putExtra("CREDIT_CARD_DETAILS", CreditCardStore.getCreditCardDetails());
                context.startActivity(intent);
                break;

            case "groups":
                openGroups(context);
                break;

            case "roaming_data":
                // openRoamingSearch always returns true, so its result can be returned directly.
                return openRoamingSearch(context, PlanType.DATA_ROAMING);

            case "add_sim":
                // Starts the asynchronous add-SIM chain; true is returned before any of its
                // network calls finish.
                fetchAccountDetails(context);
                break;

            case "offers":
                context.startActivity(new Intent(context, InboxActivity.class));
                break;

            case "recharge":
                // A frozen number takes precedence over an expired card. An expired card sends the
                // user to the card-expiry screen in block mode, with the recharge screen's class
                // passed as the destination extra.
                if (NumberStore.isFrozen()) openAccountFrozen(context);
                else if (CreditCardStore.isCreditCardExpired()) {
                    intent = new Intent(context, CreditCardExpiryActivity.class);
                    intent.putExtra("IS_BLOCK_ACTION_MODE", true);
                    intent.putExtra("intent_destination_class_key", RechargeNowActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, RechargeNowActivity.class));
                }
                break;

            case "share_credit":
                context.startActivity(new Intent(context, CreditSharingActivity.class));
                break;

            case "loyalty_history":
                context.startActivity(new Intent(context, LoyaltyHistoryActivity.class));
                break;

            case "recharge_voucher":
                context.startActivity(new Intent(context, RechargeVoucherActivity.class));
                break;

            // Booster keys share one screen and differ only in the plan type passed to it.
            case "data_booster":
                return openBoosterPurchase(context, PlanType.DATA);

            case "update_plan":
                if (!SessionManager.shouldCountLunch()) {
                    context.startActivity(new Intent(context, ConsiderationWelcomeActivity.class));
                } else {
                    // A broadband current product gets the mobile-broadband plan update; any other
                    // product, or none, gets the general update-plan screen with the notification
                    // and progress-mode extras.
                    if (ProductStore.getCurrentProduct() != null && ProductStore.loadCurrentProduct().getProductCategory() == CustomerSegment.BROADBAND) {
                        intent = new Intent(context, MBPlanUpdateActivity.class);
                    } else {
                        intent = new Intent(context, UpdatePlanActivity.class);
                        intent.putExtra("intent_is_notification", true);
                        intent.putExtra("intent_number_details", NumberStore.getActiveNumber());
                        intent.putExtra("extra_router_progress_mode", true);
                    }
                    context.startActivity(intent);
                }
                break;
            case "update_plan_recommended":
                // Matches the non-broadband branch of update_plan and adds the recommended flag;
                // this key skips the shouldCountLunch and broadband checks.
                intent = new Intent(context, UpdatePlanActivity.class);
                intent.putExtra("intent_number_details", NumberStore.getActiveNumber());
                intent.putExtra("intent_is_notification", true);
                intent.putExtra("extra_router_progress_mode", true);
                intent.putExtra("extra_set_recommended", true);
                context.startActivity(intent);
                break;

            case "profile":
                intent = new Intent(context, UserProfileActivity2.class);
                intent.putExtra("isFromDeepLink",true);
                context.startActivity(intent);
                break;

            case "intl_booster":
                return openBoosterPurchase(context, PlanType.VOICE_INTERNATIONAL);

            case "retry_payment":
                context.startActivity(new Intent(context, PaymentFailedActivity.class));
                break;

            case "pause_plan":
                intent = new Intent(context, TerminationLandingActivity.class);
                intent.putExtra("extra_remove_card_termination", true);
                context.startActivity(intent);
                // Returning true here has the same result as the break used by other cases.
                return true;

            case "offer_pause":
                context.startActivity(new Intent(context, TerminationLandingActivity.class));
                break;

            case "belmetra_success":
                Intent iSuccess = new Intent(context, BELMETRAIdRenewSuccessActivity.class);
                context.startActivity(iSuccess);
                break;

            // The failure screen is opened with the general error type.
            case "belmetra_failuer":
                Intent iFailure = new Intent(context, BelmeTraErrorActivity.class);
                iFailure.putExtra("EXTRA_ERROR_TYPE", BelmeTraErrorActivity.BelmeTraErrors.GENERAL);
                context.startActivity(iFailure);
                break;

            case "auto_topup":
                openAutoRecharge(context);
                break;

            case "mgm":
                // When MGM is disabled in the business config, the key falls back to the home
                // screen.
                if (BusinessConfigManager.getInstance().getConfig().isMgmEnabled())
                    context.startActivity(new Intent(context, PromotionXActivity.class));
                else
                    context.startActivity(new Intent(context, UDSHomeActivity.class));
                break;

            case "vat":
                context.startActivity(new Intent(context, VATActivity.class));
                break;

            case "chat":
                context.startActivity(new Intent(context, ChatInboxActivity.class));
                break;

            case "voip":
                // Only a fully logged-in session reaches internet calls; any other session gets
                // the intro screen.
                context.startActivity(SessionManager.isFullyLoggedIn() ?
                        new Intent(context, InternetCallsActivity.class) :
                        new Intent(context, IntroActivity.class));
                break;

            case "research_lab":
                openResearchLab(context);
                break;

            case "my_id":
                intent = new Intent(context, UserProfileActivity2.class);
                intent.putExtra("isFromDeepLink", true);
                intent.putExtra("EXTRA_SELECT_MY_ID", true);
                context.startActivity(intent);
                break;

            case "usage":
                if (SessionManager.shouldCountLunch()) {
                    // The screen name travels in a Bundle to the plans tab, so that tab can pick
                    // the usage view.
                    Bundle extras = new Bundle();
                    extras.putString("EXTRA_DEEPLINK_SCREEN", "usage");
                    Navigator2.INSTANCE.openHomeTab(context, NavigationRoute.PlansNavigationRoute.INSTANCE, false,extras);
                } else
                    return false;
                break;

            case "change_email":
                context.startActivity(new Intent(context, ChangeOptionsActivity.class));
                break;

            case "support_tickets":
                intent = new Intent(context, ChatInboxActivity.class);
                intent.putExtra("EXTRA_HLP_SELECTED", true);
                context.startActivity(intent);
                break;

            case "loyalty":
                context.startActivity(new Intent(context, LoyaltyActivity.class));
                break;

            case "sustainability":
                context.startActivity(new Intent(context, SustainabilityActivity.class));
                break;

            case "home_internet":
                // FLAG_ACTIVITY_SINGLE_TOP makes an existing home activity at the top of the task
                // receive this intent instead of a new instance being created.
                if (SessionManager.shouldCountLunch()) {
                    intent = new Intent(context, UDSHomeActivity.class);
                    intent.putExtra("EXTRA_START_MB_FLOW", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } else return false;
                break;

            case "help_center":
                context.startActivity(new Intent(context, HelpCenterListActivity.class));
                break;

            case "roaming_calls":
                return openRoamingSearch(context, PlanType.VOICE_OUT_ROAMING);

            case "local_booster":
                return openBoosterPurchase(context, PlanType.VOICE_LOCAL);

            case "payments":
                // Opens the same Preference tab as spending_limit.
                if (SessionManager.shouldCountLunch()){
                    Navigator2.INSTANCE.openHomeTab(context, new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.Preference), false,null);
                } else return false;
                break;

            case "failed_recurrent":
                context.startActivity(new Intent(context, ManualPaymentActivity.class));
                break;

            case "roaming":
                // Unlike openRoamingSearch, the expired-card branch here passes no plan type, and
                // the valid-card branch opens the roaming home tab instead of the search screen.
                if (CreditCardStore.isCreditCardExpired()) {
                    intent = new Intent(context, CreditCardExpiryActivity.class);
                    intent.putExtra("IS_BLOCK_ACTION_MODE", true);
                    intent.putExtra("intent_destination_class_key", RoamingCountriesSearchActivity.class);
                    context.startActivity(intent);
                } else {
                    Navigator2.INSTANCE.openHomeTab(context, NavigationRoute.RoamingNavigationRoute.INSTANCE, false,null);
                }
                break;

            case "settings":
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;

            case "underage_renewal":
                intent = new Intent(context, ManualPaymentActivity.class);
                intent.putExtra("extra_underage_manual_payment", true);
                context.startActivity(intent);
                break;

            default:
                return false;
        }

        return true;
    }

    /**
     * The package URI built from this app's package name opens the system details page for this
     * app.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * ACTION_VIEW lets the system choose a handler for the parsed URL. If no app can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.putExtra("branch_force_new_session", true);
        context.startActivity(intent);
    }

    /**
     * Passes the stored blocking-day count together with the block-mode flag to the frozen-account
     * screen.
     */
    public static void openAccountFrozen(Context context) {
        Intent i = new Intent(context, AccountFrozenActivity.class);
        i.putExtra("REMAINING_DAYS_TO_TERMINATE", NumberStore.getBlockingDays());
        i.putExtra("IS_BLOCK_ACTION_MODE", true);
        context.startActivity(i);
    }

    /**
     * Returns true in every case so that handleDeepLink can return it directly. The renewal extras
     * come from PlanCache at call time.
     */
    public static boolean openBoosterPurchase(Context context, PlanType planType) {
        Intent intent = new Intent(context, BoosterPurchaseActivity.class);
        intent.putExtra("EXTRA_PLAN_TYPE", planType);
        intent.putExtra("EXTRA_RENEWAL_DATE", PlanCache.getRenewalDate());
        intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", PlanCache.getNextRenewalInfo().getRenewalRemainingDays());
        context.startActivity(intent);
        return true;
    }

    public static void openChatRedirect(Context context) {
        context.startActivity(new Intent(context, ChatRedirectActivity.class));
    }

    /**
     * The slug is handed to the router screen unchanged under EXTRA_SLUG.
     */
    public static void openHelpCenterSlug(Context context, String slug) {
        Intent intent = new Intent(context, HelpCenterRouterActivity.class);
        intent.putExtra("EXTRA_SLUG", slug);
        context.startActivity(intent);
    }

    /**
     * The plan type goes on whichever intent starts, so after the card-expiry screen the search
     * can still receive it with the destination class.
     */
    private static boolean openRoamingSearch(Context context, PlanType planType) {
        Intent intent;
        if (CreditCardStore.isCreditCardExpired()) {
            intent = new Intent(context, CreditCardExpiryActivity.class);
            intent.putExtra("IS_BLOCK_ACTION_MODE", true);
            intent.putExtra("intent_destination_class_key", RoamingCountriesSearchActivity.class);
            intent.putExtra("EXTRA_PLAN_TYPE", planType);
        } else {
            intent = new Intent(context, RoamingCountriesSearchActivity.class);
            intent.putExtra("EXTRA_PLAN_TYPE", planType);

        }
        context.startActivity(intent);
        return true;
    }

}
