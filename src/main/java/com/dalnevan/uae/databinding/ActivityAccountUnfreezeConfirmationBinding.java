/*
 * Binds the views of the account-unfreeze confirmation layout into one object of typed, final
 * references. A caller either inflates through one of the inflate methods, which hand the new tree
 * to bind, or calls bind on a tree it already has. bind looks up each required child by ID. It
 * then either builds the binding or throws, naming the first ID it could not find. The fields
 * never change after construction, so they stay tied to the one tree whose root getRoot returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityAccountUnfreezeConfirmationBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out only through getRoot; bind casts the root it is given to
   * RelativeLayout, so a layout with another top element fails with a ClassCastException once
   * every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final Button updateInfoButton;

  @NonNull
  public final TextView remainingDaysLabel;

  @NonNull
  public final TextView successMsgLabel;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final ScrollView failureScrollView;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityAccountUnfreezeConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button doneButton, @NonNull Button rechargeButton, @NonNull Button updateInfoButton,
      @NonNull TextView remainingDaysLabel, @NonNull TextView successMsgLabel,
      @NonNull RelativeLayout successLayout, @NonNull ScrollView failureScrollView,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.rechargeButton = rechargeButton;
    this.updateInfoButton = updateInfoButton;
    this.remainingDaysLabel = remainingDaysLabel;
    this.successMsgLabel = successMsgLabel;
    this.successLayout = successLayout;
    this.failureScrollView = failureScrollView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUnfreezeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUnfreezeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, while
    // attaching is done separately so that bind receives the inflated root itself; attachToParent
    // true therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_unfreeze_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUnfreezeConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a search returns null the break leaves the block
    // with id naming that view; lookups run in the order written, so if btn_done and btn_recharge
    // are both absent the message names btn_done.
    missingId: {
      id = R.ViewIds.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_recharge;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_update_info;
      Button updateInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_account_unfreeze_success_remaining_days;
      TextView remainingDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_success_msg;
      TextView successMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (successMsgLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_success;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_failure;
      ScrollView failureScrollView = ViewBindings.findChildViewById(rootView, id);
      if (failureScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      return new ActivityAccountUnfreezeConfirmationBinding((RelativeLayout) rootView, doneButton,
          rechargeButton, updateInfoButton, remainingDaysLabel, successMsgLabel, successLayout,
          failureScrollView, toolbarActionbar);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
