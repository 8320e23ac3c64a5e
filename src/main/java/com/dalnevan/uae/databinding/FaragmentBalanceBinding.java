/*
 * Binds the faragment_balance layout: a LinearLayout root with an offline bar, tabs, an account
 * warning strip and a ViewPager. bind finds each child by ID in a fixed order and throws on the
 * first one absent. The offline bar is found as a plain View and handed to
 * ViewOfflineBarBinding.bind, so this binding exposes a nested binding instead of the view itself.
 * inflate only creates the tree and delegates to bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AccountFrozenWarningStripView;

public final class FaragmentBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountFrozenWarningStripView accountWarningStrip;

  /**
   * Nested binding built from the offlineBarView child; that view's contents are reached through
   * this object.
   */
  @NonNull
  public final ViewOfflineBarBinding offlineBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private FaragmentBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull AccountFrozenWarningStripView accountWarningStrip,
      @NonNull ViewOfflineBarBinding offlineBar, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.accountWarningStrip = accountWarningStrip;
    this.offlineBar = offlineBar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaragmentBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offlineBarView;
      // Looked up as a plain View because it is passed straight to the nested binding's bind
      // method.
      View offlineBarView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBarView == null) {
        break missingId;
      }
      ViewOfflineBarBinding offlineBar = ViewOfflineBarBinding.bind(offlineBarView);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Checked third although it is an earlier constructor argument, so when both it and
      // viewPager are missing the message names view_account_warning_strip, and when tabs is also
      // missing it names tabs.
      id = R.id.view_account_warning_strip;
      AccountFrozenWarningStripView accountWarningStrip = ViewBindings.findChildViewById(rootView, id);
      if (accountWarningStrip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FaragmentBalanceBinding((LinearLayout) rootView, accountWarningStrip, offlineBar,
          tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
