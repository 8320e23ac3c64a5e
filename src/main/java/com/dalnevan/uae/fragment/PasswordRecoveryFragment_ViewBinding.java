/*
 * Binds the password recovery fragment's email label, missing-email label and buttons from a
 * source view, and routes their clicks to the fragment's handlers through Butter Knife's debounced
 * click listener. The constructor fills the fragment's view fields and keeps its own references to
 * every view that got a listener. unbind() uses those references to detach the listeners and
 * clears the fragment's fields. unbind() may run only once per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordRecoveryFragment_ViewBinding implements Unbinder {
  private PasswordRecoveryFragment target;

  /**
   * Each view field here is kept only so unbind can remove the click listener it was given.
   */
  private View viewOpenEmail;

  private View viewMissingEmail;

  private View viewBack;

  @UiThread
  public PasswordRecoveryFragment_ViewBinding(final PasswordRecoveryFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvEmail = Utils.findRequiredViewAsType(source, R.ViewIds.label_email, "field 'tvEmail'", TextView.class);
    // A single required lookup serves both the field and the click handler, so the failure
    // description names both; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.ViewIds.label_email_missing, "field 'missingEmailLabel' and method 'onEmailNotReceivedClicked'");
    target.missingEmailLabel = Utils.castView(view, R.ViewIds.label_email_missing, "field 'missingEmailLabel'", TextView.class);
    viewMissingEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onEmailNotReceivedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_open_email, "method 'onOpenEmailClicked'");
    viewOpenEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onOpenEmailClicked();
      }
    });
    // The back button is optional in the layout
    view = source.findViewById(R.ViewIds.btn_back);
    if (view != null) {
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p) {
          target.onEmailBackClicked();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    PasswordRecoveryFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.missingEmailLabel = null;

    viewMissingEmail.setOnClickListener(null);
    viewMissingEmail = null;
    viewOpenEmail.setOnClickListener(null);
    viewOpenEmail = null;
    // This guard matches the optional lookup in the constructor, where no listener was set if the
    // back button was missing.
    if (viewBack != null) {
      viewBack.setOnClickListener(null);
      viewBack = null;
    }
  }
}
