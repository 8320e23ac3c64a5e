/*
 * Shows the signed-in user's profile (photo or brand image, name, email, joining date) and routes
 * taps to the password, ID-update, VAT, number and termination screens. setupViews copies the
 * profile from SessionManager into activeProfile and fills the bound views. It runs on resume, on
 * a UserProfileEvent, and after a profile refresh succeeds. Two asynchronous calls report back
 * through the callback fields: a profile refresh, and an ID-update status lookup. The click
 * handlers set isMyNumberClicked just before that lookup, and the flag decides where its result
 * goes. The delete menu item runs a chain of plan, suspension and pause checks to pick which
 * termination or pause screen opens.
 */
package com.dalnevan.uae.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.t_2;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.TalviRexActivity;
import com.dalnevan.uae.activity.TalviRexOptionsActivity;
import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.ChangeOptionsActivity;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.IdUpdateBlockedActivity;
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity;
import com.dalnevan.uae.activity.IdUpdateUnderReviewActivity;
import com.dalnevan.uae.activity.InitialNumberDetailsActivity;
import com.dalnevan.uae.activity.MyNumbersActivity;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.SetPasswordActivity;
import com.dalnevan.uae.activity.SetPasswordEmailActivity;
import com.dalnevan.uae.activity.TerminationLandingActivity;
import com.dalnevan.uae.activity.UserProfileActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.activity.VATActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.IDUpdateStatusDetails;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.model.enums.ServiceRequestType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DateFormatter;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.PlanCache;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ProductStore;

import app.payment2.NavigationManager;
import imaging.CircleTransform;
import invitation.SimpleAnimatorListener;
import org.greenrobot.eventbus.Subscribe;
import events.UserProfileEvent;

import java.util.Date;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Days;

import retrofit2.Call;
import retrofit2.Response;

public class UserProfileFragment extends BasicFragment {

    @BindView(R.id.img_brand)
    protected View brandImage;

    @BindView(R.id.container_image)
    protected View userImageContainer;

    @BindView(R.id.img_profile)
    protected ImageView profileImage;

    @BindView(R.id.img_check)
    protected ImageView checkImage;

    @BindView(R.id.label_name)
    protected TextView nameLabel;

    @BindView(R.id.label_email)
    protected TextView emailLabel;

    @BindView(R.id.label_join_date)
    protected TextView joiningDate;

    @BindView(R.id.label_change_password_email)
    protected TextView changePasswordLabel;

    @BindView(R.id.btn_verify_email)
    protected Button emailVerifyButton;

    @BindView(R.id.btn_change_password_email)
    protected LinearLayout changePasswordEmailButton;

    @BindView(R.id.btn_update_id)
    protected LinearLayout updateIDButton;

    @BindView(R.id.btn_vat)
    protected LinearLayout vatButton;

    @BindView(R.id.container_verify_email)
    protected LinearLayout verifyEmailContainer;

    @BindView(R.id.img_password_or_and_email)
    protected ImageView emailOrAndEmail;

    /**
     * Last profile read from SessionManager. setupViews and onEvent refresh it, and the menu and
     * password-click handlers read it, so it is null until setupViews has run.
     */
    protected UserProfile activeProfile;

    /**
     * Handles the profile refresh started by invalidateActiveUserProfile; failures are ignored.
     */
    private final VirginCallback<LoginResponse> invalidateUserCallback = new VirginCallback<LoginResponse>() {
        @Override
        public void onSuccess(Call<LoginResponse> call, LoginResponse body, Response response) {
            if (body != null) {
                // The new profile is stored in the session even when the screen is gone, so later
                // reads see it.
                SessionManager.setUserProfile(body.getUserProfile());
                // Views are touched only while the host activity is alive and the view still
                // exists, so a late response does not reach unbound fields.
                if (isHolderActivityAlive() && isViewCreated()) {
                    // Passing true makes the verified animation replay even if it has already been
                    // shown once.
                    showVerifiedButton(body.getUserProfile().isEmailVerify(), true);
                    setupViews();
                }
            }
        }

        @Override
        public void onError(Call<LoginResponse> call, ResponseBody errorBody, VirginError error) {

        }
    };
    /**
     * Handles the ID-update status lookup. isMyNumberClicked, set by whichever click handler sent
     * the request, decides whether the result opens number screens or ID-update screens.
     */
    private final VirginCallback<IDUpdateStatusDetails> getIdUpdateStatusDetailsCallback = new VirginCallback<IDUpdateStatusDetails>() {
        @Override
        public void onSuccess(Call<IDUpdateStatusDetails> call, IDUpdateStatusDetails body, Response response) {
            if (isHolderActivityAlive() || isViewCreated()) {
                if (isMyNumberClicked) {
                    // With exactly one client number, that number's details screen opens directly,
                    // carrying both the number and the status. With a null list, no numbers or
                    // several, the number list opens instead.
                    if (NumberStore.getClientNumbers() != null && NumberStore.getClientNumbers().size() == 1) {
                        NumberDetails numberDetails = NumberStore.getClientNumbers().get(0);
                        // Initially reserved numbers use a different details screen from booked
                        // ones.
                        Intent intent = new Intent(getActivity(), numberDetails.isInitialReserved() ? InitialNumberDetailsActivity.class : BookedNumberDetailsActivity.class);
                        intent.putExtra("EXTRA_NUMBER_DETAILS", numberDetails);
                        intent.putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", body);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), MyNumbersActivity.class));
                    }
                } else {
                    // The status picks the screen: under review, initiated, or blocked with a
                    // known unblock time. Any other status, including blocked with no unblock
                    // time, opens the profile-update screen.
                    if (body.getStatus() == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                        Intent intent = new Intent(getActivity(), IdUpdateUnderReviewActivity.class);
                        startActivity(intent);
                    } else if (body.getStatus() == IDUpdateStatusDetails.IDUpdateStatus.INITIATED) {
                        Intent intent = new Intent(getActivity(), IdUpdateInitiatedActivity.class);
                        startActivity(intent);
                    } else if (body.getStatus() == IDUpdateStatusDetails.IDUpdateStatus.BLOCKED
                            && body.getUnblockDatetime() != null) {
                        Intent intent = new Intent(getActivity(), IdUpdateBlockedActivity.class);
                        // The unblock time is passed as its getTime() value rather than as the
                        // object.
                        intent.putExtra("EXTRA_UNBLOCK_DATE", body.getUnblockDatetime().getTime());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), UserProfileActivity2.class);
                        startActivity(intent);
                    }
                }
            }
        }

        @Override
        public void onError(Call<IDUpdateStatusDetails> call, ResponseBody errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() || isViewCreated()) {
                // A failed lookup only shows an error dialog; no screen opens.
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }


    };
    /**
     * True when the pending ID-update lookup came from My Numbers and false when it came from
     * Update ID; each of those handlers sets it before the request goes out.
     */
    protected boolean isMyNumberClicked;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_profile;
    }

    /**
     * Shows a loading dialog through the callback and enqueues the status request; the result
     * arrives in getIdUpdateStatusDetailsCallback.
     */
    public void getIdUpdateStatusDetails() {
        getIdUpdateStatusDetailsCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        ApiClient2.createIdentityService(getActivity()).getIdUpdateStatusDetails().enqueue(getIdUpdateStatusDetailsCallback);
    }

    @Override
    protected int getTitleResId() {
        return R.string.activity_self_profile;
    }

    public void invalidateActiveUserProfile() {
        // Logged-out users get neither the loading dialog nor the request.
        if (!SessionManager.isLoggedIn())
            return;

        invalidateUserCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        ApiClient2.createAuthService(getActivity()).refreshUserProfile().enqueue(invalidateUserCallback);
    }

    @OnClick
    protected void onChangePasswordClick() {
        // Paid plans always go to the change-options screen. Otherwise the account status picks
        // between changing and setting a password, and a null status does nothing.
        if (BusinessConfigManager.getInstance().getConfig().isPaidPlan()) {
            startChangeOptionActivity();
        } else {
            if (activeProfile.getAccountStatus() == null) {
                return;
            }
            switch (activeProfile.getAccountStatus()) {
                case FULLY_SET_ACCOUNT:
                case EMAIL_REGISTERED:
                    startChangePasswordActivity();
                    break;
                default:
                    startSetPasswordActivity();
                    break;
            }
        }
    }

    @OnClick
    protected void onChangeProfileImageClick() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The delete item is added only when there is no profile or the current product lacks
        // scheduled termination, and only if no deactivation is already scheduled. In every other
        // case only the superclass menu is built.
        if (activeProfile == null
                || !ProductStore.currentProductHasFeature(ServiceRequestType.SCHEDULE_TERMINATION)) {
            if (SessionManager.hasScheduledDeactivation()) {
                super.onCreateOptionsMenu(menu, menuInflater);
                return;
            }

            menuInflater.inflate(R.menu.menu_delete_light, menu);
            // Keeps delete in the overflow menu rather than on the action bar.
            menu.findItem(R.id.action_delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Subscribe
    public void onEvent(UserProfileEvent userProfileEvent) {
        // Re-reads the profile from the session instead of taking anything from the event.
        if (userProfileEvent != null) {
            activeProfile = SessionManager.getUserProfile();
            setupViews();
        }
    }

    @OnClick
    protected void onLogoutClick() {
        // Sign-out runs only on confirm; the cancel button has no action.
        DialogFactory.showDialogWithCancel(
                getActivity(), getString(R.string.btn_sign_out),
                getString(R.string.message_sign_out),
                getString(R.string.btn_sign_out), dialog -> NavigationManager.getInstance().signOut(getActivity()),
                getString(R.string.btn_cancel), null
        );
    }

    @OnClick
    protected void onMyNumbersClick() {
        isMyNumberClicked = true;
        getIdUpdateStatusDetails();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_delete) {
            // For delete, the checks run in this order: a pending number port, then a scheduled
            // suspension, then pause state and segment, then the product's features and duration.
            // Example: a non-PAYG, unpaused 12-month plan without scheduled pause whose renewal is
            // 20 days away opens the pause landing screen; with renewal 45 days away it opens the
            // options screen.
            if (NumberStore.isActiveNumberMnpPending()) {
                DialogFactory.mnpTerminationDialog(getActivity());
            } else {
                if (SessionManager.hasScheduledSuspension()) {
                    DialogFactory.schedulePauseDialog(getActivity(), this::startTalviRexOptionsActivity);

                } else {
                    // Paused plans and PAYG customers go straight to immediate termination.
                    if (!PlanCache.isPaused() && ProductStore.getCurrentProduct().getCustomerSegment() != CustomerSegment.PAYG) {
                        if (ProductStore.currentProductHasFeature(ServiceRequestType.SCHEDULE_PAUSE)) {
                            startTalviRexOptionsActivity();
                        } else {
                            if (isSixTwelveMonthPlan()) {
                                // Six- and twelve-month plans only get the pause options within 30 days of renewal
                                if (isBefore30days()) startPauseOptionActivity();
                                else startTalviRexOptionsActivity();
                            } else {
                                startPauseOptionActivity();
                            }
                        }
                    } else {
                        startTalviRexActivity();
                    }
                }
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Returning true marks the delete item as handled so the superclass does not see it.
        return true;
    }

    private boolean isBefore30days() {
        Date renuvalDate = PlanCache.getNextRenewalInfo().getRenewalDate();

        // Counts whole days from now to the renewal date. A renewal date already past gives zero
        // or a negative count, which also satisfies the 30-day test.
        return Days.daysBetween(new DateTime(), new DateTime(renuvalDate)).getDays() <= 30;
    }

    private boolean isSixTwelveMonthPlan() {
        // Only durations of exactly 6 or 12 months count.
        return ProductStore.getCurrentProduct().getDurationInMonths() == 6 || ProductStore.getCurrentProduct().getDurationInMonths() == 12;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The views are refilled on every resume, so changes made on other screens show up here.
        setupViews();

        // The host must be a UserProfileActivity. Arriving by deep link triggers a refresh of the
        // profile from the server; otherwise the verify-email banner shows only while the email is
        // unverified.
        if (((UserProfileActivity) getActivity()).isFromDeepLink()) {
            invalidateActiveUserProfile();
        } else {
            if (activeProfile != null) {
                verifyEmailContainer.setVisibility(activeProfile.isEmailVerify() ? View.GONE : View.VISIBLE);
            }
        }
        AnalyticsTracker.trackScreenView("Profile_homepage");
        // Masks the name and email labels in UXCam session recordings.
        UXCam.occludeSensitiveView(nameLabel);
        UXCam.occludeSensitiveView(emailLabel);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A logged-out user is sent to the welcome screen in a restarted task and this activity
        // finishes, so the profile never stays on screen without a session.
        if (!SessionManager.isLoggedIn()) {
            Intent loginIntent = new Intent(getActivity(), ConsiderationWelcomeActivity.class);
            getActivity().startActivity(Intent.makeRestartActivityTask(loginIntent.getComponent()));
            getActivity().finish();
        }
    }

    @OnClick
    protected void onUpdateIDClick() {
        // Sends the coming status result to the ID-update screens instead of the number screens.
        isMyNumberClicked = false;
        getIdUpdateStatusDetails();
    }

    @OnClick
    protected void onVatClick() {
        Intent intent = new Intent(getActivity(), VATActivity.class);
        startActivity(intent);
    }

    @OnClick
    protected void onVerifyClick() {
        Intent verifyIntent = new Intent(getActivity(), SetPasswordEmailActivity.class);
        // Tells the email screen that it was opened from the profile.
        verifyIntent.putExtra("fromUserProfile", true);
        startActivity(verifyIntent);
    }

    private void proceedToTermination() {
        Intent intent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", TalviRexActivity.class);
        startActivity(intent);
    }

    /**
     * When the email is verified, the banner is hidden. Unless the animation has already been
     * shown once (stored preference) and animateVisibility is false, the button then becomes a
     * disabled green verified state and the entrance plays. When the email is unverified, the
     * button is red and enabled and the banner stays visible.
     */
    private void showVerifiedButton(boolean isEmailVerified, boolean animateVisibility) {
        if (isEmailVerified) {
            verifyEmailContainer.setVisibility(View.GONE);
            boolean buttonShown = PrefsHelper.getDefaultPrefs().getBoolean("pref_verify_button_shown", false);
            if (!buttonShown || animateVisibility) {
                final AnimatorSet animatorSet;
                ObjectAnimator scaleXAnimator, scaleYAnimator;
                // The check mark starts hidden so it can pop in after the fade.
                checkImage.setVisibility(View.INVISIBLE);
                verifyEmailContainer.setBackgroundResource(R.drawable.bg_green_corner_frame);
                emailVerifyButton.setBackgroundResource(R.drawable.bg_green_corner_frame);
                emailVerifyButton.setEnabled(false);
                emailVerifyButton.setText(R.string.btn_email_verified);

                // The banner fades in over 600 ms after a 500 ms delay, and is made visible as the
                // fade starts because it was just set GONE. When the fade ends, the check mark
                // scales from 0 to full size over 300 ms, about 1.4 s in all.
                ObjectAnimator animator = ObjectAnimator.ofFloat(verifyEmailContainer, "alpha", 0.f, 1.0f);
                animator.setDuration(600);

                scaleXAnimator = ObjectAnimator.ofFloat(checkImage, "scaleX", 0.f, 1.f);
                scaleXAnimator.setDuration(300);
                scaleYAnimator = ObjectAnimator.ofFloat(checkImage, "scaleY", 0.f, 1.f);
                scaleYAnimator.setDuration(300);
                animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                animator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animatorSet.start();
                        checkImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        verifyEmailContainer.setVisibility(View.VISIBLE);
                    }
                });
                animator.setStartDelay(500);
                animator.start();
                // Once the flag is stored, calls with animateVisibility false skip the animation
                // and just leave the banner hidden.
                PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_verify_button_shown", true).apply();
            }
        } else {
            emailVerifyButton.setBackgroundResource(R.drawable.bg_red_corner_frame);
            emailVerifyButton.setEnabled(true);
            verifyEmailContainer.setVisibility(View.VISIBLE);
        }
    }

    private void startTalviRexActivity() {
        // Opens termination behind the sensitive-transaction step, flagged as immediate.
        Intent intent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", TalviRexActivity.class);
        intent.putExtra("EXTRA_IS_IMMEDIATE_TERMINATION", true);
        startActivity(intent);
    }

    private void startTalviRexOptionsActivity() {
        // Same sensitive-transaction step, but targeting the termination options screen.
        Intent intent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", TalviRexOptionsActivity.class);
        startActivity(intent);
    }

    private void startChangeOptionActivity() {
        Intent intent = new Intent(getActivity(), ChangeOptionsActivity.class);
        startActivity(intent);
    }

    private void startChangePasswordActivity() {
        Intent intent = new Intent(getActivity(), SetPasswordActivity.class);
        intent.putExtra("intent_is_password_set_flag_key", 4522);
        startActivity(intent);
    }

    private void startPauseOptionActivity() {
        Intent intent = new Intent(getActivity(), TerminationLandingActivity.class);
        startActivity(intent);
    }

    private void startSetPasswordActivity() {
        Intent intent = new Intent(getActivity(), SetPasswordEmailActivity.class);
        startActivity(intent);
    }

    /**
     * Rebuilds every profile view from the session. It needs the bound views to exist, which is
     * why the refresh callback checks isViewCreated before calling it.
     */
    protected void setupViews() {
        activeProfile = SessionManager.getUserProfile();
        // A missing profile or an empty photo shows the brand image in place of the user picture.
        if (activeProfile == null || TextUtils.isEmpty(activeProfile.getPhoto())) {
            userImageContainer.setVisibility(View.GONE);
            brandImage.setVisibility(View.VISIBLE);
        } else {
            userImageContainer.setVisibility(View.VISIBLE);
            brandImage.setVisibility(View.GONE);
            t_2.h()
                    .k(activeProfile.getPhoto())
                    .n(new CircleTransform())
                    .l(R.drawable.img_profile_placeholder)
                    .d(R.drawable.img_profile_placeholder)
                    .g(profileImage);
        }

        // With no profile, the email label keeps whatever text it had.
        if (activeProfile != null) {
            emailLabel.setText(activeProfile.getEmail());
        }
        // Name and joining date are hidden when absent; the date is shown in dotted format after a
        // localized prefix.
        if (activeProfile != null && activeProfile.getFullName() != null) {
            nameLabel.setVisibility(View.VISIBLE);
            nameLabel.setText(activeProfile.getFullName());
        } else {
            nameLabel.setVisibility(View.GONE);
        }
        if (activeProfile != null && activeProfile.getJoiningDate() != null) {
            joiningDate.setVisibility(View.VISIBLE);
            joiningDate.setText(getString(R.string.label_joined_prefix).concat(DateFormatter.formatDateDotted(activeProfile.getJoiningDate())));
        } else {
            joiningDate.setVisibility(View.GONE);
        }

        activeProfile = SessionManager.getUserProfile();
        // The Update ID entry is shown only while the account is not in termination.
        updateIDButton.setVisibility(SessionManager.isNotInTermination()
                ? View.VISIBLE : View.GONE);

        boolean paidPlan = BusinessConfigManager.getInstance().getConfig().isPaidPlan();
        // The password label and icon are set only for non-paid plans. A null profile or null
        // status returns early and leaves the label unchanged.
        if (!paidPlan) {
            emailOrAndEmail.setImageResource(R.drawable.ic_change_password);
            if (activeProfile == null || activeProfile.getAccountStatus() == null) {
                return;
            }
            switch (activeProfile.getAccountStatus()) {
                case FULLY_SET_ACCOUNT:
                case EMAIL_REGISTERED:
                    changePasswordLabel.setText(R.string.btn_change_password);
                    break;
                default:
                    changePasswordLabel.setText(R.string.btn_set_password);
                    break;
            }
        }
    }
}
