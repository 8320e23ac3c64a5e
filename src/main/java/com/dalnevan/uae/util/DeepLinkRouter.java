/*
 * Turns a route key string into a screen launch. routeByKey first sends blocked or blacklisted
 * accounts to their own screens, then matches the key and does one of three things: starts an
 * activity directly, opens a home tab through AppNavigator, or fires a network request whose
 * success callback picks the screen. The add-SIM path is a three-step chain: unmerged accounts,
 * then SIM details, then the add-SIM navigation graph. The first step opens a loading dialog; each
 * step's error handler and the last step's success handler close it, and the later steps reach it
 * through the shared static accountCallback. Several routes read cached state from NumberStore,
 * CreditCardStore, SessionManager and FeatureFlags, and some public helpers are also called on
 * their own.
 */
package com.dalnevan.uae.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.nav.AppNavigator;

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
import com.dalnevan.uae.activity.ForgetPasswordActivity;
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
import com.dalnevan.uae.activity.UpdatePlanActivity;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.activity.BelmeTraErrorActivity;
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
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.ui.profile.vat.VatActivity;
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All members are static, so nothing is kept per instance; the only shared mutable state is the
 * accountCallback field used by the add-SIM chain.
 */
public class DeepLinkRouter {

    // Holds the loading dialog shown while the add-SIM chain of requests runs
    private static VirginCallback<AccountDetails> accountCallback;


    /**
     * First step of the add-SIM chain. accountCallback is assigned the value returned by
     * showDialogWithTitleAndFlag in the same expression that enqueues the request, after the
     * loading dialog is shown. The later steps dismiss the dialog through that field, so they must
     * run after this one has assigned it. On success, control passes to
     * fetchSimDetailsThenNavigate with the account details.
     */
    private static void fetchAccountThenNavigate(Context context) {
        ApiClient.getMultiSimApi(context).getUnmergedAccounts()
                .enqueue(accountCallback = new VirginCallback<AccountDetails>() {

                    @Override
                    public void onError(Call<AccountDetails> call, ResponseBody responseBody, @NonNull VirginError error) {
                        // Here dismissDialog is called on this callback itself, while the later
                        // steps call it through accountCallback.
                        dismissDialog();
                        DialogUtils.showErrorDialog(context, error);
                    }

                    @Override
                    public void onSuccess(Call<AccountDetails> call, AccountDetails response, Response rawResponse) {
                        // The dialog is not dismissed on success; it stays up until the final step
                        // finishes or one of the later steps fails.
                        fetchSimDetailsThenNavigate(context, response);
                    }
                }.showDialogWithTitleAndFlag(context, R.string._loading, R.string._please_wait, false));
    }


    /**
     * Last step of the add-SIM chain. It fetches the navigation graph for the add-SIM flow id,
     * caches it under that id, starts the flow and finishes the calling screen. context must be an
     * Activity, since both the flow start and the finish call cast it.
     */
    private static void fetchRouteThenOpen(Context context, AccountDetails accountDetails, SIMDetailsResponse simDetailsResponse) {
        ApiClient.getNavigationApi(context).getSignupGraph(ConfigStrings.getAddSimFlowId()).enqueue(new VirginCallback<NavigationRouteDefinition>() {
            @Override
            public void onError(Call<NavigationRouteDefinition> call, ResponseBody responseBody, @NonNull VirginError error) {
                // The dialog is reached through the shared field because this callback did not
                // show a dialog of its own.
                accountCallback.dismissDialog();
                DialogUtils.showErrorDialog(context, error);
            }

            @Override
            public void onSuccess(Call<NavigationRouteDefinition> call, NavigationRouteDefinition response, Response rawResponse) {
                try {
                    // The dialog is dismissed before anything in the block that can throw, so it
                    // closes even if the cast or the flow start fails below.
                    accountCallback.dismissDialog();

                    // The graph is saved under the same flow id used to fetch it, before
                    // startAddSimFlow runs.
                    FeatureFlags2.saveNavigationDefinition(ConfigStrings.getAddSimFlowId(), response);
                    // The third boolean is true when no SIMs remain. A remaining count of 0 (or
                    // any negative value) gives true; a count of 2 gives false. The broadband
                    // status comes from the SIM details response and the related accounts from the
                    // first step's response.
                    FeatureFlags2.startAddSimFlow((Activity) context,simDetailsResponse.isMobileBroadbandEnabled(),accountDetails.getRelatedAccounts(),simDetailsResponse.getRemainingSIMCount()<=0, false);

                    ((Activity) context).finish();
                } catch (Exception e) {
                    // Any failure in the block, including a ClassCastException when context is not
                    // an Activity, is only printed. The user sees the dialog close and no new
                    // screen.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Loads the balance summary for the cached SIM's account and mobile number, then opens the
     * auto-recharge screen with the returned auto-recharge details. If NumberStore has no SIM
     * details it returns at once with no dialog and no message, yet routeByKey still reports
     * "auto_topup" as handled.
     */
    private static void fetchBalanceThenOpenAutoRecharge(Context context) {
        if (NumberStore.getSimDetails() == null) return;
        ApiClient.getBalanceApi(context).getBalanceSummary(NumberStore.getSimDetails().getAccountNumber(), NumberStore.getSimDetails().getMobileNumber2().getNumber()).enqueue(new VirginCallback<BalanceDetails>() {

            @Override
            public void onError(Call<BalanceDetails> call, ResponseBody responseBody, VirginError error) {
                DialogUtils.showErrorDialog(context, error);
            }

            @Override
            public void onSuccess(Call<BalanceDetails> call, BalanceDetails response, Response rawResponse) {
                if (response != null) {
                    // Credit card details from this same response are stored in CreditCardStore
                    // before AutoRechargeActivity is launched, so the store reflects this response
                    // from then on.
                    CreditCardStore.saveCreditCardDetails(response.getCreditCardDetails());
                    Intent intent = new Intent(context, AutoRechargeActivity.class);
                    intent.putExtra("AUTO_RECHARGE_DETAILS", response.getAutoRechargeDetails());
                    context.startActivity(intent);
                } else {
                    // A successful call with a null body is treated as a server error. It shows a
                    // generic error dialog whose OK button only dismisses it.
                    DialogUtils.showConfirmationDialog(context, context.getString(R.string.label_error), context.getString(R.string.error_server), context.getString(R.string.btn_ok), DialogFragment::dismiss);
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    /**
     * Fetches the groups summary and chooses the groups screen from it. Like the other fetch
     * helpers, it does nothing when NumberStore has no SIM details, and it shows a loading dialog
     * through showDialogWithTitle.
     */
    private static void openGroups(Context context) {
        if (NumberStore.getSimDetails() == null) return;
        ApiClient.getGroupsApi(context).getGroupsSummary(1).enqueue(new VirginCallback<GroupsSummaryDetails>() {
            @Override
            public void onError(Call<GroupsSummaryDetails> call, ResponseBody responseBody, VirginError error) {
                DialogUtils.showErrorDialog(context, error);
            }

            @Override
            public void onSuccess(Call<GroupsSummaryDetails> call, GroupsSummaryDetails response, Response rawResponse) {
                if (response != null) {
                    // When service details are missing, no screen opens and no error is shown.
                    if (response.getServiceDetails() != null) {
                        // An empty filtered summary sends the user to the info screen, and any
                        // remaining group sends them to the list. Both screens receive the whole
                        // response under the same extra key, not the filtered result.
                        if (response.filteredGroupsSummary().isEmpty()) {
                            Intent intent = new Intent(context, GroupsInfoActivity.class);
                            intent.putExtra("EXTRA_GROUPS_SUMMARY", response);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, GroupsListActivity.class);
                            intent.putExtra("EXTRA_GROUPS_SUMMARY", response);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    DialogUtils.showConfirmationDialog(context, context.getString(R.string.label_error), context.getString(R.string.error_server), context.getString(R.string.btn_ok), DialogFragment::dismiss);
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    /**
     * Middle step of the add-SIM chain. It loads SIM details and hands them, together with the
     * account details from the first step, to fetchRouteThenOpen. It shows no dialog of its own;
     * the one opened in fetchAccountThenNavigate stays up.
     */
    private static void fetchSimDetailsThenNavigate(Context context, AccountDetails accountDetails) {
        ApiClient.getMultiSimApi(context).getSimDetails().enqueue(new VirginCallback<SIMDetailsResponse>() {
            @Override
            public void onError(Call<SIMDetailsResponse> call, ResponseBody responseBody, @NonNull VirginError error) {
                // A failure here ends the chain, so the shared dialog is closed before the error
                // dialog is shown.
                accountCallback.dismissDialog();
                DialogUtils.showErrorDialog(context, error);
            }

            @Override
            public void onSuccess(Call<SIMDetailsResponse> call, SIMDetailsResponse response, Response rawResponse) {
                fetchRouteThenOpen(context, accountDetails, response);
            }
        });
    }

    /**
     * Reads the user's preferences for the cached mobile number. If the research-lab opt-in
     * preference is true, it opens the research-lab home screen; if false, it opens the invitation
     * screen.
     */
    private static void openResearchLab(Context context) {
        if (NumberStore.getSimDetails() == null) return;
        ApiClient.getPreferencesApi(context).getPreferences(NumberStore.getSimDetails().getMobileNumber2().getNumber()).enqueue(new VirginCallback<Preferences>() {
            @Override
            public void onError(Call<Preferences> call, ResponseBody responseBody, @NonNull VirginError error) {
                DialogUtils.showErrorDialog(context, error);
            }

            @Override
            public void onSuccess(Call<Preferences> call, Preferences response, Response rawResponse) {
                // A null response or an empty preference list opens nothing and shows no error.
                if (response != null && !response.getPreferences().isEmpty()) {
                    // If no research-lab opt-in preference is present in the list, nothing opens.
                    for (Preference preference : response.getPreferences()) {
                        if (preference.isResearchLabOptInPreference()) {
                            if (preference.getBooleanValue()) {
                                context.startActivity(new Intent(context, ResearchLabHomeActivity.class));
                            } else {
                                context.startActivity(new Intent(context, ResearchLabInvitationActivity.class));
                            }
                        }
                    }
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    /**
     * Launches the screen for routeKey and returns true when the key was handled, or false when
     * the key is unknown or its gate fails. Handled includes starting an asynchronous request
     * whose outcome may still be an error dialog. Some keys also return true when no screen opens.
     * routeKey must be non-null, since switching on a null String throws NullPointerException.
     */
    public static boolean routeByKey(Context context, String routeKey) {
        // The blocked and blacklisted checks run before the key is read, so any key, even an
        // unknown one, returns true and lands on the blocked or blacklisted screen. Blocked wins
        // when both hold.
        if (FeatureFlags2.isAccountBlocked()) {
            Intent intent = new Intent(context, BlockedAccountActivity.class);
            intent.putExtra("EXTRA_SHOULD_DISMISS", true);
            context.startActivity(intent);
            return true;
        } else if (FeatureFlags2.isBlacklisted()) {
            context.startActivity(new Intent(context, BlacklistedUserActivity.class));
            return true;
        }

        switch (routeKey) {
            // Gated keys like this one break out to the final return false when
            // SessionManager.shouldCountLunch() is false, which tells the caller the key was not
            // handled.
            case "home_internet":
                if (SessionManager.shouldCountLunch()) {
                    Intent intent = new Intent(context, UDSHomeActivity.class);
                    intent.putExtra("EXTRA_START_MB_FLOW", true);
                    // With FLAG_ACTIVITY_SINGLE_TOP, a UDSHomeActivity already at the top of the
                    // task is reused instead of stacked again, and that instance receives the
                    // intent through onNewIntent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                    return true;
                }
                break;

            case "usage":
                if (SessionManager.shouldCountLunch()) {
                    // The bundle names the sub-screen for the target tab. "usage" opens the plans
                    // tab with the boolean false, while "devices" below opens the home tab with it
                    // true.
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_DEEPLINK_SCREEN", "usage");
                    AppNavigator.INSTANCE.openHomeTab(context, NavigationRoute.PlansNavigationRoute.INSTANCE, false, bundle);
                    return true;
                }
                break;
            case "devices":
                if (SessionManager.shouldCountLunch()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_DEEPLINK_SCREEN", "devices");
                    AppNavigator.INSTANCE.openHomeTab(context, NavigationRoute.HomeNavigationRoute.INSTANCE, true, bundle);
                    return true;
                }
                break;
            case "recharge":
                // A frozen account takes precedence over the card check. An expired card then
                // sends the user to the card-expiry screen in block-action mode, with
                // RechargeNowActivity passed as the destination class instead of opening recharge
                // directly.
                if (NumberStore.isFrozen()) {
                    openAccountFrozen(context);
                    return true;
                } else {
                    if (CreditCardStore.isCreditCardExpired()) {
                        Intent intent = new Intent(context, CreditCardExpiryActivity.class);
                        intent.putExtra("IS_BLOCK_ACTION_MODE", true);
                        intent.putExtra("intent_destination_class_key", RechargeNowActivity.class);
                        context.startActivity(intent);
                        return true;
                    }
                    context.startActivity(new Intent(context, RechargeNowActivity.class));
                    return true;
                }
            case "offers":
                context.startActivity(new Intent(context, InboxActivity.class));
                return true;

            case "addons":
                context.startActivity(new Intent(context, AddonsActivity.class));
                return true;

            case "update_plan":
                if (SessionManager.shouldCountLunch()) {
                    Intent intent;
                    // Only the broadband customer segment picks MBPlanUpdateActivity. Other
                    // segments get UpdatePlanActivity with the session's number details plus the
                    // notification and progress flags.
                    if (FeatureFlags.getCurrentPlan() != null && FeatureFlags.getPlanDetails().getCustomerSegment() == CustomerSegment.BROADBAND) {
                        intent = new Intent(context, MBPlanUpdateActivity.class);
                    } else {
                        intent = new Intent(context, UpdatePlanActivity.class);
                        intent.putExtra("intent_is_notification", true);
                        intent.putExtra("intent_number_details", SessionManager.getNumberDetails());
                        intent.putExtra("extra_router_progress_mode", true);
                    }
                    context.startActivity(intent);
                    return true;
                } else {
                    // When the gate fails, this key still returns true, unlike the gated keys
                    // above, and opens ConsiderationWelcomeActivity instead.
                    context.startActivity(new Intent(context, ConsiderationWelcomeActivity.class));
                    return true;
                }
            case "update_plan_recommended":
                // Unlike "update_plan", this key has no gate and no broadband branch; it adds the
                // recommended flag on top of the same extras.
                Intent intent = new Intent(context, UpdatePlanActivity.class);
                intent.putExtra("intent_number_details", SessionManager.getNumberDetails());
                intent.putExtra("intent_is_notification", true);
                intent.putExtra("extra_router_progress_mode", true);
                intent.putExtra("extra_set_recommended", true);
                context.startActivity(intent);
                return true;

            case "profile":
                context.startActivity(new Intent(context, UserProfileActivity2.class));
                return true;

            case "update_id":
                // Uses the same gate as "update_plan": a passing check opens the profile, a
                // failing one the welcome screen.
                context.startActivity(SessionManager.shouldCountLunch() ? new Intent(context, UserProfileActivity2.class) : new Intent(context, ConsiderationWelcomeActivity.class));
                return true;

            case "number_details": {
                // With exactly one client number, the active number opens directly: on the
                // initial-number screen if it is initially reserved, otherwise on the
                // booked-number screen. With three numbers and a logged-in session,
                // MyNumbersActivity opens instead.
                if (NumberStore.getClientNumbers() != null) {
                    int size = NumberStore.getClientNumbers().size();
                    if (size == 1) {
                        NumberDetails numberDetails = NumberStore.getActiveNumber();
                        Intent numberIntent = new Intent(context, numberDetails.isInitialReserved() ? InitialNumberDetailsActivity.class : BookedNumberDetailsActivity.class);
                        numberIntent.putExtra("EXTRA_NUMBER_DETAILS", numberDetails);
                        context.startActivity(numberIntent);
                        return true;
                    }
                }
                if (SessionManager.isLoggedIn() && NumberStore.getClientNumbers() != null && NumberStore.getClientNumbers().size() > 0) {
                    context.startActivity(new Intent(context, MyNumbersActivity.class));
                }
                // True is returned even when no screen opened, for example when the client number
                // list is null or the session is not logged in.
                return true;
            }

            case "my_id":
                Intent intent1 = new Intent(context, UserProfileActivity2.class);
                intent1.putExtra("Select_My_ID_Tab", true);
                context.startActivity(intent1);
                return true;
            case "underage_renewal":
                Intent intent2 = new Intent(context, ManualPaymentActivity.class);
                intent2.putExtra("extra_underage_manual_payment", true);
                context.startActivity(intent2);
                return true;
            case "help_center":
                context.startActivity(new Intent(context, HelpCenterListActivity.class));
                return true;

            case "chat":
                context.startActivity(new Intent(context, ChatInboxActivity.class));
                return true;

            case "support_tickets": {
                Intent ticketsIntent = new Intent(context, ChatInboxActivity.class);
                ticketsIntent.putExtra("EXTRA_HLP_SELECTED", true);
                context.startActivity(ticketsIntent);
                return true;
            }

            case "add_sim":
                // Returns true as soon as the first request is queued; failures anywhere in the
                // chain surface later as error dialogs.
                fetchAccountThenNavigate(context);
                return true;

            case "local_booster":
                // The three booster keys differ only in plan type, and openBoosterPurchase always
                // returns true.
                return openBoosterPurchase(context, PlanType.VOICE_LOCAL);

            case "data_booster":
                return openBoosterPurchase(context, PlanType.DATA);

            case "roaming":
                // An expired card blocks roaming the same way as recharge, with
                // RoamingCountriesSearchActivity as the destination but no plan type. Otherwise
                // the roaming home tab opens with no bundle.
                if (CreditCardStore.isCreditCardExpired()) {
                    Intent roPayExpiryIntent = new Intent(context, CreditCardExpiryActivity.class);
                    roPayExpiryIntent.putExtra("IS_BLOCK_ACTION_MODE", true);
                    roPayExpiryIntent.putExtra("intent_destination_class_key", RoamingCountriesSearchActivity.class);
                    context.startActivity(roPayExpiryIntent);
                    return true;
                } else {
                    AppNavigator.INSTANCE.openHomeTab(context, NavigationRoute.RoamingNavigationRoute.INSTANCE, false, null);
                    return true;
                }
            case "intl_booster":
                return openBoosterPurchase(context, PlanType.VOICE_INTERNATIONAL);

            case "roaming_calls":
                // Both roaming sub-keys go through openRoamingCountries, which adds the plan type
                // in both of its branches.
                return openRoamingCountries(context, PlanType.VOICE_OUT_ROAMING);

            case "roaming_data":
                return openRoamingCountries(context, PlanType.DATA_ROAMING);

            case "country_rates":
                context.startActivity(new Intent(context, ObteRexListActivity.class));
                return true;

            // Two spellings of the key share one branch and one gate.
            case "payment_history":
            case "payments_history":
                if (SessionManager.shouldCountLunch()) {
                    AppNavigator.INSTANCE.openHomeTab(context, new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.History), false, null);
                    return true;
                }
                return false;
            case "spending_limit":
                if (SessionManager.shouldCountLunch()) {
                    // This key and "payments" below open the same Preference tab under the same
                    // gate, and both return false when it fails.
                    AppNavigator.INSTANCE.openHomeTab(context, new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.Preference), false, null);
                    return true;
                }
                return false;
            case "payment_details":
                Intent payIntent = new Intent(context, PaymentDetailsActivity.class);
                // Card details are read from CreditCardStore at launch time, so the screen gets
                // whatever the store last held, such as what the auto-top-up route saved.
                payIntent.putExtra("CREDIT_CARD_DETAILS", CreditCardStore.getCreditCardDetails());
                context.startActivity(payIntent);
                return true;

            case "loyalty":
                context.startActivity(new Intent(context, LoyaltyActivity.class));
                return true;
            case "loyalty_history":
                context.startActivity(new Intent(context, LoyaltyHistoryActivity.class));
                return true;

            case "recharge_voucher":
                context.startActivity(new Intent(context, RechargeVoucherActivity.class));
                return true;

            case "settings":
                context.startActivity(new Intent(context, SettingsActivity.class));
                return true;

            case "change_email":
                context.startActivity(new Intent(context, ChangeOptionsActivity.class));
                return true;
            case "vat":
                context.startActivity(new Intent(context, VatActivity.class));
                return true;
            case "share_credit":
                context.startActivity(new Intent(context, CreditSharingActivity.class));
                return true;

            case "share_data":
                context.startActivity(new Intent(context, DataSharingActivity.class));
                return true;
            case "failed_recurrent":
                context.startActivity(new Intent(context, ManualPaymentActivity.class));
                return true;

            case "retry_payment":
                context.startActivity(new Intent(context, PaymentFailedActivity.class));
                return true;
            case "pause_plan":
                // Both pause keys open TerminationLandingActivity; only "pause_plan" adds the
                // extra_remove_card_termination flag.
                Intent pauseIntent = new Intent(context, TerminationLandingActivity.class);
                pauseIntent.putExtra("extra_remove_card_termination", true);
                context.startActivity(pauseIntent);
                return true;
            case "offer_pause":
                context.startActivity(new Intent(context, TerminationLandingActivity.class));
                return true;

            case "auto_topup":
                fetchBalanceThenOpenAutoRecharge(context);
                return true;

            case "mgm":
                // The business config flag chooses between the promotion screen and the home
                // screen; either way the key counts as handled.
                if (BusinessConfigManager.getInstance().getConfig().isMgmEnabled())
                    context.startActivity(new Intent(context, PromotionXActivity.class));
                else context.startActivity(new Intent(context, UDSHomeActivity.class));
                return true;
            case "groups":
                openGroups(context);
                return true;

            //VoIP
            case "voip":
                // This gate uses isFullyLoggedIn rather than shouldCountLunch; without a full
                // login the intro screen opens.
                context.startActivity(SessionManager.isFullyLoggedIn() ? new Intent(context, InternetCallsActivity.class) : new Intent(context, IntroActivity.class));
                return true;

            case "sustainability":
                context.startActivity(new Intent(context, SustainabilityActivity.class));
                return true;

            case "payments":
                if (SessionManager.shouldCountLunch()) {
                    AppNavigator.INSTANCE.openHomeTab(context, new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.Preference), false, null);
                    return true;
                }
                return false;
            case "belmetra_success":
                Intent belmeTraSuccessIntent = new Intent(context, BELMETRAIdRenewSuccessActivity.class);
                context.startActivity(belmeTraSuccessIntent);
                return true;
            case "belmetra_failuer":
                Intent belmeTraFailureIntent = new Intent(context, BelmeTraErrorActivity.class);
                // The failure key always reports the GENERAL error type.
                belmeTraFailureIntent.putExtra("EXTRA_ERROR_TYPE", BelmeTraErrorActivity.BelmeTraErrors.GENERAL);
                context.startActivity(belmeTraFailureIntent);
                return true;
            case "research_lab":

                openResearchLab(context);
                return true;

            // Unknown keys return false so the caller can fall back to other handling.
            default:
                return false;

        }
        // Reached only by the gated cases that break out of the switch when their check fails.
        return false;
    }

    /**
     * Opens the system app-details settings page for this app. Uri.fromParts builds a URI of the
     * form package:<package name>, which that settings action expects as data.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; if none can, startActivity throws
     * ActivityNotFoundException. A boolean force-new-session extra is attached for the receiving
     * side.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.putExtra("branch_force_new_session", true);
        context.startActivity(intent);
    }

    /**
     * Passes the blocking-day count from NumberStore together with the block-action flag. It is
     * used by the "recharge" key when the number is frozen, and can also be called on its own.
     */
    public static void openAccountFrozen(Context context) {
        Intent intent = new Intent(context, AccountFrozenActivity.class);
        intent.putExtra("REMAINING_DAYS_TO_TERMINATE", NumberStore.getBlockingDays());
        intent.putExtra("IS_BLOCK_ACTION_MODE", true);
        context.startActivity(intent);
    }

    /**
     * Passes the plan type plus the next renewal date and the remaining renewal days from
     * RenewalUtils. It always returns true so switch cases can return its result directly.
     */
    public static boolean openBoosterPurchase(Context context, PlanType planType) {
        Intent intent = new Intent(context, BoosterPurchaseActivity.class);
        intent.putExtra("EXTRA_PLAN_TYPE", planType);
        intent.putExtra("EXTRA_RENEWAL_DATE", RenewalUtils.getNextRenewalDate());
        intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", RenewalUtils.getNextRenewalInfo().getRenewalRemainingDays());
        context.startActivity(intent);
        return true;
    }

    public static void openChatRedirect(Context context) {
        context.startActivity(new Intent(context, ChatRedirectActivity.class));
    }

    /**
     * The slug is passed unchanged for HelpCenterRouterActivity to resolve.
     */
    public static void openHelpCenterArticle(Context context, String slug) {
        Intent intent = new Intent(context, HelpCenterRouterActivity.class);
        intent.putExtra("EXTRA_SLUG", slug);
        context.startActivity(intent);
    }

    /**
     * Requires a loaded user profile in UserSession, because its email is read here and sent to
     * the forgot-password screen along with the fixed login-type value.
     */
    public static void openForgotPassword(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("intent_is_primary_login_type_key", 4523);
        intent.putExtra("intent_user_email_key", UserSession.getUserProfile().getEmail());
        context.startActivity(intent);
    }

    /**
     * Unlike the plain "roaming" key, both branches here carry the plan type. The card-expiry
     * intent carries it alongside the destination class, and the direct intent carries it alone;
     * either way the method returns true.
     */
    private static boolean openRoamingCountries(Context context, PlanType planType) {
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
