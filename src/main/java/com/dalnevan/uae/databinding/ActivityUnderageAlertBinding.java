/*
 * Binds the underage alert layout, whose root is a LinearLayout, to three typed child views.
 * inflate builds the tree from R.layout.activity_underage_alert, optionally adds it to a parent,
 * and then calls bind. bind looks up btn_ok, title_under_age and toolbar_actionbar in that order
 * and throws on the first one missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityUnderageAlertBinding implements ViewBinding {
  /**
   * A LinearLayout rather than a ConstraintLayout, so bind's final cast needs that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView titleUnderAge;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityUnderageAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView titleUnderAge, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.titleUnderAge = titleUnderAge;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without parent layout params.
   */
  @NonNull
  public static ActivityUnderageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. The
   * attach happens before bind runs.
   */
  @NonNull
  public static ActivityUnderageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_underage_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing ID breaks out of the block with id still set to it. For example, without
   * title_under_age, toolbar_actionbar is never looked up and the message names title_under_age.
   */
  @NonNull
  public static ActivityUnderageAlertBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.title_under_age;
      TextView titleUnderAge = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderAge == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is any other class.
      return new ActivityUnderageAlertBinding((LinearLayout) rootView, btnOk, titleUnderAge,
          toolbarActionbar);
    }
    // getResourceName gives the ID's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
