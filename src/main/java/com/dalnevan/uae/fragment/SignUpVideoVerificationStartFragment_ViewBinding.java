/*
 * Binds the start fragment's three fields and three click targets. The Wi‑Fi alert is both a field
 * and a click target, and the start button is found as a View and cast to Button for its field.
 * The driver label is only a click target. unbind clears fields and listeners and throws if
 * repeated.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
    // The same view is stored in the fragment field and in wifiAlertClickView, so unbind can still
    // remove the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.layout_wifi_alert, "field 'wifiAlertView' and method 'onWifiAlertClick'");
    target.wifiAlertView = view;
    wifiAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiAlertClick();
      }
    });
    target.wifiAlertLabel = Utils.findRequiredViewAsType(source, R.id.label_wifi_alert, "field 'wifiAlertLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_video_call, "field 'startCallButton' and method 'onStartVideoCallClick'");
    // castView throws if the view at btn_start_video_call is not a Button; the quoted text names
    // the field in that error.
    target.startCallButton = Utils.castView(view, R.id.btn_start_video_call, "field 'startCallButton'", Button.class);
    startCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartVideoCallClick();
      }
    });
    // label_send_driver has no field in the fragment; only this binder keeps a reference to it,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.label_send_driver, "method 'onSendDriverClick'");
    sendDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

    // Listeners are removed through this binder's own references, because the fragment fields were
    // nulled above and the driver label never had one.
    wifiAlertClickView.setOnClickListener(null);
    wifiAlertClickView = null;
    startCallClickView.setOnClickListener(null);
    startCallClickView = null;
    sendDriverView.setOnClickListener(null);
    sendDriverView = null;
  }
}
