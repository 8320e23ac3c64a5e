/*
 * Connects the find-out-more button of LoyaltyHowItWorkView to its onFindMoreButtonClick handler,
 * and removes that connection on unbind.
 */
package com.dalnevan.uae.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class LoyaltyHowItWorkView_ViewBinding implements Unbinder {
  private LoyaltyHowItWorkView target;

  /**
   * Kept so that unbind can remove the listener installed here.
   */
  private View findOutMoreButtonView;

  @UiThread
  public LoyaltyHowItWorkView_ViewBinding(final LoyaltyHowItWorkView target, View source) {
    this.target = target;

    View view;
    // Throws if findOutMoreButton is missing from source, and names the handler method in the
    // message.
    view = Utils.findRequiredView(source, R.id.findOutMoreButton, "method 'onFindMoreButtonClick'");
    findOutMoreButtonView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindMoreButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyHowItWorkView target = this.target;
    // A second unbind throws instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    findOutMoreButtonView.setOnClickListener(null);
    findOutMoreButtonView = null;
  }
}
