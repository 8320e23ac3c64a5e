/*
 * Binds seven children of the fragment_dialog_booking_timeout layout, under a RelativeLayout root:
 * two buttons, an image, three text labels and a Toolbar. inflate builds the view tree and calls
 * bind, which searches beneath the root for each id in field order. It constructs the binding only
 * after all seven are found. If any lookup returns null, the shared id variable names the failed
 * resource in the NullPointerException that bind throws, so callers never see a binding with a
 * null field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogBookingTimeoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActionMain;

  @NonNull
  public final Button btnActionSecondary;

  @NonNull
  public final ImageView icSimcard;

  @NonNull
  public final TextView labelMobile;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelTitle;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar. The view under
   * toolbar_actionbar must be of this class or the assignment in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private, so instances come only from bind, which checks every argument is non-null first.
   */
  private FragmentDialogBookingTimeoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActionMain, @NonNull Button btnActionSecondary,
      @NonNull ImageView icSimcard, @NonNull TextView labelMobile, @NonNull TextView labelStatus,
      @NonNull TextView labelTitle, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnActionMain = btnActionMain;
    this.btnActionSecondary = btnActionSecondary;
    this.icSimcard = icSimcard;
    this.labelMobile = labelMobile;
    this.labelStatus = labelStatus;
    this.labelTitle = labelTitle;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBookingTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree with no parent for layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBookingTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's top view rather than parent, and bind needs that
    // view. addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_booking_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBookingTimeoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.btn_action_main;
      Button btnActionMain = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMain == null) {
        break missingId;
      }

      id = R.id.btn_action_secondary;
      Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.ic_simcard;
      ImageView icSimcard = ViewBindings.findChildViewById(rootView, id);
      if (icSimcard == null) {
        break missingId;
      }

      id = R.id.label_mobile;
      TextView labelMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMobile == null) {
        break missingId;
      }

      id = R.id.label_status;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      // Ids are checked one at a time, so with both label_status and label_title absent the
      // exception names label_status, the first one reached.
      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException rather
      // than the missing-view exception.
      return new FragmentDialogBookingTimeoutBinding((RelativeLayout) rootView, btnActionMain,
          btnActionSecondary, icSimcard, labelMobile, labelStatus, labelTitle, toolbarActionbar);
    }
    // getResourceName turns the numeric id into a "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
