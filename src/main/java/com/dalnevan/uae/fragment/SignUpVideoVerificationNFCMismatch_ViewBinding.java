/*
 * Hooks the NFC mismatch screen's two buttons to its handlers with debounced click listeners and
 * detaches them in unbind. The listener drops a click that arrives before the previous one is
 * handled. A second unbind throws.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class SignUpVideoVerificationNFCMismatch_ViewBinding implements Unbinder {
  private SignUpVideoVerificationNFCMismatch target;

  private View closeButtonView;

  private View scanAgainButtonView;

  @UiThread
  public SignUpVideoVerificationNFCMismatch_ViewBinding(final SignUpVideoVerificationNFCMismatch target,
      View source) {
    this.target = target;

    View view;
    // The send-a-driver id is wired to onCloseClick, so closeButtonView holds that button even
    // though its name follows the handler.
    view = Utils.findRequiredView(source, R.id.btn_send_a_driver, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Fails with the quoted description if the layout has no scan-again button.
    view = Utils.findRequiredView(source, R.id.btn_scan_again, "method 'onScanAgainClick'");
    scanAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanAgainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationNFCMismatch target = this.target;
    // Rejects a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners are cleared so neither button calls the fragment after unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    scanAgainButtonView.setOnClickListener(null);
    scanAgainButtonView = null;
  }
}
