/*
 * Runs the settings screen for fingerprint sign-in, the DNCR opt-in and SMS spam, and keeps each
 * switch in step with stored or server values. On create it starts two independent requests: one
 * for the server preferences and one for the DNCR consent details. Every preference response,
 * every save success and every save failure ends in refreshSettings, which calls
 * updateSwitchStates to reread the local fingerprint flag and the cached preferences. Turning DNCR
 * on waits for a confirmation dialog and then sends a consent record and preference 10; turning it
 * off sends both at once. Fingerprint changes either start an enrollment screen or wipe the stored
 * credentials.
 */
package com.dalnevan.uae.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.NoOpCallback;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.ConsentDetails;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.Preference;
import com.dalnevan.uae.model.Preferences;
import com.dalnevan.uae.model.enums.ConsentType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.DeepLinkRouter;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.HtmlUtils;
import com.dalnevan.uae.util.Prefs;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.UserSession;
import com.dalnevan.uae.view.GreenSwitch;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import security2.FingerprintHelper;

public class SettingsActivity extends BaseActivity2 {

    @BindView(R.id.container_fingerprint)
    protected View fingerprintContainer;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.switch_fingerprint_settings)
    protected GreenSwitch fingerprintSwitch;

    @BindView(R.id.switch_dncr_settings)
    protected GreenSwitch dncrSwitch;

    @BindView(R.id.label_settings_dncr_subtitle)
    protected TextView dncrSwitchLabel;

    @BindView(R.id.container_sms_spam)
    protected View smsSpamContainer;

    @BindView(R.id.dncrSettingContainer)
    protected View dncrSettingContainer;
    @BindView(R.id.submitDNCRComplaintButton)
    protected TextView submitDNCRComplaintButton;

    /**
     * This is to avoid priming the checked value and get callback from change of the checkbox.
     */
    protected boolean suppressFingerprintCallback;

    /**
     * Last preference list from the server. It stays null until the first load succeeds or while
     * the user is logged out. After each successful save it is patched in place.
     */
    protected Preferences preferences;

    /**
     * Set only from a consent response whose group code is DNCR. While it is null, submitConsent
     * sends nothing.
     */
    protected ConsentDetails consentDetails;

    /**
     * Null when the device has no fingerprint system service, and updateSwitchStates then hides
     * the fingerprint row.
     */
    private FingerprintHelper biometricChecker;

    /**
     * Handles the single preference load made in onCreate. Both outcomes end in refreshSettings,
     * so the switches show the cached or locally stored values.
     */
    VirginCallback<Preferences> preferencesCallback = new VirginCallback<Preferences>() {

        @Override
        public void onError(Call<Preferences> call, ResponseBody responseBody, @NonNull VirginError VirginError) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            DialogUtils.showErrorDialog(SettingsActivity.this, VirginError);
            // After a failed first load, preferences is still null, so this refresh only resets
            // the fingerprint switch and leaves DNCR untouched.
            refreshSettings(SettingsActivity.this);
        }

        @Override
        public void onSuccess(Call<Preferences> call, Preferences response, Response rawResponse) {
            // Stored before the lifecycle check, so the data is kept even when the UI can no
            // longer be updated.
            preferences = response;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            refreshSettings(SettingsActivity.this);
        }
    };

    /**
     * In SharedPreferences, passing null to putString removes the key, so the stored email and
     * password are deleted. The enabled flag is then set to false so that updateSwitchStates shows
     * the switch off.
     */
    private void disableFingerprint() {
        Prefs.getAppPrefs().edit().putString("pref_user_fingerprint_email", null).apply();
        Prefs.getAppPrefs().edit().putString("pref_user_fingerprint_password", null).apply();
        PreferenceStore.putBoolean(this, "pref_fingerprint_enabled", false);
    }

    /**
     * Opens the sensitive transaction screen in enable mode and marks the session to save
     * credentials. The outcome comes back to onActivityResult under request code 2481.
     */
    private void startFingerprintEnrollment() {
        Intent intent = new Intent(this, SensitiveTransactionActivity.class);
        intent.putExtra("extra_fingerprint_enable_mode", true);
        UserSession.setSaveCredentials(true);
        startActivityForResult(intent, 2481);
    }

    /**
     * Errors are ignored, so a failed request leaves consentDetails null and later consent
     * submissions are skipped.
     */
    private final VirginCallback<ConsentDetails> consentCallback = new VirginCallback<ConsentDetails>() {

        @Override
        public void onError(Call<ConsentDetails> call, ResponseBody responseBody, @NonNull VirginError VirginError) {
            // ignore error
        }

        @Override
        public void onSuccess(Call<ConsentDetails> call, ConsentDetails details, Response rawResponse) {
            if (!isActivityActive() || isFinishing()) {
                return;
            }

            // Responses for any other consent group are dropped, which leaves earlier DNCR details
            // in place.
            if (details.getGroupConsent().getCode() == ConsentType.DNCR) {
                consentDetails = details;
            }
        }
    };

    private void loadConsentDetails(ConsentType consentType) {
        Call<ConsentDetails> callDetails = ApiClient.consentService(this).getConsent(consentType.getId());
        callDetails.enqueue(consentCallback);
    }

    /**
     * Static, so it uses the application instance instead of an activity. It returns false without
     * building a helper when the fingerprint system service is missing.
     */
    public static boolean isFingerprintSupported() {
        if (VirginApp.getInstance().getSystemService("fingerprint") != null) {
            return new FingerprintHelper(VirginApp.getInstance()).isFingerprintReady();
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, which shows a confirmation that dismisses itself after 1750 ms. 0 is
        // RESULT_CANCELED, which turns the switch back off because enrollment did not finish. Any
        // other result code changes nothing.
        if (requestCode == 2481 && resultCode == -1) {
            DialogUtils.showAutoDismissDialog(this, R.layout.dialog_fingerprint_connected, true, true, 1750L);
        } else if (requestCode == 2481 && resultCode == 0) {
            fingerprintSwitch.setCheckedAnimated(false, true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // The helper is built only when the service exists; the null check in updateSwitchStates
        // relies on this.
        if (getSystemService("fingerprint") != null) {
            biometricChecker = new FingerprintHelper(this);
        }

        // Early visibility check; updateSwitchStates can still hide the row later if the helper
        // reports fingerprint is not ready.
        fingerprintContainer.setVisibility(isFingerprintSupported() ? View.VISIBLE : View.GONE);
        // Asynchronous; the switches are set later, when the response reaches refreshSettings.
        loadPreferences();
        fingerprintSwitch.setOnCheckChangeListener(changed -> onFingerprintSwitchChanged(changed));

        smsSpamContainer.setVisibility(AppConfig.getInstance().getConfig().isSmsSpamSettingsEnable() ? View.VISIBLE : View.GONE);

        submitDNCRComplaintButton.setText(HtmlUtils.fromHtml(this,
                R.string.s8_1_Settings_Main_DNCRComplaintPopup_Label_Body));
        submitDNCRComplaintButton.setOnClickListener(view -> SettingsActivity.this.openDncrComplaint(view));

        // The DNCR label and switch listeners are attached only when remote config enables the
        // setting. Consent details below are fetched either way.
        if (AppConfig.getInstance().getConfig().isShowDNCRSetting()) {
            HtmlUtils.setHtmlText(this, R.string.s8_1_Settings_DNCR_Label_Desc, dncrSwitchLabel);
            dncrSwitchLabel.setOnClickListener(view -> SettingsActivity.this.showDncrMoreInfo(view));
            dncrSwitch.setOnCheckChangeListener(changed -> SettingsActivity.this.onDncrSwitchChanged(changed));
            dncrSettingContainer.setVisibility(View.VISIBLE);
        } else {
            dncrSettingContainer.setVisibility(View.GONE);
        }
        loadConsentDetails(ConsentType.DNCR);
    }

    /**
     * Tries the one browser package named on the intent first. If no activity there can handle it,
     * the package is cleared so any app that views links can open the page.
     */
    private void openDncrComplaint(View view) {
        Uri uri = Uri.parse("https://www.telco.example/dncr/");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    private void openDncrLearnMore(AppDialog appDialog) {
        DeepLinkRouter.openHelpCenterArticle(this, "what-is-do-not-call-registry-dncr");
    }

    /**
     * Close only dismisses the dialog; learn more opens the DNCR help center article.
     */
    private void showDncrMoreInfo(View view) {
        AnalyticsTracker.logEvent2("Settings_DNCR_LearnMore_Clicked");
        SettingsActivity activity = this;
        DialogUtils.showConfirmationDialog(this, getString(R.string.s8_1_Settings_Main_DNCRMoreInfoPopup_Label_Title),
                getString(R.string.s8_1_Settings_Main_DNCRMoreInfoPopup_Label_Body),
                getString(R.string.s8_1_Settings_Main_DNCRMoreInfoPopup_Button_Close),
                DialogFragment::dismiss,
                getString(R.string.s8_1_Settings_Main_DNCRMoreInfoPopup_Button_LearnMore),
                dialog -> activity.openDncrLearnMore(dialog));
    }

    /**
     * The user already checked the switch to open this dialog, so cancelling turns it back off.
     */
    private void cancelDncrEnable(AppDialog appDialog) {
        dncrSwitch.setCheckedAnimated(false, true);
        appDialog.dismiss();
    }

    /**
     * Sends the opt-in consent with the profile email, then saves preference 10 as true.
     */
    private void confirmDncrEnable(AppDialog appDialog) {
        AnalyticsTracker.logEvent2("Settings_DNCR_enabled");
        submitConsent(consentDetails, UserSession.getUserProfile().getEmail(), true);
        submitDncrPreference(true);
        appDialog.dismiss();
    }

    private void onFingerprintSwitchChanged(boolean checked) {
        onFingerprintToggled();
    }

    private void onDncrSwitchChanged(boolean checked) {
        toggleDncr();
    }

    /**
     * Converts the submission details for the active number to JSON and sends them with a callback
     * that ignores the result. Nothing is sent when the details, the number object or its digits
     * are null.
     */
    private void submitConsent(ConsentDetails consentDetails, String email, boolean optedIn) {
        MobileNumber mobileNumber = NumberStore.getActiveNumber().getMobileNumber();
        // consent details stay unset when their request failed
        if (consentDetails != null && mobileNumber != null && mobileNumber.getNumber() != null) {

            String params = (new Gson()).toJson(consentDetails.getSubmissionDetails(mobileNumber.getNumber(), email, optedIn));
            ApiClient.consentService(this).submitConsent(params).enqueue(new NoOpCallback<>());
        }
    }

    // 10 for DNCR
    private void submitDncrPreference(boolean enable) {
        addPreference(10, enable, getString(R.string.s8_1_Settings_Main_DNCRConfirmPopup_Label_Body));
    }

    /**
     * Stores the value as the string "true" or "false". For example, submitDncrPreference(true)
     * builds id 10 with value "true" and the confirm popup body as its label.
     */
    private void addPreference(int preferenceId, boolean value, String labelContent) {
        Preference preference = new Preference();
        preference.setId(preferenceId);
        preference.setValue(value ? "true" : "false");
        preference.setLabelContent(labelContent);
        submitPreferences(preference);
    }

    /**
     * Does nothing when logged out. Otherwise it sends a one-item JSON list for the SIM's number,
     * and the callback shows a saving dialog while the request runs.
     */
    private void submitPreferences(Preference pref) {
        if (!SessionManager.isLoggedIn()) {
            return;
        }

        List<Preference> preferenceList = Collections.singletonList(pref);
        String preferencesJson = (new Gson()).toJson(preferenceList);
        ApiClient.preferenceService(this)
                .updatePreferences(NumberStore.getSimDetails().getMobileNumber().getNumber(), preferencesJson)
                .enqueue(new VirginCallback<Void>() {

                    @Override
                    public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError VirginError) {
                        // A failed save refreshes from the cache, which returns the switch to its
                        // last saved value.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        refreshSettings(SettingsActivity.this);
                        DialogUtils.showErrorDialog(SettingsActivity.this, VirginError);
                    }

                    @Override
                    public void onSuccess(Call<Void> call, Void object, Response rawResponse) {
                        // preferences stay unset when their initial load failed
                        if (preferences != null) {
                            // Patches only the first cached entry with the same id, so the refresh
                            // that follows shows the saved value without another load.
                            for (Preference preference : preferences.getPreferences()) {
                                if (preference.getId() == pref.getId()) {
                                    preference.setValue(pref.getValue());
                                    break;
                                }
                            }
                        }
                        refreshSettings(SettingsActivity.this);
                    }

                    private void learnAboutMinorSim(AppDialog dialog) {
                        dialog.dismiss();
                        String articleId = "how-can-i-get-a-sim-card-for-minors";
                        DeepLinkRouter.openHelpCenterArticle(SettingsActivity.this, articleId);
                    }
                }.showDialogWithTitle(this, R.string._saving, R.string._please_wait));
    }

    private void updateSwitchStates() {
        // The switch follows the locally stored flag and defaults to off. When fingerprint is not
        // ready, the whole row is hidden instead.
        if (biometricChecker != null && biometricChecker.isFingerprintReady()) {
            suppressFingerprintCallback = true; // temporary disable callbacks from fingerprint switch
            fingerprintSwitch.setCheckedAnimated(PreferenceStore.getBoolean(this, "pref_fingerprint_enabled", false), true);
            suppressFingerprintCallback = false; // re-enable callbacks from fingerprint switch
        } else {
            fingerprintContainer.setVisibility(View.GONE);
        }

        // Every DNCR preference found sets the switch, so if there are several, the last one wins.
        if (!(preferences == null || preferences.getPreferences().isEmpty())) {
            for (Preference preference : preferences.getPreferences()) {
                if (preference.isDNCRPreference()) {
                    dncrSwitch.setCheckedAnimated(preference.getBooleanValue(), true);
                }
            }
        }
    }

    /**
     * Shared entry point for the callbacks above, which run inside anonymous classes.
     */
    static void refreshSettings(SettingsActivity settingsActivity) {
        settingsActivity.updateSwitchStates();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow acts like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reads the switch's new state. Turning it on asks for confirmation before anything is sent;
     * turning it off logs the change and sends the opt-out consent and preference straight away.
     */
    protected void toggleDncr() {
        if (dncrSwitch.isChecked()) {
            SettingsActivity activity = this;
            DialogUtils.showConfirmationDialog(this, getString(R.string.s8_1_Settings_Main_DNCRConfirmPopup_Label_Title),
                    getString(R.string.s8_1_Settings_Main_DNCRConfirmPopup_Label_Body),
                    getString(R.string.s8_1_Settings_Main_DNCRConfirmPopup_Button_Confirm),
                    dialog -> activity.confirmDncrEnable(dialog),
                    getString(R.string.s8_1_Settings_Main_DNCRConfirmPopup_Button_Cancel),
                    dialog -> activity.cancelDncrEnable(dialog),
                    false);
        } else {
            AnalyticsTracker.logEvent2("Settings_DNCR_disabled");
            submitConsent(consentDetails, UserSession.getUserProfile().getEmail(), false);
            submitDncrPreference(false);
        }
    }

    protected void onFingerprintToggled() {
        // True only while updateSwitchStates sets the switch in code, so that change does not
        // start enrollment or clear credentials.
        if (suppressFingerprintCallback) {
            return;
        }

        if (fingerprintSwitch.isChecked()) {
            AnalyticsTracker.logEvent2("Settings_FaceIDs_enabled");
            startFingerprintEnrollment();
        } else {
            AnalyticsTracker.logEvent2("Settings_FaceIDs_disabled");
            disableFingerprint();
        }
    }

    /**
     * Runs only for logged-in users; otherwise preferences stays null and the DNCR switch is never
     * set from the server. showDialogWithTitle returns the callback, so the loading dialog is tied
     * to this request.
     */
    protected void loadPreferences() {
        if (!SessionManager.isLoggedIn()) {
            return;
        }

        Call<Preferences> call = ApiClient.preferenceService(this)
                .getPreferences(NumberStore.getSimDetails().getMobileNumber().getNumber());

        call.enqueue(preferencesCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
    }

    /**
     * No id is given here; SettingsActivity_ViewBinding attaches this handler to the SMS spam row.
     */
    @OnClick
    protected void onSmsSpamContainerClick() {
        startActivity(new Intent(this, SMSSpamSettingsActivity.class));
    }
}
