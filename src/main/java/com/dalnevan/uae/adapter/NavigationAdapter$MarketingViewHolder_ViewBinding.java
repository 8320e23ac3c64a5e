/*
 * Binds the marketing card holder's root view and image, and routes taps on the root view to the
 * holder's onClick through a debouncing listener. The root view is also kept in a field of this
 * binding, so unbind can still remove the listener after nulling the holder's references.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NavigationAdapter$MarketingViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.MarketingViewHolder target;

  private View rootClickView;

  @UiThread
  public NavigationAdapter$MarketingViewHolder_ViewBinding(
      final NavigationAdapter.MarketingViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClick'");
    target.rootView = view;
    rootClickView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.marketingCardImage = Utils.findRequiredViewAsType(source, R.id.marketingCardImage, "field 'marketingCardImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.MarketingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.marketingCardImage = null;

    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
