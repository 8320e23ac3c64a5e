/*
 * Binds SetPasswordActivity to its layout: the constructor looks up each annotated view, assigns
 * it to the target's field and attaches debounced click listeners that call
 * onForgetPasswordClicked and onConfirmClicked, and unbind reverses this. The forgotten-password
 * button and the email label are looked up as optional, so a layout without them leaves those
 * fields null and installs no listener; the other views must be present or the Utils lookups fail.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPasswordEditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Kept only so unbind can remove its listener; it stays null when the layout has no
   * forgotten-password button.
   */
  private View forgetPasswordView;

  private View confirmView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'newPasswordEdit'", VirginPasswordEditText.class);
    view = source.findViewById(R.id.btn_forgotten_password);
    target.forgetPasswordBtn = view;
    if (view != null) {
      forgetPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onForgetPasswordClicked();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'onConfirmClicked'");
    target.confirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    target.emailLabel = Utils.findOptionalViewAsType(source, R.id.label_email, "field 'emailLabel'", TextView.class);
    target.passwordConstrainsContainer = Utils.findRequiredView(source, R.id.container_password_constrains, "field 'passwordConstrainsContainer'");
    target.labelPasswordRules = Utils.findRequiredViewAsType(source, R.id.label_password_rules, "field 'labelPasswordRules'", TextView.class);
  }

  /**
   * Runs once; a second call throws because target has already been cleared. confirmView is always
   * set by the constructor, so it is detached without a null check, unlike forgetPasswordView.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.newPasswordEdit = null;
    target.forgetPasswordBtn = null;
    target.confirmBtn = null;
    target.emailLabel = null;
    target.passwordConstrainsContainer = null;
    target.labelPasswordRules = null;

    if (forgetPasswordView != null) {
      forgetPasswordView.setOnClickListener(null);
      forgetPasswordView = null;
    }
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
