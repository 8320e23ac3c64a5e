/*
 * Turns the navigation engine's abstract flow nodes into Android screens. navigateToNode starts
 * one of two router activities with extras that describe the step, and createFragmentForNode later
 * maps the same step id to the fragment that router hosts. Step ids are compared
 * case-insensitively against fixed strings, and layoutForStep and colorForStep pick each step's
 * layout and status bar colour the same way. Back presses on a few end nodes are intercepted so
 * that a reserved or temporary number can be released through the number service before going
 * back, with the flow session's parameters reset afterwards. Shared state lives in the app-wide
 * flow session parameter map, in the number and product stores, and in the last fragment created,
 * which hosts the back popups.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnevan.common.navigation.model.NavigationUINode;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.AddSIMVerificationFragment;
import com.dalnevan.uae.fragment.AddSIMVerificationMismatchFragment;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.DeliveryConfirmedFragment;
import com.dalnevan.uae.fragment.ESIMActivationConfirmationFragment;
import com.dalnevan.uae.fragment.GetYourSimNowFragment;
import com.dalnevan.uae.fragment.MBCoverageFragment;
import com.dalnevan.uae.fragment.MBCoveragePrimingFragment;
import com.dalnevan.uae.fragment.MBPrimingFragment;
import com.dalnevan.uae.fragment.MBPromotedBundleSelectionFragment;
import com.dalnevan.uae.fragment.MergeAccountsConfirmationFragment;
import com.dalnevan.uae.fragment.MergeAccountsFragment;
import com.dalnevan.uae.fragment.MergeAccountsLandingFragment;
import com.dalnevan.uae.fragment.NumberBookingAssistedFragment;
import com.dalnevan.uae.fragment.NumberBookingCongratulationFragment;
import com.dalnevan.uae.fragment.NumberBookingDeviceSelectionCrossroadsFragment;
import com.dalnevan.uae.fragment.NumberBookingFamilyPlanOfferFragment;
import com.dalnevan.uae.fragment.NumberBookingFragment;
import com.dalnevan.uae.fragment.NumberBookingLoginFragment;
import com.dalnevan.uae.fragment.NumberBookingRandomNumberFragment;
import com.dalnevan.uae.fragment.NumberBookingScanIDFragment;
import com.dalnevan.uae.fragment.NumberBookingScanIDResultsFragment;
import com.dalnevan.uae.fragment.NumberBookingSetPasswordFragment;
import com.dalnevan.uae.fragment.NumberBookingVIPConfirmationFragment;
import com.dalnevan.uae.fragment.SIMActivationSuccessFragment;
import com.dalnevan.uae.fragment.SignUpActivationLandingFragment;
import com.dalnevan.uae.fragment.SignUpActivationTypeSelectionFragment;
import com.dalnevan.uae.fragment.SignUpIDScanResultsFragment;
import com.dalnevan.uae.fragment.SignUpIDTypeSelectionFragment;
import com.dalnevan.uae.fragment.SignUpSIMActivationFailedNotFoundFragment;
import com.dalnevan.uae.fragment.SignUpSIMActivationFailedSIMCapFragment;
import com.dalnevan.uae.fragment.SignUpSIMActivationFailedTechnicalFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationExpiredFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationNFCMismatch;
import com.dalnevan.uae.fragment.SignUpVideoVerificationNFCNotSupportedFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationNFCReaderFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultFailedFraudFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultFailedSuspicionFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultFailedTechnicalFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultSuccessFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationStartFragment;
import com.dalnevan.uae.fragment.SignupTypeFragment;
import com.dalnevan.uae.fragment.StoreLocatorFragment;
import com.dalnevan.uae.fragment.BELMETRAEsimInitiationFragment;
import com.dalnevan.uae.fragment.BELMETRAEsimTypeFragment;
import com.dalnevan.uae.fragment.BELMETRASignatureCaptureFragment;
import com.dalnevan.uae.fragment.BELMETRAVerificationFragment;
import com.dalnevan.uae.fragment.BelmeTraDetailsConfirmationFragment;
import com.dalnevan.uae.fragment.BelmeTraIntroductionFragment;
import com.dalnevan.uae.fragment.BelmeTraWaitingFragment;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.ProductResponse;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.model.enums.FeedbackSurvey;
import com.dalnevan.uae.model.enums.ActivationRequestType;
import com.dalnevan.uae.ui.esim.MoveToESimConfirmationFragment;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.mb.checkout.MBCheckoutFragment;
import com.dalnevan.uae.ui.mb.plan_selection.MBPlanSelectionFragment;
import com.dalnevan.uae.ui.mnp.NumberBookingTransferChecklistFragment;
import com.dalnevan.uae.ui.mnp.NumberBookingTransferConfirmationFragment;
import com.dalnevan.uae.ui.mnp.NumberBookingTransferFormFragment;
import com.dalnevan.uae.ui.moi.MoiIdTypeFragment;
import com.dalnevan.uae.ui.moi.document.MoiDocumentScanFragment;
import com.dalnevan.uae.ui.moi.face.MoiFaceScanFragment;
import com.dalnevan.uae.ui.tourist_plans.TouristPlansListFragment;
import com.dalnevan.uae.ui.moi.result.MoiScanResultFragment;
import com.dalnevan.uae.ui.number_booking.new_sim.NumberBookingNewSimNameFragment;
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberBookingConfirmationFragment;
import com.dalnevan.uae.ui.number_booking.phone_selection.NumberBookingPhoneDeviceSelectionFragment;
import com.dalnevan.uae.ui.number_booking.plan_selection.NumberBookingPlanSelectionFragmentV3;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.FlowManager;

import java.util.HashMap;

import flow.FlowFlagHelper;

import app.navigation.NavigationFlow;
import navigation.BackNavigationCallback;
import navigation.NavigationHandler;
import navigation.ProductCallback;

import okhttp3.ResponseBody;

import presentation.PresentationMode;

import retrofit2.Call;
import retrofit2.Response;


/**
 * Implements the navigation engine's handler callbacks. One instance keeps the dialogShown flag
 * and the last created fragment between calls, so the back popups depend on createFragmentForNode
 * having already run for the current step.
 */
public class NavigationHelper implements NavigationHandler
{
    /**
     * Set when the number-release back popup is brought up and cleared by either of its buttons,
     * so repeated back presses while it is open do not stack a second dialog. While it is true,
     * showBackPopup does nothing at all for a reserved number.
     */
    private boolean dialogShown;
    /**
     * Last fragment returned by createFragmentForNode; its child fragment manager hosts both back
     * popups. A step id that is not recognised leaves it pointing at the previous fragment.
     */
    Fragment currentFragment = null;


    /**
     * Releases the given number on the server. Only on success does it clear the locally kept
     * reservation and the selection flags and then hand control to backCallback. Nothing runs
     * unless both the details and their mobile number are present.
     */
    private void updateAccountNumber(Context context, NumberDetails numberDetails, BackNavigationCallback backCallback)
    {
        if (numberDetails != null && numberDetails.getMobileNumber() != null)
        {
            // The account number may be absent from the session params, in which case null is sent
            // as the account argument.
            String account_number = (String) VirginApp.getFlowSession().getParams().get("account_number");
            // The number goes out in its short form with spacing removed. showDialogWithTitle is
            // chained onto the callback and its result is what enqueue receives, so the call
            // carries the updating and please wait titles.
            ApiClient2.createNumberService(context).releaseNumber(numberDetails.getMobileNumber().getShortNumberWithoutSpacing(), account_number).enqueue(new VirginCallback<Void>()
            {
                @Override
                public void onSuccess(Call<Void> call, Void model, Response response)
                {
                    // The stored list of numbers is pruned only for logged-in users; the initial
                    // reservation on the next line is cleared in every case.
                    if (SessionManager.isLoggedIn())
                    {
                        NumberStore.removeNumber(numberDetails);
                    }
                    NumberStore.setInitialReservedNumber(null);
                    // Resets the VIP, number and plan flags and the product id so the earlier
                    // booking steps start again with nothing selected; the three vanity keys are
                    // removed from the map rather than set to null.
                    VirginApp.getFlowSession().getParams().put("has_vip", false);
                    VirginApp.getFlowSession().getParams().put("is_number_selected", false);
                    VirginApp.getFlowSession().getParams().put("is_plan_selected", false);
                    VirginApp.getFlowSession().getParams().put("product_id", null);
                    VirginApp.getFlowSession().getParams().remove("DATA_NUMBER_WITH_VANITY");
                    VirginApp.getFlowSession().getParams().remove("DATA_VANITY_PLAN");
                    VirginApp.getFlowSession().getParams().remove("DATA_VANITY_PRODUCT");

                    // Navigation back happens only after the state above is reset, so the step the
                    // user returns to reads the cleared values.
                    backCallback.goBack(context);
                }

                @Override
                public void onError(Call<Void> call, ResponseBody rawBody, VirginError error)
                {
                    // On failure only an error dialog is shown. backCallback is not called, so the
                    // user stays on the current step and the local reservation is untouched.
                    DialogFactory.errorDialogFor(context, error);
                }
            }.showDialogWithTitle(context, R.string._updating, R.string._please_wait));
        }
    }

    /**
     * Picks the router layout for a non-modal step by exact, case-insensitive id match, checked in
     * order: ui_thanks, then ui_get_sim, then the red-toolbar group, then the no-toolbar group,
     * falling back to the plain router layout. For example "UI_MERGE_SUCCESS" matches only the
     * no-toolbar group, while "ui_login" matches nothing and gets activity_router_step.
     * Whole-string comparison keeps "ui_merge" and "ui_merge_success" apart.
     */
    private int layoutForStep(String name)
    {
        if (name.equalsIgnoreCase("ui_thanks"))
        {
            return R.layout.activity_router_step_light;
        }

        if (name.equalsIgnoreCase("ui_get_sim"))
        {
            return R.layout.activity_router_step_centered_toolbar_title;
        }

        // Steps shown under a red toolbar. An id added here also needs a branch in
        // createFragmentForNode to get a screen, and an entry in colorForStep if its status bar
        // should be red as well.
        if (name.equalsIgnoreCase("ui_add_sim")
                || name.equalsIgnoreCase("ui_signup_type")
                || name.equalsIgnoreCase("ui_number_options")
                || name.equalsIgnoreCase("ui_customize_plan")
                || name.equalsIgnoreCase("ui_vip_confirmation")
                || name.equalsIgnoreCase("ui_iphone_device_selection")
                || name.equalsIgnoreCase("ui_device_addon_selection")
                || name.equalsIgnoreCase("ui_numberbooking")
                || name.equalsIgnoreCase("ui_mb_priming")
                || name.equalsIgnoreCase("ui_mb_coverage_priming")
                || name.equalsIgnoreCase("ui_mb_coverage")
                || name.equalsIgnoreCase("ui_mb_coverage_result")
                || name.equalsIgnoreCase("ui_mb_plan_selection")
                || name.equalsIgnoreCase("ui_tourist_plans")
                || name.equalsIgnoreCase("ui_promoted_mbb_bundle")
                || name.equalsIgnoreCase("ui_confirmation")

                || name.equalsIgnoreCase("ui_id_verification_child_sim")
                || name.equalsIgnoreCase("ui_id_verification_id_different")

                || name.equalsIgnoreCase("ui_fp_offer")
                || name.equalsIgnoreCase("ui_add_merge")
                || name.equalsIgnoreCase("ui_merge")

                || name.equalsIgnoreCase("ui_activation_priming")
                || name.equalsIgnoreCase("ui_activation_id_type")
                || name.equalsIgnoreCase("ui_nfc_landing")
                || name.equalsIgnoreCase("ui_activation_id_scan_results")
                || name.equalsIgnoreCase("ui_vv")

                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_initiation")
                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_waiting")
                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_confirmation")
                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_signature")
                || name.equalsIgnoreCase("ui_belmetra_account_verification")

                || name.equalsIgnoreCase("ui_esim_qr_code")
                || name.equalsIgnoreCase("ui_esim_introduction")
                || name.equalsIgnoreCase("ui_child_sim_type")
                || name.equalsIgnoreCase("ui_esim_installation")
                || name.equalsIgnoreCase("ui_esim_confirmation")

                || name.equalsIgnoreCase("ui_moi_id_type")
                || name.equalsIgnoreCase("ui_moi_sim_type")
                || name.equalsIgnoreCase("ui_moi_face_scan")
                || name.equalsIgnoreCase("ui_scan_result")
        )
        {
            return R.layout.activity_router_step_red_toolbar;
        }

        // Result and failure screens that are drawn without a toolbar.
        if (name.equalsIgnoreCase("ui_merge_success")

                || name.equalsIgnoreCase("ui_vv_success")
                || name.equalsIgnoreCase("ui_vv_fraud")
                || name.equalsIgnoreCase("ui_vv_suspicious")
                || name.equalsIgnoreCase("ui_vv_failed_technical")
                || name.equalsIgnoreCase("ui_vv_expired")

                || name.equalsIgnoreCase("ui_sim_activation_failed_sim_not_found")
                || name.equalsIgnoreCase("ui_sim_activation_failed_sim_cap")
                || name.equalsIgnoreCase("ui_sim_activation_failed_technical")

                || name.equalsIgnoreCase("ui_nfc_not_available")
                || name.equalsIgnoreCase("ui_nfc_data_mismatch")
                || name.equalsIgnoreCase("ui_activation_type")
                || name.equalsIgnoreCase("ui_sim_activated")
        )
        {
            return R.layout.activity_router_step_no_toolbar;
        }

        return R.layout.activity_router_step;
    }

    /**
     * Status bar colour resource for a step, matched the same case-insensitive way as
     * layoutForStep. Listed steps get the red colour resource; every other id returns 0, which is
     * not a valid resource id and is passed on unchanged in the intent. The list overlaps the
     * red-toolbar group but is not the same: ui_activation_type and ui_nfc_data_mismatch are red
     * here yet use the no-toolbar layout, and most red-toolbar booking steps are not listed.
     */
    private int colorForStep(String name)
    {
        if (name.equalsIgnoreCase("ui_activation_type")

                || name.equalsIgnoreCase("ui_nfc_landing")
                || name.equalsIgnoreCase("ui_activation_id_scan_results")
                || name.equalsIgnoreCase("ui_activation_priming")
                || name.equalsIgnoreCase("ui_activation_id_type")
                || name.equalsIgnoreCase("ui_nfc_data_mismatch")

                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_initiation")
                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_waiting")
                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_signature")
                || name.equalsIgnoreCase("ui_belmetra_signup_document_sharing_confirmation")

                || name.equalsIgnoreCase("ui_esim_introduction")
                || name.equalsIgnoreCase("ui_esim_installation")
                || name.equalsIgnoreCase("ui_esim_qr_code")
                || name.equalsIgnoreCase("ui_child_sim_type")

                || name.equalsIgnoreCase("ui_moi_id_type")
                || name.equalsIgnoreCase("ui_moi_sim_type")
                || name.equalsIgnoreCase("ui_moi_face_scan")
                || name.equalsIgnoreCase("ui_scan_result")
        )
        {
            return R.color.VIRGIN_RED;
        }

        return 0;
    }

    /**
     * Back handling for ui_mb_coverage. It reads the number details from the params map the engine
     * hands in, not from the flow session. If there are details the number is released first;
     * otherwise it goes straight back.
     */
    private void proceedWithDetails(Context context, HashMap<String, Object> params, BackNavigationCallback backCallback)
    {
        NumberDetails numberDetails = (NumberDetails) params.get("EXTRA_NUMBER_DETAILS");
        if (numberDetails != null)
        {
            updateAccountNumber(context, numberDetails, backCallback);
        }
        else
        {
            backCallback.goBack(context);
        }
    }

    /**
     * Back handling for the transfer form. When a temporary number is held, the user is asked
     * before it is released: the accept button runs confirmNumberUpdate, and the dismiss button
     * has no listener, so it only closes the dialog. With no temporary number or no context the
     * user goes straight back.
     */
    private void showSignupBackPopup(Context context, BackNavigationCallback backCallback)
    {
        if (NumberStore.getTemporaryNumber() != null && context != null)
        {
            DialogFactory.showDialogWithCancel(
                    context,
                    context.getString(R.string.s21_1_Number_SignupBackPopup_Label_Title),
                    context.getString(R.string.s21_1_Number_SignupBackPopup_Label_Body),
                    context.getString(R.string.s21_1_Number_SignupBackPopup_Button_Accept),
                    (dialog) -> confirmNumberUpdate(context, backCallback, dialog),
                    context.getString(R.string.s21_1_Number_SignupBackPopup_Button_Dismiss),
                    null
            );
        }
        else
        {
            backCallback.goBack(context);
        }
    }

    /**
     * Back handling for ui_numberbooking. A reactivated flow gets a non-dismissible dialog whose
     * positive button logs out. Otherwise the reserved number is looked up and, if one is found, a
     * confirmation dialog is shown before it is released. Both dialogs are hosted by
     * currentFragment's child fragment manager.
     */
    private void showBackPopup(Context context, BackNavigationCallback backCallback)
    {
        if (FlowFlagHelper.INSTANCE.isReactivated())
        {
            new AppDialog.Builder()
                    .setTitle(context.getString(R.string.General_ReactivationBackPopup_Title))
                    .setBody(context.getString(R.string.General_ReactivationBackPopup_Body))
                    .setPositiveButton(context.getString(R.string.General_ReactivationBackPopup_Button_Yes))
                    .setNegativeButton(context.getString(R.string.General_ReactivationBackPopup_Button_Cancel))
                    .setPositiveClickListener((dialog) -> clearSession(context, dialog))
                    .setDismissible(false)
                    .build()
                    .bring(currentFragment.getChildFragmentManager());
        }
        else
        {
            NumberDetails numberDetails = null;
            if (SessionManager.isLoggedIn())
            {
                // Logged-in users are looked up in the number store first. The standalone initial
                // reservation is the fallback for guests and for a store miss.
                numberDetails = NumberStore.findInitialReserved();
            }

            if (numberDetails == null)
            {
                numberDetails = NumberStore.getInitialReservedNumber();
            }

            if (numberDetails != null && context != null)
            {
                // A number that carries a transferring mobile number selects the transfer wording
                // for all four texts; otherwise the random-number wording is used. The body is
                // formatted with the number for display.
                boolean isTransfer = numberDetails.getTransferringMobileNumber() != null;
                if (!dialogShown)
                {
                    // Effectively final copy so the click lambda can capture the details chosen
                    // above.
                    final NumberDetails shownDetails = numberDetails;
                    // The button roles are crossed relative to the string names: the positive
                    // button shows the Dismiss text and only re-arms the guard, while the negative
                    // button shows the Accept text and releases the number through
                    // onBackDialogAccept.
                    new AppDialog.Builder()
                            .setTitle(context.getString(isTransfer ? R.string.s21_1_Number_SignupBackPopup_Label_Title : R.string.s21_0_Number_Random_SignupBackPopup_Label_Title))
                            .setBody(context.getString(isTransfer ? R.string.s21_1_Number_SignupBackPopup_Label_Body : R.string.s21_0_Number_Random_SignupBackPopup_Label_Body, numberDetails.getMobileNumber().getNumberForDisplay()))
                            .setPositiveButton(context.getString(isTransfer ? R.string.s21_1_Number_SignupBackPopup_Button_Dismiss : R.string.s21_0_Number_Random_SignupBackPopup_Button_Dismiss))
                            .setNegativeButton(context.getString(isTransfer ? R.string.s21_1_Number_SignupBackPopup_Button_Accept : R.string.s21_0_Number_Random_SignupBackPopup_Button_Accept))
                            .setNegativeClickListener((dialog) -> onBackDialogAccept(context, shownDetails, backCallback, dialog))
                            .setPositiveClickListener((dialog) -> onBackDialogDismiss(dialog))
                            .setDismissible(false)
                            .setHideSensitiveBody(true)
                            .build()
                            .bring(currentFragment.getChildFragmentManager());

                    dialogShown = true;
                }

            }
            else
            {
                // No reserved number, or no context: there is nothing to release, so go back
                // directly.
                backCallback.goBack(context);
            }
        }
    }

    /**
     * Accept action of the signup back popup. It releases the temporary number, which is read
     * again from the store here, against the session's account number. Completion handling is
     * delegated to ReleaseNumberCallback, which receives this helper, backCallback and the
     * context, wrapped with the same updating dialog titles as updateAccountNumber.
     */
    private void confirmNumberUpdate(Context context, BackNavigationCallback backCallback, AppDialog dialog)
    {
        String account_number = (String) VirginApp.getFlowSession().getParams().get("account_number");
        ApiClient2.createNumberService(context).releaseNumber(NumberStore.getTemporaryNumber().getMobileNumber().getShortNumberWithoutSpacing(), account_number).enqueue(
                new ReleaseNumberCallback(this, backCallback, context).showDialogWithTitle(context, R.string._updating, R.string._please_wait)
        );
    }

    /**
     * Positive action of the reactivation popup: logs out through SessionManager.logout2, passing
     * a LogoutCallback bound to this helper and the context.
     */
    private void clearSession(Context context, AppDialog dialog)
    {
        SessionManager.logout2(context, new LogoutCallback(this, context));
    }

    /**
     * Clears the popup guard first so a later back press can show the dialog again, then releases
     * the captured number and goes back on success.
     */
    private void onBackDialogAccept(Context context, NumberDetails numberDetails, BackNavigationCallback backCallback, AppDialog dialog)
    {
        this.dialogShown = false;
        updateAccountNumber(context, numberDetails, backCallback);
    }

    /**
     * Dismiss action: only re-arms the popup guard. The reservation and the current step stay as
     * they are.
     */
    private void onBackDialogDismiss(AppDialog dialog)
    {
        this.dialogShown = false;
    }

    /**
     * Ends the flow. An Activity context is finished directly in the default environment and is
     * otherwise passed to FlowManager.restartOrFinishTask. The flow session is cleared in every
     * case, including when the context is not an Activity.
     */
    @Override
    public void finishFlow(Context context)
    {
        if (context instanceof Activity)
        {
            if (FlowManager.isDefaultEnvironment())
            {
                ((Activity) context).finish();
            }
            else
            {
                FlowManager.restartOrFinishTask(((Activity) context));
            }
        }

        VirginApp.clearFlow();
    }

    /**
     * Starts the router activity for a node and always returns true. FLOWBAR nodes go to the
     * multi-step router with the step count and this node's index. Every other presentation mode
     * goes to the single-step router, where MODAL nodes are forced onto the modal layout
     * regardless of layoutForStep.
     */
    @Override
    public boolean navigateToNode(Context context, NavigationUINode nodeInfo, boolean backwardDirection)
    {
        if (nodeInfo.getPresentationMode() == PresentationMode.FLOWBAR)
        {
            Intent intent = new Intent(context, RouterMultiStepActivity.class);
            // The step count comes from the session, while the index, id and title come from the
            // node.
            intent.putExtra(RouterMultiStepActivity.stepCountExtra, getSession().getStepCount());
            intent.putExtra(RouterMultiStepActivity.stepIndexExtra, nodeInfo.getStepIndex());
            intent.putExtra(RouterMultiStepActivity.stepNameExtra, nodeInfo.getId());
            intent.putExtra(RouterMultiStepActivity.stepTitleExtra, nodeInfo.getStepName());
            intent.putExtra(RouterMultiStepActivity.stepBackwardExtra, backwardDirection);
            // With CLEAR_TOP and SINGLE_TOP, an existing multi-step router in the back stack is
            // brought to the top and receives this intent instead of a second instance starting,
            // and activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            // Only a single-step caller is finished here. A multi-step caller is left alone
            // because the intent above may be delivered to that same instance.
            if (context instanceof RouterStepActivity) ((Activity) context).finish();
        }
        else
        {
            Intent intent = new Intent(context, RouterStepActivity.class);
            intent.putExtra(RouterStepActivity.stepNameKey, nodeInfo.getId());
            intent.putExtra(RouterStepActivity.stepTitleKey, nodeInfo.getStepName());
            intent.putExtra(RouterStepActivity.stepBackwardKey, backwardDirection);
            intent.putExtra(RouterStepActivity.stepCanGoBackKey, nodeInfo.canGoBack());
            // Example: a MODAL node with id ui_login gets activity_router_step_modal, while a
            // non-modal ui_merge node gets the red-toolbar layout. The colour from colorForStep is
            // sent in both cases.
            intent.putExtra(RouterStepActivity.layoutIdKey, nodeInfo.getPresentationMode() == PresentationMode.MODAL ? R.layout.activity_router_step_modal : layoutForStep(nodeInfo.getId()));
            intent.putExtra(RouterStepActivity.statusBarColorKey, colorForStep(nodeInfo.getId()));
            intent.putExtra(RouterStepActivity.isModalKey, nodeInfo.getPresentationMode() == PresentationMode.MODAL);
            context.startActivity(intent);
            // Whichever kind of router started this step is finished, so the previous step's
            // activity does not remain underneath. backwardDirection is only passed along as an
            // extra.
            if (context instanceof RouterStepActivity || context instanceof RouterMultiStepActivity)
                ((Activity) context).finish();
        }

        return true;
    }

    /**
     * Intercepts back at three end nodes and returns true for them. This helper then owns the back
     * action and calls backCallback itself if and when it goes back. Any other id returns false
     * and the engine's own handling applies.
     */
    @Override
    public boolean handleBackAtEndNode(Context context, NavigationUINode endNodeInfo, HashMap<String, Object> params, BackNavigationCallback backCallback)
    {
        if (endNodeInfo.getId().equalsIgnoreCase("ui_numberbooking"))
        {
            showBackPopup(context, backCallback);
            return true;
        }
        else if (endNodeInfo.getId().equalsIgnoreCase("ui_mnp_form"))
        {
            showSignupBackPopup(context, backCallback);
            return true;
        }
        else if (endNodeInfo.getId().equalsIgnoreCase("ui_mb_coverage"))
        {
            proceedWithDetails(context, params, backCallback);
            return true;
        }

        return false;
    }

    /**
     * Fetches the current product for the session's account and stores it in the flow params under
     * current_product, and also in ProductStore in the alternate environment. It then reports the
     * product id to callback. The service is built from the application context, while the loading
     * and error dialogs use the caller's context. On error only a dialog is shown and the callback
     * never fires.
     */
    @Override
    public void loadCurrentProduct(Context context, ProductCallback callback)
    {
        String accountNumber = (String) getSession().getParams().get("account_number");
        ApiClient2.createProductService(VirginApp.getInstance().getApplicationContext()).getCurrentProductsForAccount(accountNumber).enqueue(new VirginCallback<ProductResponse>()
        {
            @Override
            public void onSuccess(Call<ProductResponse> call, ProductResponse model, Response response)
            {
                // Only the alternate environment persists the product; the ui_confirmation branch
                // of createFragmentForNode reads it back from ProductStore in that same
                // environment.
                if (FlowManager.isAlternateEnvironment())
                {
                    ProductStore.saveCurrentProduct(model.getProduct());
                }

                // The full product object is kept in the session; only its id is passed to the
                // callback.
                VirginApp.getFlowSession().getParams().put("current_product", model.getProduct());
                callback.onProductLoaded(context, model.getProduct().getProductId());
            }

            @Override
            public void onError(Call<ProductResponse> call, ResponseBody rawBody, @NonNull VirginError error)
            {
                DialogFactory.errorDialogFor(context, error);
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    /**
     * makeRestartActivityTask builds an intent that starts the home activity as the root of a new
     * task and clears the existing one, so the flow's whole activity stack goes away. The
     * activation-check extra is true only in the alternate environment, and the new-SIM feedback
     * survey value is attached as an extra. The flow session is cleared after the start request.
     */
    @Override
    public void finishToHome(Context context)
    {
        Intent intent = Intent.makeRestartActivityTask(new Intent(context, UDSHomeActivity.class).getComponent());
        intent.putExtra("EXTRA_REQUIRE_ACTIVATION_CHECK", FlowManager.isAlternateEnvironment());
        intent.putExtra("EXTRA_NPS_ACTION", FeedbackSurvey.ADD_NEW_SIM_FEEDBACK.getValue());
        context.startActivity(intent);

        VirginApp.clearFlow();
    }

    /**
     * Maps a step id, case-insensitively, to a new fragment for the router to host, stores it in
     * currentFragment and returns it. Null input returns null, and so does an unknown id, which
     * leaves currentFragment untouched. The number, transfer and operator values are read once
     * from the flow session params and passed to the fragments whose factories take them.
     */
    @Nullable
    public Fragment createFragmentForNode(@Nullable String stepName)
    {
        if (stepName == null) return null;

        // Every requested step name is logged as a warning under a fixed tag before matching.
        AppLogger.logWarningWithTag("BELMETRA: Node Name", stepName);
        HashMap<String, Object> params = VirginApp.getFlowSession().getParams();
        NumberDetails numberDetails = (NumberDetails) params.get("EXTRA_NUMBER_DETAILS");
        NumberDetails transferDetails = (NumberDetails) params.get("EXTRA_NUMBER_TRANSFER_DETAILS");
        // The operator id defaults to 0 when the key is absent; a present value is cast and
        // unboxed as an Integer.
        int operatorId = (params.get("EXTRA_NUMBER_TRANSFER_OPERATOR") != null) ? (int) params.get("EXTRA_NUMBER_TRANSFER_OPERATOR") : 0;

        if (stepName.equalsIgnoreCase("ui_vip_confirmation"))
        {
            currentFragment = NumberBookingVIPConfirmationFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_iphone_device_selection"))
        {
            currentFragment = NumberBookingPhoneDeviceSelectionFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_device_addon_selection"))
        {
            currentFragment = NumberBookingDeviceSelectionCrossroadsFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_signup_type"))
        {
            currentFragment = SignupTypeFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_mb_priming"))
        {
            currentFragment = MBPrimingFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_mb_coverage_priming"))
        {
            currentFragment = MBCoveragePrimingFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_mb_coverage"))
        {
            currentFragment = MBCoverageFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_promoted_mbb_bundle"))
        {
            currentFragment = MBPromotedBundleSelectionFragment.newInstance(numberDetails);
        }
        else if (stepName.equalsIgnoreCase("ui_mb_plan_selection"))
        {
            currentFragment = MBPlanSelectionFragment.newInstance(numberDetails);
        }
        else if (stepName.equalsIgnoreCase("ui_tourist_plans"))
        {
            currentFragment = TouristPlansListFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_add_merge"))
        {
            currentFragment = MergeAccountsLandingFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_merge"))
        {
            currentFragment = MergeAccountsFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_merge_success"))
        {
            currentFragment = MergeAccountsConfirmationFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_fp_offer"))
        {
            currentFragment = NumberBookingFamilyPlanOfferFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_add_sim"))
        {
            currentFragment = NumberBookingNewSimNameFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_assisted_number"))
        {
            currentFragment = NumberBookingAssistedFragment.newInstance(numberDetails);
        }
        else if (stepName.equalsIgnoreCase("ui_number_options"))
        {
            currentFragment = NumberBookingRandomNumberFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_mnp_form"))
        {
            currentFragment = NumberBookingTransferFormFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_mnp_checkboxes"))
        {
            currentFragment = NumberBookingTransferChecklistFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_mnp_confirmation"))
        {
            // The transfer confirmation takes the transfer details and operator id instead of the
            // booking details.
            currentFragment = NumberBookingTransferConfirmationFragment.newInstance(transferDetails, operatorId);
        }
        else if (stepName.equalsIgnoreCase("ui_numberbooking"))
        {
            // Each flag is true only when its key is present and its value is true. The other two
            // factory arguments are fixed to false and null on this path.
            Boolean bypass = params.containsKey("EXTRA_BYPASS_RESERVED_NUMBER_CHECKS") && (Boolean) params.get("EXTRA_BYPASS_RESERVED_NUMBER_CHECKS");
            Boolean prioritiseVip = params.containsKey("chose_VIP_number") && (Boolean) params.get("chose_VIP_number");
            currentFragment = NumberBookingFragment.newInstance(bypass, false, null, prioritiseVip);
        }
        else if (stepName.equalsIgnoreCase("ui_login"))
        {
            currentFragment = NumberBookingLoginFragment.newInstance(numberDetails);
        }
        else if (stepName.equalsIgnoreCase("ui_scan_id"))
        {
            currentFragment = NumberBookingScanIDFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_scan_id_results"))
        {
            currentFragment = NumberBookingScanIDResultsFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_scan_result"))
        {
            currentFragment = MoiScanResultFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_customize_plan"))
        {
            currentFragment = NumberBookingPlanSelectionFragmentV3.Companion.newInstance(numberDetails);
        }
        else if (stepName.equalsIgnoreCase("ui_set_password"))
        {
            currentFragment = NumberBookingSetPasswordFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_confirmation"))
        {
            // Broadband purchases get the mobile broadband checkout instead of the regular confirmation
            boolean shouldLoadBroadbandConfirmation = false;

            // In the alternate environment broadband is decided by the stored product's category,
            // so a missing product means the regular confirmation. In the default environment it
            // is decided by the chose_mb flag in the session. In any other environment the flag
            // stays false.
            if (FlowManager.isAlternateEnvironment())
            {
                shouldLoadBroadbandConfirmation = ProductStore.loadCurrentProduct() != null
                        && ProductStore.loadCurrentProduct().getProductCategory() == CustomerSegment.BROADBAND;
            }
            else if (FlowManager.isDefaultEnvironment())
            {
                shouldLoadBroadbandConfirmation = VirginApp.getFlowSession().getParams().get("chose_mb") != null &&
                        (Boolean) VirginApp.getFlowSession().getParams().get("chose_mb");
            }

            if (shouldLoadBroadbandConfirmation)
            {
                currentFragment = MBCheckoutFragment.Companion.newInstance(numberDetails);
            }
            else
            {
                // Unlike the broadband checkout, the regular confirmation also receives the
                // transfer details and operator id read above.
                currentFragment = NumberBookingConfirmationFragment.Companion.newInstance(numberDetails, transferDetails, operatorId);
            }
        }
        else if (stepName.equalsIgnoreCase("ui_thanks"))
        {
            currentFragment = NumberBookingCongratulationFragment.newInstance(numberDetails);
        }
        else if (stepName.equalsIgnoreCase("ui_activation_type"))
        {
            currentFragment = SignUpActivationTypeSelectionFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_activation_priming"))
        {
            currentFragment = SignUpActivationLandingFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_activation_id_type"))
        {
            currentFragment = SignUpIDTypeSelectionFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_activation_id_scan_results"))
        {
            currentFragment = SignUpIDScanResultsFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_vv"))
        {
            currentFragment = SignUpVideoVerificationStartFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_vv_success"))
        {
            currentFragment = SignUpVideoVerificationResultSuccessFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_vv_failed_technical"))
        {
            currentFragment = SignUpVideoVerificationResultFailedTechnicalFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_vv_suspicious"))
        {
            currentFragment = SignUpVideoVerificationResultFailedSuspicionFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_vv_fraud"))
        {
            currentFragment = SignUpVideoVerificationResultFailedFraudFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_vv_expired"))
        {
            currentFragment = SignUpVideoVerificationExpiredFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_nfc_landing"))
        {
            currentFragment = SignUpVideoVerificationNFCReaderFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_nfc_not_available"))
        {
            currentFragment = SignUpVideoVerificationNFCNotSupportedFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_nfc_data_mismatch"))
        {
            currentFragment = SignUpVideoVerificationNFCMismatch.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_store_locator"))
        {
            currentFragment = StoreLocatorFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_sim_activation_failed_technical"))
        {
            currentFragment = SignUpSIMActivationFailedTechnicalFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_sim_activation_failed_sim_cap"))
        {
            currentFragment = SignUpSIMActivationFailedSIMCapFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_sim_activation_failed_sim_not_found"))
        {
            currentFragment = SignUpSIMActivationFailedNotFoundFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_get_sim"))
        {
            // Started with the fixed arguments false, false and null on this path.
            currentFragment = GetYourSimNowFragment.newInstance(false, false, null);
        }
        else if (stepName.equalsIgnoreCase("ui_delivery_confirmed"))
        {
            currentFragment = DeliveryConfirmedFragment.newInstance(ActivationRequestType.ACTIVATION_SIM);
        }
        else if (stepName.equalsIgnoreCase("ui_sim_activated"))
        {
            // SIMActivationSuccessFragment serves two ids: it gets false here for ui_sim_activated
            // and true for ui_esim_qr_code further down.
            currentFragment = SIMActivationSuccessFragment.newInstance(false);
        }
        else if (stepName.equalsIgnoreCase("ui_id_verification_child_sim"))
        {
            currentFragment = AddSIMVerificationFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_id_verification_id_different"))
        {
            currentFragment = AddSIMVerificationMismatchFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_belmetra_signup_document_sharing_initiation"))
        {
            currentFragment = BELMETRAEsimInitiationFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_belmetra_signup_document_sharing_confirmation"))
        {
            currentFragment = BelmeTraDetailsConfirmationFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_belmetra_signup_document_sharing_signature"))
        {
            currentFragment = BELMETRASignatureCaptureFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_belmetra_signup_document_sharing_waiting"))
        {
            currentFragment = BelmeTraWaitingFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_esim_introduction"))
        {
            // The eSIM introduction step is served by BelmeTraIntroductionFragment rather than a
            // class with eSIM in its name.
            currentFragment = BelmeTraIntroductionFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_esim_installation"))
        {
            currentFragment = ESIMActivationConfirmationFragment.newInstance(numberDetails);
        }
        else if (stepName.equalsIgnoreCase("ui_esim_qr_code"))
        {
            currentFragment = SIMActivationSuccessFragment.newInstance(true);
        }
        else if (stepName.equalsIgnoreCase("ui_esim_confirmation"))
        {
            currentFragment = MoveToESimConfirmationFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_child_sim_type"))
        {
            currentFragment = BELMETRAEsimTypeFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_belmetra_account_verification"))
        {
            currentFragment = BELMETRAVerificationFragment.newInstance();
        }

        else if (stepName.equalsIgnoreCase("ui_moi_id_type"))
        {
            currentFragment = MoiIdTypeFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_moi_sim_type"))
        {
            // ui_moi_sim_type opens the document scan fragment.
            currentFragment = MoiDocumentScanFragment.newInstance();
        }
        else if (stepName.equalsIgnoreCase("ui_moi_face_scan"))
        {
            currentFragment = MoiFaceScanFragment.newInstance();
        }
        else
        {
            // Unknown ids fall through to null so the caller can detect them; currentFragment
            // keeps its earlier value.
            return null;
        }

        return currentFragment;
    }

    /**
     * Returns the app-wide flow session; navigateToNode reads the step count from it and
     * loadCurrentProduct reads the account number from its params.
     */
    public NavigationFlow getSession()
    {
        return VirginApp.getFlowSession();
    }

    /**
     * Returns the red colour resource for any step name; unlike colorForStep, it does not look at
     * the id.
     */
    public int getRedColor(String stepName)
    {
        return R.color.VIRGIN_RED;
    }
}
