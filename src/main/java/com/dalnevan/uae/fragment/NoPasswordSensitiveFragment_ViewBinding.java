/*
 * Binds NoPasswordSensitiveFragment's email label. Debouncing click listeners send the open-email
 * button to onOpenEmailClicked and the missing-email label to onEmailNotReceivedClicked. unbind
 * clears the label field and both listeners, and throws if called a second time.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NoPasswordSensitiveFragment_ViewBinding implements Unbinder {
  private NoPasswordSensitiveFragment target;

  private View viewOpenEmail;

  private View viewEmailMissing;

  @UiThread
  public NoPasswordSensitiveFragment_ViewBinding(final NoPasswordSensitiveFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if label_email is missing or is not a TextView.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.label_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_email, "method 'onOpenEmailClicked'");
    viewOpenEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onOpenEmailClicked();
      }
    });
    // The missing-email target is a label with no fragment field, so this binding alone keeps it,
    // as a plain View for unbinding.
    view = Utils.findRequiredView(source, R.id.label_email_missing, "method 'onEmailNotReceivedClicked'");
    viewEmailMissing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onEmailNotReceivedClicked();
      }
    });
  }

  @Override
  @CallSuper                                                                        
  public void unbind() {
    NoPasswordSensitiveFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Cleared so the fragment no longer refers to a view from its destroyed layout.
    target.tvEmail = null;

    viewOpenEmail.setOnClickListener(null);
    viewOpenEmail = null;
    viewEmailMissing.setOnClickListener(null);
    viewEmailMissing = null;
  }
}
