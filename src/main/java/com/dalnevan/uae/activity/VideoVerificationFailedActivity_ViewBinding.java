/*
 * Connects VideoVerificationFailedActivity's toolbar, store-pickup button and second message line
 * from source, and sends debounced taps on the button to onFindStoreClick. unbind, allowed once,
 * nulls those fields and detaches the button's click listener.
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

public class VideoVerificationFailedActivity_ViewBinding implements Unbinder {
  private VideoVerificationFailedActivity target;

  private View findStoreView;

  @UiThread
  public VideoVerificationFailedActivity_ViewBinding(final VideoVerificationFailedActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the stored field and the click handler; the cast throws if the view
    // at this ID is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_find_store, "field 'storePickupButton' and method 'onFindStoreClick'");
    target.storePickupButton = Utils.castView(view, R.id.btn_find_store, "field 'storePickupButton'", Button.class);
    findStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFindStoreClick();
      }
    });
    // This label has no handler; the activity shows or hides it together with the store button.
    target.verificationFailedMsgLine2 = Utils.findRequiredViewAsType(source, R.id.label_verification_failed_message_line2, "field 'verificationFailedMsgLine2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVerificationFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.storePickupButton = null;
    target.verificationFailedMsgLine2 = null;

    // Removing the listener releases the anonymous class that holds target.
    findStoreView.setOnClickListener(null);
    findStoreView = null;
  }
}
