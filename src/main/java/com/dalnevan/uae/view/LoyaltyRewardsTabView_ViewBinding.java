/*
 * Generated binder that assigns titleLabel of LoyaltyRewardsTabView from the label_title view and
 * clears it again on unbind.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class LoyaltyRewardsTabView_ViewBinding implements Unbinder {
  private LoyaltyRewardsTabView target;

  @UiThread
  public LoyaltyRewardsTabView_ViewBinding(LoyaltyRewardsTabView target, View source) {
    this.target = target;

    // Fails if label_title is missing or is not a TextView. It writes the protected field
    // directly, which works because both classes share a package.
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyRewardsTabView target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
  }
}
