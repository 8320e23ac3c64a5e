/*
 * Connects VerificationNotAvailableNowActivity to its layout by filling its toolbar and title
 * fields and sending button clicks to onGotItClick. unbind clears those fields and the listener,
 * and throws if it is called a second time.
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

public class VerificationNotAvailableNowActivity_ViewBinding implements Unbinder {
  private VerificationNotAvailableNowActivity target;
  private View gotItButtonView;

  @UiThread
  public VerificationNotAvailableNowActivity_ViewBinding(final VerificationNotAvailableNowActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    // The button is not a field on the activity. Its view is kept only here so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onGotItClick'");
    gotItButtonView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onGotItClick();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationNotAvailableNowActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;

    // The listener is removed through the stored view, because the activity holds no reference to
    // the button.
    gotItButtonView.setOnClickListener(null);
    gotItButtonView = null;
  }
}
