/*
 * Connects an IdUpdateConfirmationActivity to its layout. The constructor looks up the review-time
 * text view in the given root view and stores it on the activity, then sends taps on the close
 * button to onCloseClick. unbind undoes both steps; it can run only once, because it clears the
 * stored activity and throws if that is already gone.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class IdUpdateConfirmationActivity_ViewBinding implements Unbinder {
  private IdUpdateConfirmationActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button later.
   */
  private View closeButton;

  @UiThread
  public IdUpdateConfirmationActivity_ViewBinding(IdUpdateConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.reviewTimeMessage = Utils.findRequiredViewAsType(source, R.id.message_review_time, "field 'reviewTimeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeButton = view;
    // Butter Knife's debouncing listener ignores a second click that arrives straight after the
    // first, so a double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdUpdateConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewTimeMessage = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
