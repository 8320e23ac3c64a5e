/*
 * Gives typed access to seven views of the activity_plan_subscription_confirmation layout,
 * including a RecyclerView and a ViewPlanBar, under a RelativeLayout root. Both inflate overloads
 * end in bind. bind finds each view by id and builds an instance only after all seven are present;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ViewPlanBar;

public final class ActivityPlanSubscriptionConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed-in root to RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox checkDoNotShowAgain;

  @NonNull
  public final TextView labelPlanSelectConfirmHeader;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final ViewPlanBar viewPlanBar;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityPlanSubscriptionConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox checkDoNotShowAgain,
      @NonNull TextView labelPlanSelectConfirmHeader, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView list, @NonNull Toolbar toolbarActionbar,
      @NonNull ViewPlanBar viewPlanBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkDoNotShowAgain = checkDoNotShowAgain;
    this.labelPlanSelectConfirmHeader = labelPlanSelectConfirmHeader;
    this.layoutHeader = layoutHeader;
    this.list = list;
    this.toolbarActionbar = toolbarActionbar;
    this.viewPlanBar = viewPlanBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root take layout params from parent while the
   * return value stays the new root. Attaching happens only through addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityPlanSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plan_subscription_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSubscriptionConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Views are checked in field order. For example, with btn_continue present and
    // check_do_not_show_again absent, id is left at check_do_not_show_again when the block breaks,
    // and the five later views are not looked up.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.check_do_not_show_again;
      CheckBox checkDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkDoNotShowAgain == null) {
        break missingId;
      }

      id = R.ViewIds.label_plan_select_confirm_header;
      TextView labelPlanSelectConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanSelectConfirmHeader == null) {
        break missingId;
      }

      id = R.ViewIds.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_plan_bar;
      ViewPlanBar viewPlanBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, and only
      // after all seven lookups have succeeded.
      return new ActivityPlanSubscriptionConfirmationBinding((RelativeLayout) rootView, btnContinue,
          checkDoNotShowAgain, labelPlanSelectConfirmHeader, layoutHeader, list, toolbarActionbar,
          viewPlanBar);
    }
    // Turns the last id written into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
