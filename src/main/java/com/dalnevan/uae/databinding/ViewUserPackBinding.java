/*
 * Binds a layout inflated from R.layout.view_user_pack to an object with one final field for each
 * of 32 child views, plus its LinearLayout root. Either inflate overload inflates the layout and
 * passes the root to bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * the ids one after another in the order written and stops at the first one not found, throwing a
 * NullPointerException that carries that resource's name. Only a complete set reaches the private
 * constructor. Fields are set once there and never reassigned, so each binding stays tied to the
 * view tree it was built from.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * A view binding class for the layout <code>view_user_pack</code>.
 */
public final class ViewUserPackBinding implements ViewBinding {
  /**
   * bind sets this by casting its argument, so the layout's top view must be a LinearLayout or a
   * subclass, otherwise construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBoost;

  @NonNull
  public final TextView btnListOfCountries;

  /**
   * Typed as the charting library's PieChart, so the layout must put that class, or a subclass,
   * under the chart id or bind fails with ClassCastException.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final ImageView imgLimitedSpeed;

  /**
   * One of three fields typed as PlanValueTextView, with labelPackTotalValue and
   * labelRewardsTotalValue; the views under those ids must be of that class, and a plain TextView
   * there fails the cast in bind.
   */
  @NonNull
  public final PlanValueTextView labelBoostersTotalValue;

  @NonNull
  public final TextView labelDataRemainingValue;

  @NonNull
  public final TextView labelFreeRewards;

  @NonNull
  public final TextView labelLimitedSpeed;

  @NonNull
  public final TextView labelMinutesRemainingValue;

  @NonNull
  public final TextView labelNoPackLine1;

  @NonNull
  public final TextView labelNoPackLine2;

  @NonNull
  public final PlanValueTextView labelPackTotalValue;

  @NonNull
  public final TextView labelPackValidity;

  @NonNull
  public final TextView labelPlanType;

  @NonNull
  public final TextView labelRates;

  @NonNull
  public final PlanValueTextView labelRewardsTotalValue;

  @NonNull
  public final TextView labelSmsRemainingValue;

  @NonNull
  public final TextView labelSocial;

  @NonNull
  public final TextView labelSocialNoData;

  @NonNull
  public final TextView labelToday;

  @NonNull
  public final TextView labelUnlimited;

  @NonNull
  public final TextView labelUnlimitedBooster;

  @NonNull
  public final TextView labelUnlimitedUnit;

  /**
   * The layout fields from here down are bound as required views just like the labels, so each of
   * their ids must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutDataPack;

  @NonNull
  public final LinearLayout layoutLimitedSpeed;

  @NonNull
  public final RelativeLayout layoutNoPack;

  @NonNull
  public final LinearLayout layoutNoPackDetails;

  @NonNull
  public final LinearLayout layoutUnlimited;

  @NonNull
  public final RelativeLayout layoutVoicePack;

  @NonNull
  public final LinearLayout layoutVoiceValue;

  /**
   * Last field and last lookup in bind: a layout missing only this id still runs all 31 earlier
   * lookups before throwing.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to build an instance; its 33 parameters follow the field
   * order, and it assigns them without null checks because bind has already rejected every missing
   * view.
   */
  private ViewUserPackBinding(@NonNull LinearLayout rootView, @NonNull Button btnBoost,
      @NonNull TextView btnListOfCountries, @NonNull PieChart chart,
      @NonNull ImageView imgLimitedSpeed, @NonNull PlanValueTextView labelBoostersTotalValue,
      @NonNull TextView labelDataRemainingValue, @NonNull TextView labelFreeRewards,
      @NonNull TextView labelLimitedSpeed, @NonNull TextView labelMinutesRemainingValue,
      @NonNull TextView labelNoPackLine1, @NonNull TextView labelNoPackLine2,
      @NonNull PlanValueTextView labelPackTotalValue, @NonNull TextView labelPackValidity,
      @NonNull TextView labelPlanType, @NonNull TextView labelRates,
      @NonNull PlanValueTextView labelRewardsTotalValue, @NonNull TextView labelSmsRemainingValue,
      @NonNull TextView labelSocial, @NonNull TextView labelSocialNoData,
      @NonNull TextView labelToday, @NonNull TextView labelUnlimited,
      @NonNull TextView labelUnlimitedBooster, @NonNull TextView labelUnlimitedUnit,
      @NonNull LinearLayout layoutBody, @NonNull RelativeLayout layoutDataPack,
      @NonNull LinearLayout layoutLimitedSpeed, @NonNull RelativeLayout layoutNoPack,
      @NonNull LinearLayout layoutNoPackDetails, @NonNull LinearLayout layoutUnlimited,
      @NonNull RelativeLayout layoutVoicePack, @NonNull LinearLayout layoutVoiceValue,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
    this.btnListOfCountries = btnListOfCountries;
    this.chart = chart;
    this.imgLimitedSpeed = imgLimitedSpeed;
    this.labelBoostersTotalValue = labelBoostersTotalValue;
    this.labelDataRemainingValue = labelDataRemainingValue;
    this.labelFreeRewards = labelFreeRewards;
    this.labelLimitedSpeed = labelLimitedSpeed;
    this.labelMinutesRemainingValue = labelMinutesRemainingValue;
    this.labelNoPackLine1 = labelNoPackLine1;
    this.labelNoPackLine2 = labelNoPackLine2;
    this.labelPackTotalValue = labelPackTotalValue;
    this.labelPackValidity = labelPackValidity;
    this.labelPlanType = labelPlanType;
    this.labelRates = labelRates;
    this.labelRewardsTotalValue = labelRewardsTotalValue;
    this.labelSmsRemainingValue = labelSmsRemainingValue;
    this.labelSocial = labelSocial;
    this.labelSocialNoData = labelSocialNoData;
    this.labelToday = labelToday;
    this.labelUnlimited = labelUnlimited;
    this.labelUnlimitedBooster = labelUnlimitedBooster;
    this.labelUnlimitedUnit = labelUnlimitedUnit;
    this.layoutBody = layoutBody;
    this.layoutDataPack = layoutDataPack;
    this.layoutLimitedSpeed = layoutLimitedSpeed;
    this.layoutNoPack = layoutNoPack;
    this.layoutNoPackDetails = layoutNoPackDetails;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutVoicePack = layoutVoicePack;
    this.layoutVoiceValue = layoutVoiceValue;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, returning the root stored by the
   * constructor, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with a null parent and attachToParent false, so the
   * result is detached and its root gets no layout params from a parent.
   */
  @NonNull
  public static ViewUserPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the call returns the layout root
    // itself, which bind needs; parent, when non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.view_user_pack, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it; attaching
    // happens before bind, so a bind failure still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any already inflated root, not only one from inflate, as long as it is a LinearLayout
   * and all 32 ids can be found under it.
   */
  @NonNull
  public static ViewUserPackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break on a failed lookup jumps past the return to the error code after the block, and a
    // complete set returns from inside it, never reaching the throw.
    missingId: {
      id = R.ViewId.btn_boost;
      // findChildViewById returns a generic type, so the cast to the declared class happens on
      // assignment; a view of the wrong class under an id throws ClassCastException at that line,
      // not the NullPointerException reported below.
      Button btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.ViewId.btn_list_of_countries;
      TextView btnListOfCountries = ViewBindings.findChildViewById(rootView, id);
      if (btnListOfCountries == null) {
        break missingId;
      }

      id = R.ViewId.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.ViewId.img_limited_speed;
      ImageView imgLimitedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgLimitedSpeed == null) {
        break missingId;
      }

      id = R.ViewId.label_boosters_total_value;
      PlanValueTextView labelBoostersTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelBoostersTotalValue == null) {
        break missingId;
      }

      id = R.ViewId.label_data_remaining_value;
      TextView labelDataRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (labelDataRemainingValue == null) {
        break missingId;
      }

      id = R.ViewId.label_free_rewards;
      TextView labelFreeRewards = ViewBindings.findChildViewById(rootView, id);
      if (labelFreeRewards == null) {
        break missingId;
      }

      id = R.ViewId.label_limited_speed;
      TextView labelLimitedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (labelLimitedSpeed == null) {
        break missingId;
      }

      id = R.ViewId.label_minutes_remaining_value;
      TextView labelMinutesRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (labelMinutesRemainingValue == null) {
        break missingId;
      }

      id = R.ViewId.label_no_pack_line_1;
      TextView labelNoPackLine1 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPackLine1 == null) {
        break missingId;
      }

      id = R.ViewId.label_no_pack_line_2;
      TextView labelNoPackLine2 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPackLine2 == null) {
        break missingId;
      }

      id = R.ViewId.label_pack_total_value;
      PlanValueTextView labelPackTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelPackTotalValue == null) {
        break missingId;
      }

      id = R.ViewId.label_pack_validity;
      TextView labelPackValidity = ViewBindings.findChildViewById(rootView, id);
      if (labelPackValidity == null) {
        break missingId;
      }

      id = R.ViewId.label_plan_type;
      TextView labelPlanType = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanType == null) {
        break missingId;
      }

      id = R.ViewId.label_rates;
      TextView labelRates = ViewBindings.findChildViewById(rootView, id);
      if (labelRates == null) {
        break missingId;
      }

      id = R.ViewId.label_rewards_total_value;
      PlanValueTextView labelRewardsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelRewardsTotalValue == null) {
        break missingId;
      }

      id = R.ViewId.label_sms_remaining_value;
      TextView labelSmsRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (labelSmsRemainingValue == null) {
        break missingId;
      }

      id = R.ViewId.label_social;
      TextView labelSocial = ViewBindings.findChildViewById(rootView, id);
      if (labelSocial == null) {
        break missingId;
      }

      id = R.ViewId.label_social_no_data;
      TextView labelSocialNoData = ViewBindings.findChildViewById(rootView, id);
      if (labelSocialNoData == null) {
        break missingId;
      }

      id = R.ViewId.label_today;
      TextView labelToday = ViewBindings.findChildViewById(rootView, id);
      if (labelToday == null) {
        break missingId;
      }

      id = R.ViewId.label_unlimited;
      TextView labelUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (labelUnlimited == null) {
        break missingId;
      }

      id = R.ViewId.label_unlimited_booster;
      TextView labelUnlimitedBooster = ViewBindings.findChildViewById(rootView, id);
      if (labelUnlimitedBooster == null) {
        break missingId;
      }

      id = R.ViewId.label_unlimited_unit;
      TextView labelUnlimitedUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUnlimitedUnit == null) {
        break missingId;
      }

      // Containers are looked up the same way as the labels, by id under the root, and one missing
      // id ends bind just as a missing label does.
      id = R.ViewId.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.ViewId.layout_data_pack;
      RelativeLayout layoutDataPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataPack == null) {
        break missingId;
      }

      id = R.ViewId.layout_limited_speed;
      LinearLayout layoutLimitedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitedSpeed == null) {
        break missingId;
      }

      id = R.ViewId.layout_no_pack;
      RelativeLayout layoutNoPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPack == null) {
        break missingId;
      }

      id = R.ViewId.layout_no_pack_details;
      LinearLayout layoutNoPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPackDetails == null) {
        break missingId;
      }

      id = R.ViewId.layout_unlimited;
      LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimited == null) {
        break missingId;
      }

      id = R.ViewId.layout_voice_pack;
      RelativeLayout layoutVoicePack = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePack == null) {
        break missingId;
      }

      id = R.ViewId.layout_voice_value;
      LinearLayout layoutVoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceValue == null) {
        break missingId;
      }

      id = R.ViewId.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when none of the 32 lookups broke out; the LinearLayout cast of rootView
      // comes last, so a wrong root class with all children present fails here.
      return new ViewUserPackBinding((LinearLayout) rootView, btnBoost, btnListOfCountries, chart,
          imgLimitedSpeed, labelBoostersTotalValue, labelDataRemainingValue, labelFreeRewards,
          labelLimitedSpeed, labelMinutesRemainingValue, labelNoPackLine1, labelNoPackLine2,
          labelPackTotalValue, labelPackValidity, labelPlanType, labelRates, labelRewardsTotalValue,
          labelSmsRemainingValue, labelSocial, labelSocialNoData, labelToday, labelUnlimited,
          labelUnlimitedBooster, labelUnlimitedUnit, layoutBody, layoutDataPack, layoutLimitedSpeed,
          layoutNoPack, layoutNoPackDetails, layoutUnlimited, layoutVoicePack, layoutVoiceValue,
          progressBar);
    }
    // id holds the id whose lookup failed: with label_rates absent, the 14 lookups from btn_boost
    // to label_plan_type succeed, the 15th breaks out, and getResourceName turns that int into its
    // full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported even when several are absent, and
    // callers handling this case must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
