/*
 * Gives typed access to the id-bearing children of the activity_parental_control layout: buttons,
 * labels, switches, tab views, a progress bar and ConstraintLayout helpers. inflate builds the
 * tree without attaching it, optionally adds it to a parent, then calls bind. bind looks up each
 * child by id in the same order as the fields and stops at the first one it cannot find, throwing
 * a NullPointerException that names that id. Otherwise it casts the root to LinearLayout and
 * passes every found view to the private constructor. The toolbar is held as a plain Toolbar, not
 * as a nested binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityParentalControlBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot. It is a LinearLayout and is distinct from
   * constraintRoot, which is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnCancelChange;

  @NonNull
  public final VirginButton btnCancelChangeTime;

  @NonNull
  public final VirginButton btnChangeLimit;

  @NonNull
  public final VirginButton btnConfirm;

  @NonNull
  public final VirginButton btnConfirmTime;

  @NonNull
  public final LinearLayout bubbleView;

  /**
   * A nested ConstraintLayout located by id under the LinearLayout root. It is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout containerChangeButton;

  @NonNull
  public final LinearLayout containerChangeTimeButton;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to each view it references in the
   * layout, so one call shows or hides several views together.
   */
  @NonNull
  public final Group groupBar;

  /**
   * Another Group. When it updates, it overrides the visibility of its referenced views, which can
   * undo visibility that code set on one of those views directly.
   */
  @NonNull
  public final Group groupTimeSetup;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoPopupLabel;

  @NonNull
  public final LinearLayout layoutCustomizeDays;

  @NonNull
  public final LinearLayout layoutEveryDay;

  @NonNull
  public final TextView lblAmountDaily;

  @NonNull
  public final TextView lblBlockData;

  @NonNull
  public final TextView lblDaily;

  @NonNull
  public final TextView lblDailyLimit;

  @NonNull
  public final TextView lblDailyLimitReached;

  @NonNull
  public final TextView lblLeft;

  @NonNull
  public final TextView lblSetTimeEveryday;

  @NonNull
  public final TextView lblTimeControls;

  @NonNull
  public final TabsView limitLayout;

  @NonNull
  public final ProgressBar progressData;

  @NonNull
  public final TextView subLblBlockData;

  @NonNull
  public final TextView subLblDailyLimit;

  @NonNull
  public final TextView subLblTimeControls;

  @NonNull
  public final TabsView tabsTimeControls;

  /**
   * A Barrier is a virtual helper that places itself at the edge of the views it references and
   * draws nothing. Holding it lets code change its referenced ids or direction at run time.
   */
  @NonNull
  public final Barrier timeControlBarrier;

  @NonNull
  public final GreenSwitch toggleBlockData;

  @NonNull
  public final GreenSwitch toggleDailyLimit;

  @NonNull
  public final GreenSwitch toggleTimeControls;

  /**
   * Held as an androidx Toolbar directly, unlike the OTP screen's nested ToolbarRedBinding. The
   * element with id toolbar_actionbar must therefore be that Toolbar class or a subclass.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private; only bind calls it, and it assigns each argument to the field of the same name. The
   * argument order must match the call in bind exactly: many neighbours share a type, so a swap
   * would still compile and silently bind the wrong view.
   */
  private ActivityParentalControlBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnCancelChange, @NonNull VirginButton btnCancelChangeTime,
      @NonNull VirginButton btnChangeLimit, @NonNull VirginButton btnConfirm,
      @NonNull VirginButton btnConfirmTime, @NonNull LinearLayout bubbleView,
      @NonNull ConstraintLayout constraintRoot, @NonNull LinearLayout containerChangeButton,
      @NonNull LinearLayout containerChangeTimeButton, @NonNull Group groupBar,
      @NonNull Group groupTimeSetup, @NonNull ImageView infoIcon, @NonNull TextView infoPopupLabel,
      @NonNull LinearLayout layoutCustomizeDays, @NonNull LinearLayout layoutEveryDay,
      @NonNull TextView lblAmountDaily, @NonNull TextView lblBlockData, @NonNull TextView lblDaily,
      @NonNull TextView lblDailyLimit, @NonNull TextView lblDailyLimitReached,
      @NonNull TextView lblLeft, @NonNull TextView lblSetTimeEveryday,
      @NonNull TextView lblTimeControls, @NonNull TabsView limitLayout,
      @NonNull ProgressBar progressData, @NonNull TextView subLblBlockData,
      @NonNull TextView subLblDailyLimit, @NonNull TextView subLblTimeControls,
      @NonNull TabsView tabsTimeControls, @NonNull Barrier timeControlBarrier,
      @NonNull GreenSwitch toggleBlockData, @NonNull GreenSwitch toggleDailyLimit,
      @NonNull GreenSwitch toggleTimeControls, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.btnCancelChange = btnCancelChange;
    this.btnCancelChangeTime = btnCancelChangeTime;
    this.btnChangeLimit = btnChangeLimit;
    this.btnConfirm = btnConfirm;
    this.btnConfirmTime = btnConfirmTime;
    this.bubbleView = bubbleView;
    this.constraintRoot = constraintRoot;
    this.containerChangeButton = containerChangeButton;
    this.containerChangeTimeButton = containerChangeTimeButton;
    this.groupBar = groupBar;
    this.groupTimeSetup = groupTimeSetup;
    this.infoIcon = infoIcon;
    this.infoPopupLabel = infoPopupLabel;
    this.layoutCustomizeDays = layoutCustomizeDays;
    this.layoutEveryDay = layoutEveryDay;
    this.lblAmountDaily = lblAmountDaily;
    this.lblBlockData = lblBlockData;
    this.lblDaily = lblDaily;
    this.lblDailyLimit = lblDailyLimit;
    this.lblDailyLimitReached = lblDailyLimitReached;
    this.lblLeft = lblLeft;
    this.lblSetTimeEveryday = lblSetTimeEveryday;
    this.lblTimeControls = lblTimeControls;
    this.limitLayout = limitLayout;
    this.progressData = progressData;
    this.subLblBlockData = subLblBlockData;
    this.subLblDailyLimit = subLblDailyLimit;
    this.subLblTimeControls = subLblTimeControls;
    this.tabsTimeControls = tabsTimeControls;
    this.timeControlBarrier = timeControlBarrier;
    this.toggleBlockData = toggleBlockData;
    this.toggleDailyLimit = toggleDailyLimit;
    this.toggleTimeControls = toggleTimeControls;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). With no parent, the root's XML layout_width and
    // layout_height have nothing to build params against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // below, which needs a non-null parent, and bind then runs on the attached view.
    View root = inflater.inflate(R.layout.activity_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, as long as that root is a LinearLayout
   * holding every id looked up below.
   */
  @NonNull
  public static ActivityParentalControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and the first failure wins. For example, if both lbl_left and
    // toolbar_actionbar are absent, id is R.id.lbl_left at the break, the message names lbl_left,
    // and toolbar_actionbar is never searched.
    missingId: {
      id = R.id.btn_cancel_change;
      // findChildViewById is generic and its cast is unchecked. A view of the wrong class
      // therefore fails with ClassCastException at this assignment, not as a missing id; the same
      // holds for each typed lookup below.
      VirginButton btnCancelChange = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelChange == null) {
        break missingId;
      }

      id = R.id.btn_cancel_change_time;
      VirginButton btnCancelChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelChangeTime == null) {
        break missingId;
      }

      id = R.id.btn_change_limit;
      VirginButton btnChangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLimit == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      VirginButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_time;
      VirginButton btnConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTime == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      LinearLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      // XML ids are snake_case while the fields are camelCase; here R.id.constraint_root fills
      // constraintRoot. bubbleView, infoIcon and infoPopupLabel keep the same spelling in both.
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.container_change_button;
      LinearLayout containerChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeButton == null) {
        break missingId;
      }

      id = R.id.container_change_time_button;
      LinearLayout containerChangeTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeTimeButton == null) {
        break missingId;
      }

      // Groups and the Barrier are Views found like any other child. If one is absent from the
      // layout, bind fails here exactly as it would for a missing button.
      id = R.id.group_bar;
      Group groupBar = ViewBindings.findChildViewById(rootView, id);
      if (groupBar == null) {
        break missingId;
      }

      id = R.id.group_time_setup;
      Group groupTimeSetup = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeSetup == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoPopupLabel;
      TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupLabel == null) {
        break missingId;
      }

      id = R.id.layout_customize_days;
      LinearLayout layoutCustomizeDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomizeDays == null) {
        break missingId;
      }

      id = R.id.layout_every_day;
      LinearLayout layoutEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutEveryDay == null) {
        break missingId;
      }

      id = R.id.lbl_amount_daily;
      TextView lblAmountDaily = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountDaily == null) {
        break missingId;
      }

      id = R.id.lbl_block_data;
      TextView lblBlockData = ViewBindings.findChildViewById(rootView, id);
      if (lblBlockData == null) {
        break missingId;
      }

      id = R.id.lbl_daily;
      TextView lblDaily = ViewBindings.findChildViewById(rootView, id);
      if (lblDaily == null) {
        break missingId;
      }

      id = R.id.lbl_daily_limit;
      TextView lblDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (lblDailyLimit == null) {
        break missingId;
      }

      id = R.id.lbl_daily_limit_reached;
      TextView lblDailyLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (lblDailyLimitReached == null) {
        break missingId;
      }

      id = R.id.lbl_left;
      TextView lblLeft = ViewBindings.findChildViewById(rootView, id);
      if (lblLeft == null) {
        break missingId;
      }

      id = R.id.lbl_set_time_everyday;
      TextView lblSetTimeEveryday = ViewBindings.findChildViewById(rootView, id);
      if (lblSetTimeEveryday == null) {
        break missingId;
      }

      id = R.id.lbl_time_controls;
      TextView lblTimeControls = ViewBindings.findChildViewById(rootView, id);
      if (lblTimeControls == null) {
        break missingId;
      }

      // Both limit_layout and tabs_time_controls must be the app's TabsView or a subclass in the
      // XML, or the assignment throws.
      id = R.id.limit_layout;
      TabsView limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      // progress_data is bound as a plain ProgressBar, so any ProgressBar subclass in the XML is
      // accepted.
      id = R.id.progress_data;
      ProgressBar progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      id = R.id.sub_lbl_block_data;
      TextView subLblBlockData = ViewBindings.findChildViewById(rootView, id);
      if (subLblBlockData == null) {
        break missingId;
      }

      id = R.id.sub_lbl_daily_limit;
      TextView subLblDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (subLblDailyLimit == null) {
        break missingId;
      }

      id = R.id.sub_lbl_time_controls;
      TextView subLblTimeControls = ViewBindings.findChildViewById(rootView, id);
      if (subLblTimeControls == null) {
        break missingId;
      }

      id = R.id.tabs_time_controls;
      TabsView tabsTimeControls = ViewBindings.findChildViewById(rootView, id);
      if (tabsTimeControls == null) {
        break missingId;
      }

      id = R.id.time_control_barrier;
      Barrier timeControlBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timeControlBarrier == null) {
        break missingId;
      }

      // The three switches are checked in the order block data, daily limit, time controls. This
      // is also the order in which they appear in the constructor call below.
      id = R.id.toggle_block_data;
      GreenSwitch toggleBlockData = ViewBindings.findChildViewById(rootView, id);
      if (toggleBlockData == null) {
        break missingId;
      }

      id = R.id.toggle_daily_limit;
      GreenSwitch toggleDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (toggleDailyLimit == null) {
        break missingId;
      }

      id = R.id.toggle_time_controls;
      GreenSwitch toggleTimeControls = ViewBindings.findChildViewById(rootView, id);
      if (toggleTimeControls == null) {
        break missingId;
      }

      // R.id.toolbar_actionbar is one int shared by every layout that uses that name, including
      // the OTP screen. Each bind searches only under its own root, so the lookups do not clash.
      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityParentalControlBinding((LinearLayout) rootView, btnCancelChange,
          btnCancelChangeTime, btnChangeLimit, btnConfirm, btnConfirmTime, bubbleView,
          constraintRoot, containerChangeButton, containerChangeTimeButton, groupBar,
          groupTimeSetup, infoIcon, infoPopupLabel, layoutCustomizeDays, layoutEveryDay,
          lblAmountDaily, lblBlockData, lblDaily, lblDailyLimit, lblDailyLimitReached, lblLeft,
          lblSetTimeEveryday, lblTimeControls, limitLayout, progressData, subLblBlockData,
          subLblDailyLimit, subLblTimeControls, tabsTimeControls, timeControlBarrier,
          toggleBlockData, toggleDailyLimit, toggleTimeControls, toolbarActionbar);
    }
    // Runs only after a break, with id still holding the failed lookup. getResourceName gives the
    // package:id/name form; for example, a missing progress_data is reported with
    // ":id/progress_data" after the package name. An id with no resource entry would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
