/*
 * Shows the video verification success screen with a blank toolbar that has no back arrow, plus an
 * HTML-formatted terms line. Tapping the terms line opens TermsAndConditionsActivity, and the
 * continue button opens CaptureSignatureActivity; both open on top of this screen. Each resume
 * logs a screen view.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.AnalyticsTracker;

public class VideoVerificationSuccessActivity extends VirginBaseActivity {

    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
    @BindView(R.id.label_agree_terms) protected TextView agreeTermsLabel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_verification_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // no back button, empty title
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("");
        }

        applyTermsText();
    }

    protected void applyTermsText() {
        // From Android N the two-argument fromHtml is used with the legacy mode; older versions
        // only have the one-argument form, whose behaviour the legacy mode matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            agreeTermsLabel.setText(Html.fromHtml(
                    getString(R.string.label_verification_terms_agree),
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            agreeTermsLabel.setText(Html.fromHtml(getString(R.string.label_verification_terms_agree)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the terms or signature screen logs the view
        // again.
        AnalyticsTracker.trackScreen(this, "Video_verification_successful");
    }

    @OnClick
    protected void onTermsTextClick() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class));
    }

    @OnClick
    protected void onContinueClick() {
        openSignatureCapture();
    }

    /**
     * Kept apart from onContinueClick and protected, so a subclass can override where the
     * signature step starts.
     */
    protected void openSignatureCapture() {
        startActivity(new Intent(this, CaptureSignatureActivity.class));
    }
}
