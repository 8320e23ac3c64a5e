/*
 * Gives typed access to the 23 named child views of the activity_pause_plan layout, so callers use
 * final fields instead of repeated id lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id in a fixed order, then hands them all, with the
 * root cast to RelativeLayout, to the private constructor. A returned binding therefore has every
 * field set to a non-null view, and no field can be reassigned. If any id is absent, bind stops at
 * the first missing one and throws instead of returning a partial binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public final class ActivityPausePlanBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(); bind casts the incoming view to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View aligner;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as a TextView rather than a Button, so only TextView members are available without a
   * cast.
   */
  @NonNull
  public final TextView btnRates;

  @NonNull
  public final LinearLayout containerLocalDataVat;

  @NonNull
  public final LinearLayout containerMonthlyCharge;

  @NonNull
  public final RelativeLayout containerWheel;

  @NonNull
  public final TextView labelAutoResumeDay;

  @NonNull
  public final TextView labelAutoResumeYear;

  @NonNull
  public final TextView labelByPausingFee;

  @NonNull
  public final TextView labelLocalCallsFraction;

  @NonNull
  public final TextView labelLocalCallsInteger;

  @NonNull
  public final TextView labelLocalCallsRate;

  @NonNull
  public final TextView labelMonthlyCharge;

  @NonNull
  public final TextView labelPauseCharge;

  @NonNull
  public final TextView labelStartingFrom;

  @NonNull
  public final FrameLayout layoutAutoResumeDay;

  @NonNull
  public final FrameLayout layoutAutoResumeYear;

  /**
   * Progress indicator from the materialish-progress library, found by the progress id like every
   * other child.
   */
  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final RelativeLayout rowMonthlyCharge;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * App-specific NumberSpinnerWheelView; bind requires it to be present like the plain widgets.
   */
  @NonNull
  public final NumberSpinnerWheelView wheel;

  /**
   * Private, so instances come only from bind; it stores the references without checks because
   * bind has already rejected any null lookup.
   */
  private ActivityPausePlanBinding(@NonNull RelativeLayout rootView, @NonNull View aligner,
      @NonNull Button btnConfirm, @NonNull TextView btnRates,
      @NonNull LinearLayout containerLocalDataVat, @NonNull LinearLayout containerMonthlyCharge,
      @NonNull RelativeLayout containerWheel, @NonNull TextView labelAutoResumeDay,
      @NonNull TextView labelAutoResumeYear, @NonNull TextView labelByPausingFee,
      @NonNull TextView labelLocalCallsFraction, @NonNull TextView labelLocalCallsInteger,
      @NonNull TextView labelLocalCallsRate, @NonNull TextView labelMonthlyCharge,
      @NonNull TextView labelPauseCharge, @NonNull TextView labelStartingFrom,
      @NonNull FrameLayout layoutAutoResumeDay, @NonNull FrameLayout layoutAutoResumeYear,
      @NonNull ProgressWheel progress, @NonNull RelativeLayout rowMonthlyCharge,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle, @NonNull NumberSpinnerWheelView wheel) {
    this.rootView = rootView;
    this.aligner = aligner;
    this.btnConfirm = btnConfirm;
    this.btnRates = btnRates;
    this.containerLocalDataVat = containerLocalDataVat;
    this.containerMonthlyCharge = containerMonthlyCharge;
    this.containerWheel = containerWheel;
    this.labelAutoResumeDay = labelAutoResumeDay;
    this.labelAutoResumeYear = labelAutoResumeYear;
    this.labelByPausingFee = labelByPausingFee;
    this.labelLocalCallsFraction = labelLocalCallsFraction;
    this.labelLocalCallsInteger = labelLocalCallsInteger;
    this.labelLocalCallsRate = labelLocalCallsRate;
    this.labelMonthlyCharge = labelMonthlyCharge;
    this.labelPauseCharge = labelPauseCharge;
    this.labelStartingFrom = labelStartingFrom;
    this.layoutAutoResumeDay = layoutAutoResumeDay;
    this.layoutAutoResumeYear = layoutAutoResumeYear;
    this.progress = progress;
    this.rowMonthlyCharge = rowMonthlyCharge;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.wheel = wheel;
  }

  /**
   * Returns RelativeLayout, a narrower type than the View declared by ViewBinding, so callers get
   * the concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPausePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and gives it no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPausePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so bind always
    // receives the layout root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_pause_plan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child validation happens in bind, so both inflate paths and direct bind calls fail the
    // same way.
    return bind(root);
  }

  @NonNull
  public static ActivityPausePlanBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id set to the missing
    // view's id; only a run where every lookup succeeds reaches the constructor call.
    missingId: {
      // Lookups run in field order, and that order decides which id is reported: if both btn_rates
      // and wheel are absent, the break happens at btn_rates, so the exception names btn_rates.
      id = R.ViewIds.aligner;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // the generic result is cast to the local's type, so a view with the right id but the wrong
      // class throws ClassCastException, not the missing-view error.
      View aligner = ViewBindings.findChildViewById(rootView, id);
      if (aligner == null) {
        break missingId;
      }

      id = R.ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.btn_rates;
      TextView btnRates = ViewBindings.findChildViewById(rootView, id);
      if (btnRates == null) {
        break missingId;
      }

      id = R.ViewIds.container_local_data_vat;
      LinearLayout containerLocalDataVat = ViewBindings.findChildViewById(rootView, id);
      if (containerLocalDataVat == null) {
        break missingId;
      }

      id = R.ViewIds.container_monthly_charge;
      LinearLayout containerMonthlyCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerMonthlyCharge == null) {
        break missingId;
      }

      id = R.ViewIds.container_wheel;
      RelativeLayout containerWheel = ViewBindings.findChildViewById(rootView, id);
      if (containerWheel == null) {
        break missingId;
      }

      id = R.ViewIds.label_auto_resume_day;
      TextView labelAutoResumeDay = ViewBindings.findChildViewById(rootView, id);
      if (labelAutoResumeDay == null) {
        break missingId;
      }

      id = R.ViewIds.label_auto_resume_year;
      TextView labelAutoResumeYear = ViewBindings.findChildViewById(rootView, id);
      if (labelAutoResumeYear == null) {
        break missingId;
      }

      id = R.ViewIds.label_by_pausing_fee;
      TextView labelByPausingFee = ViewBindings.findChildViewById(rootView, id);
      if (labelByPausingFee == null) {
        break missingId;
      }

      id = R.ViewIds.label_local_calls_fraction;
      TextView labelLocalCallsFraction = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalCallsFraction == null) {
        break missingId;
      }

      id = R.ViewIds.label_local_calls_integer;
      TextView labelLocalCallsInteger = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalCallsInteger == null) {
        break missingId;
      }

      id = R.ViewIds.label_local_calls_rate;
      TextView labelLocalCallsRate = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalCallsRate == null) {
        break missingId;
      }

      id = R.ViewIds.label_monthly_charge;
      TextView labelMonthlyCharge = ViewBindings.findChildViewById(rootView, id);
      if (labelMonthlyCharge == null) {
        break missingId;
      }

      id = R.ViewIds.label_pause_charge;
      TextView labelPauseCharge = ViewBindings.findChildViewById(rootView, id);
      if (labelPauseCharge == null) {
        break missingId;
      }

      id = R.ViewIds.label_starting_from;
      TextView labelStartingFrom = ViewBindings.findChildViewById(rootView, id);
      if (labelStartingFrom == null) {
        break missingId;
      }

      id = R.ViewIds.layout_auto_resume_day;
      FrameLayout layoutAutoResumeDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoResumeDay == null) {
        break missingId;
      }

      id = R.ViewIds.layout_auto_resume_year;
      FrameLayout layoutAutoResumeYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoResumeYear == null) {
        break missingId;
      }

      id = R.ViewIds.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.ViewIds.row_monthly_charge;
      RelativeLayout rowMonthlyCharge = ViewBindings.findChildViewById(rootView, id);
      if (rowMonthlyCharge == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 23 children are known to be present.
      id = R.ViewIds.wheel;
      NumberSpinnerWheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout but
      // has all children fails with ClassCastException rather than the missing-view exception.
      return new ActivityPausePlanBinding((RelativeLayout) rootView, aligner, btnConfirm, btnRates,
          containerLocalDataVat, containerMonthlyCharge, containerWheel, labelAutoResumeDay,
          labelAutoResumeYear, labelByPausingFee, labelLocalCallsFraction, labelLocalCallsInteger,
          labelLocalCallsRate, labelMonthlyCharge, labelPauseCharge, labelStartingFrom,
          layoutAutoResumeDay, layoutAutoResumeYear, progress, rowMonthlyCharge, toolbarActionbar,
          toolbarSubtitle, toolbarTitle, wheel);
    }
    // Turns the numeric id left by the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an absent view as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
