/*
 * Wires the settings layout's views into SettingsActivity's fields and routes clicks on the SMS
 * spam row to onSmsSpamContainerClick. The constructor must run after the layout exists, because
 * each lookup is a required one and fails when a view is absent. unbind reverses the wiring once;
 * a second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;
    private View smsSpamView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing view reports which binding failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
        target.fingerprintContainer = Utils.findRequiredView(source, R.id.container_fingerprint, "field 'fingerprintContainer'");
        target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.switch_fingerprint_settings, "field 'fingerprintSwitch'", GreenSwitch.class);
        target.dncrSwitch = Utils.findRequiredViewAsType(source, R.id.switch_dncr_settings, "field 'dncrSwitch'", GreenSwitch.class);
        target.dncrSwitchLabel = Utils.findRequiredViewAsType(source, R.id.label_settings_dncr_subtitle, "field 'dncrSwitchLabel'", TextView.class);
        // This single view serves as both a field and a click target, so it is also kept in
        // smsSpamView for unbind.
        View view = Utils.findRequiredView(source, R.id.container_sms_spam, "field 'smsSpamContainer' and method 'onSmsSpamContainerClick'");
        target.smsSpamContainer = view;
        smsSpamView = view;
        // The debouncing listener drops clicks that arrive in quick succession, which keeps
        // repeated taps from opening the SMS spam screen more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSmsSpamContainerClick();
            }
        });
        target.dncrSettingContainer = Utils.findRequiredView(source, R.id.dncrSettingContainer, "field 'dncrSettingContainer'");
        target.submitDNCRComplaintButton = Utils.findRequiredViewAsType(source, R.id.submitDNCRComplaintButton, "field 'submitDNCRComplaintButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.fingerprintContainer = null;
            target.fingerprintSwitch = null;
            target.dncrSwitch = null;
            target.dncrSwitchLabel = null;
            target.smsSpamContainer = null;
            target.dncrSettingContainer = null;
            target.submitDNCRComplaintButton = null;
            // Detaches the click listener so the row no longer calls back into the activity.
            smsSpamView.setOnClickListener(null);
            smsSpamView = null;
        }
    }
}
