/*
 * Connects VideoVerificationSuccessActivity's views. The toolbar and terms label are stored on the
 * activity, and the terms label forwards debounced taps to onTermsTextClick. The continue button,
 * held only here, forwards to onContinueClick. unbind runs once, clearing the fields and both
 * listeners.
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

public class VideoVerificationSuccessActivity_ViewBinding implements Unbinder {
  private VideoVerificationSuccessActivity target;

  private View agreeTermsView;

  private View continueView;

  @UiThread
  public VideoVerificationSuccessActivity_ViewBinding(final VideoVerificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // The terms label is a clickable TextView; the cast must succeed because the activity sets
    // HTML text on this field.
    view = Utils.findRequiredView(source, R.id.label_agree_terms, "field 'agreeTermsLabel' and method 'onTermsTextClick'");
    target.agreeTermsLabel = Utils.castView(view, R.id.label_agree_terms, "field 'agreeTermsLabel'", TextView.class);
    agreeTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTermsTextClick();
      }
    });
    // The continue button has no activity field, so only continueView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVerificationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.agreeTermsLabel = null;

    // Listeners are removed before the references are dropped, so neither view keeps a listener
    // that captures the activity.
    agreeTermsView.setOnClickListener(null);
    agreeTermsView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
