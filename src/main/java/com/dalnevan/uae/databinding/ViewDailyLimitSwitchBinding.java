/*
 * Binds the daily limit switch layout: a RelativeLayout root that also serves as container, plus
 * the indicator frame and the switchView children. inflate creates the layout, attaches it only
 * when asked, and defers to bind. bind resolves the children by id and stops with a
 * NullPointerException naming the first child it cannot find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewDailyLimitSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout indicator;

  /**
   * Same object as the root, because bind casts rootView for both fields.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout switchView;

  private ViewDailyLimitSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout indicator, @NonNull RelativeLayout container,
      @NonNull LinearLayout switchView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.container = container;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyLimitSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyLimitSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so that the layout root, not parent, is returned and passed to bind; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_daily_limit_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyLimitSwitchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in order, indicator then switchView. Whichever is missing first is the one id
    // names when control breaks to the throw.
    missingId: {
      id = R.ViewIds.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException only after indicator is found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.switchView;
      LinearLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new ViewDailyLimitSwitchBinding((RelativeLayout) rootView, indicator, container,
          switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
