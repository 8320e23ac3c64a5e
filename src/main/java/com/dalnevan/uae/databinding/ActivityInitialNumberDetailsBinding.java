/*
 * Gives typed, final references to the nine views of the activity_initial_number_details layout
 * and to its RelativeLayout root. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up every required child by id in a fixed order and constructs the holder only
 * once all are found. If any lookup fails, bind stops at that id and throws a NullPointerException
 * naming it, so no holder exists with a missing view. getRoot hands back the top view for
 * setContentView or for adding to a container.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityInitialNumberDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCancelMnp;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnContinueMnp;

  @NonNull
  public final TextView labelExpiry;

  @NonNull
  public final TextView labelMnpNumber;

  @NonNull
  public final TextView labelNumber;

  /**
   * The MNP and regular-number sections are both held here; nothing in this class changes their
   * visibility, so any switching between them is left to the caller.
   */
  @NonNull
  public final LinearLayout layoutMnp;

  @NonNull
  public final LinearLayout layoutRegularNumber;

  private ActivityInitialNumberDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCancelMnp, @NonNull Button btnContinue,
      @NonNull Button btnContinueMnp, @NonNull TextView labelExpiry,
      @NonNull TextView labelMnpNumber, @NonNull TextView labelNumber,
      @NonNull LinearLayout layoutMnp, @NonNull LinearLayout layoutRegularNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelMnp = btnCancelMnp;
    this.btnContinue = btnContinue;
    this.btnContinueMnp = btnContinueMnp;
    this.labelExpiry = labelExpiry;
    this.labelMnpNumber = labelMnpNumber;
    this.labelNumber = labelNumber;
    this.layoutMnp = layoutMnp;
    this.layoutRegularNumber = layoutRegularNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialNumberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialNumberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself, which bind
    // needs; a given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_initial_number_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialNumberDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw; for example, if btn_continue is absent, the two cancel buttons are found, id becomes
    // btn_continue and the message names it.
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cancel_mnp;
      Button btnCancelMnp = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMnp == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue_mnp;
      Button btnContinueMnp = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueMnp == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry;
      TextView labelExpiry = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiry == null) {
        break missingId;
      }

      id = R.ViewIds.label_mnp_number;
      TextView labelMnpNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelMnpNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.ViewIds.layoutMNP;
      LinearLayout layoutMnp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMnp == null) {
        break missingId;
      }

      id = R.ViewIds.layoutRegularNumber;
      LinearLayout layoutRegularNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularNumber == null) {
        break missingId;
      }

      return new ActivityInitialNumberDetailsBinding((RelativeLayout) rootView, btnCancel,
          btnCancelMnp, btnContinue, btnContinueMnp, labelExpiry, labelMnpNumber, labelNumber,
          layoutMnp, layoutRegularNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
