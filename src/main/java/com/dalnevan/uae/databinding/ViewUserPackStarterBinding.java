/*
 * Wraps the starter user-pack layout, the largest of these pack views, in an object with typed
 * fields. inflate builds the tree from R.layout.view_user_pack_starter and hands the root to bind.
 * bind resolves twenty-seven required children in alphabetical order of their id names, stops at
 * the first one missing, and builds the binding only after all are found. Several ids also appear
 * in the paused and restricted layouts, such as chart, label_plan_type, label_pack_total_value and
 * layout_body. A field with the same name can still have a different view type from one binding to
 * another.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanValueTextView;

public final class ViewUserPackStarterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBoost;

  /**
   * Declared as TextView even though the id starts with btn. Any TextView subclass in the layout
   * satisfies the lookup, Button included, but only TextView methods are reachable through this
   * field.
   */
  @NonNull
  public final TextView btnListOfCountries;

  @NonNull
  public final PieChart chart;

  /**
   * This field, labelPackTotalValue and labelRewardsTotalValue are the only PlanValueTextView
   * fields here. Every other label is a plain TextView, so code that needs PlanValueTextView
   * behaviour must use one of these three.
   */
  @NonNull
  public final PlanValueTextView labelBoostersTotalValue;

  @NonNull
  public final TextView labelDataRemainingValue;

  @NonNull
  public final TextView labelExpiry;

  @NonNull
  public final TextView labelFirstLeft;

  @NonNull
  public final TextView labelFreeRewards;

  @NonNull
  public final TextView labelMinutesRemainingValue;

  @NonNull
  public final TextView labelNoPackLine1;

  @NonNull
  public final TextView labelNoPackLine2;

  @NonNull
  public final TextView labelOr;

  @NonNull
  public final PlanValueTextView labelPackTotalValue;

  @NonNull
  public final TextView labelPerDay;

  @NonNull
  public final TextView labelPlanType;

  @NonNull
  public final TextView labelRates;

  @NonNull
  public final PlanValueTextView labelRewardsTotalValue;

  @NonNull
  public final TextView labelSecondLeft;

  @NonNull
  public final TextView labelSmsRemainingValue;

  @NonNull
  public final TextView labelToday;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutDataPack;

  /**
   * A RelativeLayout here but a LinearLayout in the paused binding. Code written against one
   * binding's layoutNoPack type will not compile against the other without widening to a common
   * type such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout layoutNoPack;

  @NonNull
  public final LinearLayout layoutNoPackDetails;

  @NonNull
  public final RelativeLayout layoutVoicePack;

  @NonNull
  public final LinearLayout layoutVoiceValue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes the root plus all twenty-seven children, in the same order as the lookups in bind.
   * Because it is private and bind calls it only on full success, every public field is non-null.
   */
  private ViewUserPackStarterBinding(@NonNull LinearLayout rootView, @NonNull Button btnBoost,
      @NonNull TextView btnListOfCountries, @NonNull PieChart chart,
      @NonNull PlanValueTextView labelBoostersTotalValue, @NonNull TextView labelDataRemainingValue,
      @NonNull TextView labelExpiry, @NonNull TextView labelFirstLeft,
      @NonNull TextView labelFreeRewards, @NonNull TextView labelMinutesRemainingValue,
      @NonNull TextView labelNoPackLine1, @NonNull TextView labelNoPackLine2,
      @NonNull TextView labelOr, @NonNull PlanValueTextView labelPackTotalValue,
      @NonNull TextView labelPerDay, @NonNull TextView labelPlanType,
      @NonNull TextView labelRates, @NonNull PlanValueTextView labelRewardsTotalValue,
      @NonNull TextView labelSecondLeft, @NonNull TextView labelSmsRemainingValue,
      @NonNull TextView labelToday, @NonNull LinearLayout layoutBody,
      @NonNull RelativeLayout layoutDataPack, @NonNull RelativeLayout layoutNoPack,
      @NonNull LinearLayout layoutNoPackDetails, @NonNull RelativeLayout layoutVoicePack,
      @NonNull LinearLayout layoutVoiceValue, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
    this.btnListOfCountries = btnListOfCountries;
    this.chart = chart;
    this.labelBoostersTotalValue = labelBoostersTotalValue;
    this.labelDataRemainingValue = labelDataRemainingValue;
    this.labelExpiry = labelExpiry;
    this.labelFirstLeft = labelFirstLeft;
    this.labelFreeRewards = labelFreeRewards;
    this.labelMinutesRemainingValue = labelMinutesRemainingValue;
    this.labelNoPackLine1 = labelNoPackLine1;
    this.labelNoPackLine2 = labelNoPackLine2;
    this.labelOr = labelOr;
    this.labelPackTotalValue = labelPackTotalValue;
    this.labelPerDay = labelPerDay;
    this.labelPlanType = labelPlanType;
    this.labelRates = labelRates;
    this.labelRewardsTotalValue = labelRewardsTotalValue;
    this.labelSecondLeft = labelSecondLeft;
    this.labelSmsRemainingValue = labelSmsRemainingValue;
    this.labelToday = labelToday;
    this.layoutBody = layoutBody;
    this.layoutDataPack = layoutDataPack;
    this.layoutNoPack = layoutNoPack;
    this.layoutNoPackDetails = layoutNoPackDetails;
    this.layoutVoicePack = layoutVoicePack;
    this.layoutVoiceValue = layoutVoiceValue;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPackStarterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPackStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root and not the parent. A supplied
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.view_user_pack_starter, parent, false);
    if (attachToParent) {
      // attachToParent as true requires a non-null parent, or addView throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPackStarterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go alphabetically by id name, from btn_boost to progress_bar, and the first
      // failure decides the message. For example, with label_or and layout_voice_pack both absent,
      // the error names label_or, because label_or is checked earlier.
      id = R.id.btn_boost;
      Button btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.btn_list_of_countries;
      TextView btnListOfCountries = ViewBindings.findChildViewById(rootView, id);
      if (btnListOfCountries == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.label_boosters_total_value;
      PlanValueTextView labelBoostersTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelBoostersTotalValue == null) {
        break missingId;
      }

      id = R.id.label_data_remaining_value;
      TextView labelDataRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (labelDataRemainingValue == null) {
        break missingId;
      }

      id = R.id.label_expiry;
      TextView labelExpiry = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiry == null) {
        break missingId;
      }

      id = R.id.label_first_left;
      TextView labelFirstLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstLeft == null) {
        break missingId;
      }

      id = R.id.label_free_rewards;
      TextView labelFreeRewards = ViewBindings.findChildViewById(rootView, id);
      if (labelFreeRewards == null) {
        break missingId;
      }

      id = R.id.label_minutes_remaining_value;
      TextView labelMinutesRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (labelMinutesRemainingValue == null) {
        break missingId;
      }

      id = R.id.label_no_pack_line_1;
      TextView labelNoPackLine1 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPackLine1 == null) {
        break missingId;
      }

      id = R.id.label_no_pack_line_2;
      TextView labelNoPackLine2 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPackLine2 == null) {
        break missingId;
      }

      id = R.id.label_or;
      TextView labelOr = ViewBindings.findChildViewById(rootView, id);
      if (labelOr == null) {
        break missingId;
      }

      id = R.id.label_pack_total_value;
      PlanValueTextView labelPackTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelPackTotalValue == null) {
        break missingId;
      }

      id = R.id.label_per_day;
      TextView labelPerDay = ViewBindings.findChildViewById(rootView, id);
      if (labelPerDay == null) {
        break missingId;
      }

      id = R.id.label_plan_type;
      TextView labelPlanType = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanType == null) {
        break missingId;
      }

      id = R.id.label_rates;
      TextView labelRates = ViewBindings.findChildViewById(rootView, id);
      if (labelRates == null) {
        break missingId;
      }

      id = R.id.label_rewards_total_value;
      PlanValueTextView labelRewardsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelRewardsTotalValue == null) {
        break missingId;
      }

      id = R.id.label_second_left;
      TextView labelSecondLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondLeft == null) {
        break missingId;
      }

      id = R.id.label_sms_remaining_value;
      TextView labelSmsRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (labelSmsRemainingValue == null) {
        break missingId;
      }

      id = R.id.label_today;
      TextView labelToday = ViewBindings.findChildViewById(rootView, id);
      if (labelToday == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_data_pack;
      RelativeLayout layoutDataPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataPack == null) {
        break missingId;
      }

      id = R.id.layout_no_pack;
      RelativeLayout layoutNoPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPack == null) {
        break missingId;
      }

      id = R.id.layout_no_pack_details;
      LinearLayout layoutNoPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPackDetails == null) {
        break missingId;
      }

      id = R.id.layout_voice_pack;
      RelativeLayout layoutVoicePack = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePack == null) {
        break missingId;
      }

      id = R.id.layout_voice_value;
      LinearLayout layoutVoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only after all twenty-seven lookups succeed, so a partly built binding is never
      // returned. The cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new ViewUserPackStarterBinding((LinearLayout) rootView, btnBoost,
          btnListOfCountries, chart, labelBoostersTotalValue, labelDataRemainingValue, labelExpiry,
          labelFirstLeft, labelFreeRewards, labelMinutesRemainingValue, labelNoPackLine1,
          labelNoPackLine2, labelOr, labelPackTotalValue, labelPerDay, labelPlanType, labelRates,
          labelRewardsTotalValue, labelSecondLeft, labelSmsRemainingValue, labelToday, layoutBody,
          layoutDataPack, layoutNoPack, layoutNoPackDetails, layoutVoicePack, layoutVoiceValue,
          progressBar);
    }
    // Reports the resource entry name of the missing view, so a failure points straight at the id
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
