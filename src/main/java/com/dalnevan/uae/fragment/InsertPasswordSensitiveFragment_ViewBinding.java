/*
 * Connects InsertPasswordSensitiveFragment's views and click handlers to a view tree and releases
 * them in unbind. Every lookup is optional: a missing id leaves the field null and gets no
 * listener. The three clickable views are kept so unbind can detach their listeners.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPasswordEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InsertPasswordSensitiveFragment_ViewBinding implements Unbinder {
  private InsertPasswordSensitiveFragment target;

  private View fingerprintView;

  private View confirmView;

  private View forgetPasswordView;

  /**
   * Must run on the UI thread, after the layout is inflated, because it looks views up in source
   * and writes them into the fragment's fields.
   */
  @UiThread
  public InsertPasswordSensitiveFragment_ViewBinding(final InsertPasswordSensitiveFragment target,
      View source) {
    this.target = target;

    View view;
    target.headerLabel = Utils.findOptionalViewAsType(source, R.ViewIds.tv_header_text, "field 'headerLabel'", TextView.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.ViewIds.et_password, "field 'etPassword'", VirginPasswordEditText.class);
    // Looked up as a plain View so the click listener can be attached, then cast to ImageButton
    // for the field.
    view = Utils.findOptionalViewAsType(source, R.ViewIds.btn_fingerprint, "field 'fingerprintIcon' and method 'onFingerprintClicked'", View.class);
    target.fingerprintIcon = Utils.castView(view, R.ViewIds.btn_fingerprint, "field 'fingerprintIcon'", ImageButton.class);
    fingerprintView = view;
    if (view != null) view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFingerprintClicked();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.ViewIds.btn_confirm, "field 'confirmBtn' and method 'onConfirmedClicked'", View.class);
    target.confirmBtn = Utils.castView(view, R.ViewIds.btn_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    if (view != null) view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmedClicked();
      }
    });
    // The forget-password view only gets a click handler; the fragment has no field for it.
    view = Utils.findOptionalViewAsType(source, R.ViewIds.tv_forget_password, "method 'onForgetPasswordClicked'", View.class);
    forgetPasswordView = view;
    if (view != null) view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsertPasswordSensitiveFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLabel = null;
    target.etPassword = null;
    target.fingerprintIcon = null;
    target.confirmBtn = null;

    // Listeners are removed before the references are dropped, so a detached view no longer calls
    // back into the fragment.
    if (fingerprintView != null) fingerprintView.setOnClickListener(null);
    fingerprintView = null;
    if (confirmView != null) confirmView.setOnClickListener(null);
    confirmView = null;
    if (forgetPasswordView != null) forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
