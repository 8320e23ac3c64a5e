/*
 * Hooks the send-again view in NoEmailReceivedFragment's layout to onSendAgainClicked through a
 * debouncing click listener, which drops rapid repeat taps, and detaches it again on unbind.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NoEmailReceivedFragment_ViewBinding implements Unbinder {
  private NoEmailReceivedFragment target;

  private View viewSendAgain;

  @UiThread
  public NoEmailReceivedFragment_ViewBinding(final NoEmailReceivedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_send_again, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_send_again, "method 'onSendAgainClicked'");
    viewSendAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onSendAgainClicked();
      }
    });
  }

  @Override
  @CallSuper                                                                        
  public void unbind() {
    NoEmailReceivedFragment target = this.target;
    // A binding can be cleared once; the first call nulls target, so a repeat call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    viewSendAgain.setOnClickListener(null);
    viewSendAgain = null;
  }
}
