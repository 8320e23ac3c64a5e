/*
 * Wires an OTP fragment's views to its fields and handlers. The constructor looks up the confirm
 * button, the code field and the resend button in the given root view, stores the first two on the
 * target, and attaches listeners that forward clicks and text changes to the fragment. unbind
 * undoes this exactly once: it clears the target's view fields and detaches each listener, so the
 * views stop calling into the fragment.
 */
package com.dalnevan.uae.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class OTPVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private OTPVerificationFragment target;

  private View confirmButtonView;

  /**
   * Kept together with its watcher so that unbind can remove exactly the watcher instance that was
   * added.
   */
  private View otpCodeEditView;

  private TextWatcher otpCodeEditTextWatcher;

  private View resendSmsButtonView;

  @UiThread
  public OTPVerificationFragment_ViewBinding(final OTPVerificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id; the string only names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.ViewIds.btn_confirm, "field 'confirmButton' and method 'onConfirmButtonClick'");
    target.confirmButton = Utils.castView(view, R.ViewIds.btn_confirm, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // calls onConfirmButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.edit_otp_code, "field 'otpCodeEdit' and method 'onOTPCodeTextChanged'");
    target.otpCodeEdit = Utils.castView(view, R.ViewIds.edit_otp_code, "field 'otpCodeEdit'", EditText.class);
    otpCodeEditView = view;
    otpCodeEditTextWatcher = new TextWatcher() {
      // Only onTextChanged is forwarded, and it passes the full current text; the other two
      // callbacks do nothing.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onOTPCodeTextChanged(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otpCodeEditTextWatcher);
    view = Utils.findRequiredView(source, R.ViewIds.btn_resend_sms, "method 'onResendClicked'");
    resendSmsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPVerificationFragment target = this.target;
    // Unbinding a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.otpCodeEdit = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    ((TextView) otpCodeEditView).removeTextChangedListener(otpCodeEditTextWatcher);
    otpCodeEditTextWatcher = null;
    otpCodeEditView = null;
    resendSmsButtonView.setOnClickListener(null);
    resendSmsButtonView = null;
  }
}
