/*
 * Inflates activity_replace_sim with a RelativeLayout root and binds a body label, a confirm
 * button, a deactivate checkbox, a title label and the toolbar. bind checks the five ids in order
 * and builds the binding only when each lookup returns a view. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. The two inflate
 * overloads differ only in whether a parent supplies layout params and receives the root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityReplaceSimBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, and any other root type throws ClassCastException
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  /**
   * From id btn_confirm.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * From id check_deactivate.
   */
  @NonNull
  public final CheckBox deactivateCheckBox;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReplaceSimBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyLabel,
      @NonNull Button confirmButton, @NonNull CheckBox deactivateCheckBox,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.confirmButton = confirmButton;
    this.deactivateCheckBox = deactivateCheckBox;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. addView then
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_replace_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceSimBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.check_deactivate;
      CheckBox deactivateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deactivateCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull constructor parameters.
      return new ActivityReplaceSimBinding((RelativeLayout) rootView, bodyLabel, confirmButton,
          deactivateCheckBox, titleLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
