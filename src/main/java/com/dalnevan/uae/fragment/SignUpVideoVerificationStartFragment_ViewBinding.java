package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import d0.b_2;
import d0.d_2;

/**
 * Binds the start screen's Wi-Fi banner, banner label, start button and driver link. The banner
 * and the button are both fields and click targets.
 */
public class SignUpVideoVerificationStartFragment_ViewBinding implements Unbinder {
  private SignUpVideoVerificationStartFragment target;

  private View wifiAlertClickView;

  private View startCallClickView;

  private View sendDriverView;

  @UiThread
  public SignUpVideoVerificationStartFragment_ViewBinding(final SignUpVideoVerificationStartFragment target,
      View source) {
    this.target = target;

    View view;
    // The banner is stored twice: once on the fragment as a field, and once here so unbind can
    // still reach it after that field is cleared.
    view = d_2.e(source, R.id.layout_wifi_alert, "field 'wifiAlertView' and method 'onWifiAlertClick'");
    target.wifiAlertView = view;
    wifiAlertClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onWifiAlertClick();
      }
    });
    target.wifiAlertLabel = d_2.f(source, R.id.label_wifi_alert, "field 'wifiAlertLabel'", TextView.class);
    view = d_2.e(source, R.id.btn_start_video_call, "field 'startCallButton' and method 'onStartVideoCallClick'");
    target.startCallButton = d_2.c(view, R.id.btn_start_video_call, "field 'startCallButton'", Button.class);
    // startCallButton and startCallClickView refer to the same view.
    startCallClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onStartVideoCallClick();
      }
    });
    view = d_2.e(source, R.id.label_send_driver, "method 'onSendDriverClick'");
    sendDriverView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onSendDriverClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiAlertView = null;
    target.wifiAlertLabel = null;
    target.startCallButton = null;

    // Listeners are removed through the views held here, because the fragment's fields were
    // already cleared above.
    wifiAlertClickView.setOnClickListener(null);
    wifiAlertClickView = null;
    startCallClickView.setOnClickListener(null);
    startCallClickView = null;
    sendDriverView.setOnClickListener(null);
    sendDriverView = null;
  }
}
