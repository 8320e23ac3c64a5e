/*
 * Lets a signup user create an account password and then moves the signup flow on. A text watcher
 * enables Save only while the typed password has at least 8 characters, a digit and an uppercase
 * letter. Save, from the button or the keyboard's Done action, validates the field again and sends
 * the trimmed password with the profile email. On success it logs analytics, reloads account info
 * and then requests flow status, storing the result when it has flags. It then proceeds the flow
 * session with the stored flags. The screen name is reported only while the fragment is both
 * selected and resumed. The EventBus registration lasts from onViewCreated to onDestroyView.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.LocaleUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.dalnevan.uae.view.SelectionCallback;

import events.LogoutEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class NumberBookingSetPasswordFragment extends BasicResultFragment implements SelectionCallback {
    @BindView(R.id.edit_password)
    protected VirginPasswordEditText txtPassword;

    @BindView(R.id.btn_save)
    protected Button saveButton;

    /**
     * Refreshed from SessionManager in onResume and on each LogoutEvent; saveNewPassword reads the
     * email from it.
     */
    protected UserProfile activeProfile;
    /**
     * Set by onSelected and cleared by onDeselected, onStop, onDestroyView and onDetach.
     */
    private boolean fragmentSelected;
    private boolean fragmentResumed;

    public static NumberBookingSetPasswordFragment newInstance() {
        return new NumberBookingSetPasswordFragment();
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        // Both flags must hold. For example, a fragment that is resumed but not yet selected
        // returns null, and when onSelected later calls invokeAnalyticsScreenUpdate the ST or OL
        // name is returned.
        if (fragmentSelected && fragmentResumed) {
            if (AnalyticsTracker.isStSignup()) {
                return "ST_1.9.2_Set_password";
            } else {
                return "OL_1.9.2_Set_password";
            }
        } else {
            return null;
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_set_password;
    }

    // HELP

    @Override
    public String getHelpLinkSlug() {
        return "email-verification";
    }

    // TITLE

    @Override
    protected int getTitleResId() {
        return R.string.title_number_booking_step_verified;
    }

    public boolean isSelected() {
        return fragmentSelected;
    }

    public void onDeselected() {
        fragmentSelected = false;
        setBackgroundScreenshotEnabled(true);
    }

    @Override
    public void onDestroyView() {
        //Deselect and unregister this fragment
        super.onDestroyView();
        fragmentSelected = false;
        // Pairs with the register call in onViewCreated, so each created view registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentSelected = false;
    }

    @Subscribe
    public void onEvent(LogoutEvent arg) {
        // Reloads the profile and reruns setupViews, which does nothing if the view is not
        // created.
        if (arg != null) {
            activeProfile = SessionManager.getUserProfile();
            setupViews();
        }
    }

    protected boolean onPasswordSaveEditorAction() {
        // "Save" keyboard button pressed
        if (saveButton.isEnabled()) {
            saveNewPassword();
        } else {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        // Returns true in both branches, so the editor action counts as handled either way.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        fragmentResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set before invokeAnalyticsScreenUpdate, so an already-selected fragment
        // reports its screen name here.
        fragmentResumed = true;
        invokeAnalyticsScreenUpdate();
        activeProfile = SessionManager.getUserProfile();
        // Runs on every resume, after the profile is reloaded.
        setupViews();
    }

    @Override
    public void onSelected() {
        // Only the first call after a deselect triggers an analytics update; repeated selections
        // are ignored.
        if (!fragmentSelected) {
            fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        fragmentSelected = false;
    }

    TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            txtPassword.updateRequirements(s.toString());
            //Enable if password is valid (8 &&  number && uppercase)
            boolean greaterThanLength = s.length() >= 8;
            boolean containsNumber = ValidationUtils.containsDigit(s);
            boolean uppercase = ValidationUtils.containsUppercase(s);
            saveButton.setEnabled(containsNumber && uppercase && greaterThanLength);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets onEvent receive LogoutEvent until onDestroyView unregisters.
        EventBus.getDefault().register(this);
        AnalyticsTracker.logEvent2("signup_account_viewed");
        txtPassword.showHintView();
    }

    @OnClick
    protected void saveNewPassword() {
        // Save new password
        if (validateInput()) {
            // The trimmed text is sent, so "  Abcdefg1 " goes to the API as "Abcdefg1".
            String password = txtPassword.getText().toString().trim();
            // An empty string is passed as the old password, and the email comes from
            // activeProfile as loaded on the last resume or logout event.
            setNewPassword("", activeProfile.getEmail(), password);
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    protected void setNewPassword(String oldPassword, String email, String newPassword) {
        setNewPasswordCallback.showDialog(getActivity(), R.string.s1_6_1_Login_RecoveryNew_Loading_SettingPassword);
        ApiClient2.createSecurityApi(getActivity()).setPassword(oldPassword, email, newPassword,
                LocaleUtils.getLanguageCode()).enqueue(setNewPasswordCallback);
    }

    protected void setupViews() {
        // Returns early when the view is not created, because txtPassword and saveButton are used
        // below.
        if (!isViewCreated()) {
            return;
        }

        txtPassword.addTextWatcher(passwordWatcher);
        EditText mEditText = txtPassword.getEditText();
        // Setting the Done action makes the keyboard deliver IME_ACTION_DONE, which the listener
        // below turns into a save.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Handle the keyboard's Done action
        txtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onPasswordSaveEditorAction();
                    // consume.
                    return true;
                }
                // If there is no action or a different action is generated -- do nothing
                return false;
            }
        });
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    // INBOX

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    protected boolean validateInput() {
        // If invalid -- return false and request focus on the field
        if (!ValidationUtils.validatePasswordField(txtPassword)) {
            txtPassword.requestFocus();
            return false;
        }

        return true;
    }

    VirginCallback<Void> setNewPasswordCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void result, Response response) {
            AnalyticsTracker.logEvent2("signup_password_created");
            AnalyticsTracker.trackAdjustEvent("signup_password_created");

            VirginApp.getInstance().loadAccountInfo();

            requestFlowStatus(NumberBookingSetPasswordFragment.this);
        }
    };

    /**
     * A static helper that only forwards to the fragment's getFlowStatus.
     */
    private static void requestFlowStatus(NumberBookingSetPasswordFragment fragment) {
        fragment.getFlowStatus();
    }

    private void getFlowStatus() {
        statusFlowCallback.showDialog(getActivity(), R.string._saving_your_password);
        ApiClient2.createFlowService(getActivity()).getFlowStatus().enqueue(statusFlowCallback);
    }

    VirginCallback<FlowInfo> statusFlowCallback = new VirginCallback<FlowInfo>() {

        @Override
        public void onSuccess(Call<FlowInfo> call, FlowInfo response, Response response2) {
            // Only a response with non-null flags replaces the stored FlowInfo; otherwise the
            // previously saved FlowInfo is used below.
            if (response != null) {
                if (response.getFlowStatusFlags() != null) {
                    FlowManager.saveFlowInfo(response);
                }
            }
            // The flow info is saved before this check, so it is stored even if the activity has
            // gone.
            if (!isHolderActivityAlive()) return;
            VirginApp.getFlowSession().proceed(getActivity(), FlowManager.getFlowInfo().getFlowStatusFlags());
        }

        @Override
        public void onError(Call<FlowInfo> call, ResponseBody response, VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }
    };

}
