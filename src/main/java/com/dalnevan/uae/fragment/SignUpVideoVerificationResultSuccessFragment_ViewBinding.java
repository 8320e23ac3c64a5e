/*
 * Connects the success fragment to its inflated layout. The constructor looks up the required
 * views by id, stores them in the fragment's fields and wires the continue button to
 * onContinueClick. unbind reverses this and may be called once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpVideoVerificationResultSuccessFragment_ViewBinding implements Unbinder {
  private SignUpVideoVerificationResultSuccessFragment target;

  private View continueView;

  @UiThread
  public SignUpVideoVerificationResultSuccessFragment_ViewBinding(final SignUpVideoVerificationResultSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails when the id is absent or the view is not a ViewGroup; the
    // quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.bodyView = Utils.findRequiredView(source, R.id.layout_body, "field 'bodyView'");
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    continueView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the flow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationResultSuccessFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.bodyView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
