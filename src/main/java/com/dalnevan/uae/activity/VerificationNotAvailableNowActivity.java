/*
 * Shows a screen saying verification is not available right now, titled with a string filled with
 * configuration values. Tapping "Got it" logs an analytics event and closes the screen. Each
 * resume records a screen view.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.DeliveryUtils;
import com.dalnevan.uae.util.AnalyticsTracker;

public class VerificationNotAvailableNowActivity extends VirginBaseActivity {

  @BindView(R.id.label_title) protected TextView titleLabel;
  @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

  private void updateTitleText() {
    titleLabel.setText(DeliveryUtils
        .getStringWithConfigValues(this, R.string.s18_4_4_Video_Closed_Label_Title));
  }

  /**
   * Returns a help page slug rather than a full URL.
   */
  @Override public String getHelpUrl() {
    return "id-verification";
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle(getTitle());
    }

    updateTitleText();
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_verification_not_available_now;
  }

  @OnClick protected void onGotItClick() {
    AnalyticsTracker.logEvent2("signup_vv_closed");
    finish();
  }

  @Override public void onResume() {
    super.onResume();
    // This runs on every resume, so coming back to the screen logs another view.
    AnalyticsTracker.trackScreenView("18.4.4_Video_closed");
  }
}
