/*
 * Resolves the views of the activity_booster_purchase layout into one object with a typed, final
 * field per view, so callers reach each view without their own findViewById calls. Both inflate
 * overloads end in bind: the first passes no parent, while the second inflates against an optional
 * parent, attaches by hand when asked and then binds the inflated root. bind looks up 49 ids
 * beneath the root one after another, stops at the first that yields null and throws a
 * NullPointerException naming that id; otherwise it hands every view to the private constructor. A
 * binding is therefore either complete, with every field non-null, or never created. Its fields
 * are set once and refer to the views in the live tree, not copies.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginPaymentView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

/**
 * Holds the root plus 49 child views. The constructor is private, so instances come only from
 * bind, and a caller holding one can use any field without a null check.
 */
public final class ActivityBoosterPurchaseBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to RelativeLayout. Unlike the other fields it is private
   * and is reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class under R.id.aligner passes. It is the first lookup
   * in bind, so it is the id reported when the tree holds none of the expected views.
   */
  @NonNull
  public final View aligner;

  @NonNull
  public final LinearLayout boostLayout;

  @NonNull
  public final TextView boostLabel;

  @NonNull
  public final LinearLayout boosterPriceLayout;

  @NonNull
  public final TextView boosterLabel;

  @NonNull
  public final TextView boosterPriceLabel;

  @NonNull
  public final LinearLayout boostersContainer;

  /**
   * Bound from R.id.view_free_plan_badge. Several fields carry names that differ from their ids,
   * so search bind for the id before renaming anything in the XML.
   */
  @NonNull
  public final FreePlanBadgeView freePlanBadgeView;

  @NonNull
  public final ImageView helpSlug;

  /**
   * Bound from R.id.image_boost. recommendedImage below comes from R.id.img_recommended.
   */
  @NonNull
  public final ImageView boostImage;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView recommendedImage;

  @NonNull
  public final TextView infoBubbleLabel;

  /**
   * Bound from R.id.layout_info_bubble. infoBubbleLabel above comes from R.id.label_info_bubble.
   */
  @NonNull
  public final LinearLayout infoBubbleLayout;

  @NonNull
  public final RelativeLayout normalBoosterContainer;

  @NonNull
  public final PriceTextView priceInclVatLabel;

  @NonNull
  public final PriceTextView priceLabel;

  @NonNull
  public final TextView promptMsgLabel;

  /**
   * Bound from R.id.progress. progressBar below is a separate view with its own id,
   * R.id.progressBar, and the two fields have different types.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout dailyBoosterLayout;

  @NonNull
  public final TextView dailyBoosterDescLabel;

  /**
   * Bound from R.id.container_daily_booster_switch.
   */
  @NonNull
  public final ConstraintLayout dailyBoosterSwitchContainer;

  @NonNull
  public final TextView dailyBoosterTitleLabel;

  @NonNull
  public final PriceTextView dailyBoosterValueLabel;

  /**
   * Bound from R.id.switch_daily_boosters. It has the same GreenSwitch type as vatToggle, so the
   * compiler cannot catch the two being swapped in the constructor call.
   */
  @NonNull
  public final GreenSwitch dailyBoostersSwitch;

  /**
   * Bound from an id spelled exactly like the field, R.id.unlimitedInternationalBoosterContainer.
   */
  @NonNull
  public final RelativeLayout unlimitedInternationalBoosterContainer;

  @NonNull
  public final TextView unlimitedInternationalBoosterFooterLabel;

  @NonNull
  public final TextView unlimitedInternationalBoosterPriceLabel;

  @NonNull
  public final TextView unlimitedInternationalBoosterTitleLabel;

  @NonNull
  public final LinearLayout unlimitedInternationalCountriesContainer;

  /**
   * Bound from R.id.unlimitedInternationalCountriesRecyclerView. This class only exposes it and
   * sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView unlimitedInternationalCountriesRecyclerView;

  @NonNull
  public final ConstraintLayout touristBoosterContainer;

  @NonNull
  public final LinearLayout validityLabelsContainer;

  /**
   * selectedPlanUnitLabel, validForLabel and untilDateLabel come from label_selected_plan_unit,
   * label_valid_for and label_until_date. renewalDateLabel uses R.id.renewalDateLabel.
   */
  @NonNull
  public final TextView selectedPlanUnitLabel;

  @NonNull
  public final TextView validForLabel;

  @NonNull
  public final TextView untilDateLabel;

  @NonNull
  public final TextView renewalDateLabel;

  @NonNull
  public final LinearLayout spinnerContainer;

  /**
   * Bound from R.id.wheel. wheelContainer is a different view, bound from R.id.container_wheel.
   */
  @NonNull
  public final NumberSpinnerWheelView numberSpinnerWheelView;

  /**
   * Bound from R.id.layoutVATToggle. The switch itself, vatToggle, comes from R.id.vatToggle.
   */
  @NonNull
  public final LinearLayout vatToggleLayout;

  @NonNull
  public final GreenSwitch vatToggle;

  @NonNull
  public final RelativeLayout wheelContainer;

  @NonNull
  public final TabsView internationalBoostersTabs;

  /**
   * Bound from R.id.view_payment.
   */
  @NonNull
  public final VirginPaymentView paymentView;

  /**
   * Bound from R.id.titleBody, while titleLabel uses R.id.titleLabel.
   */
  @NonNull
  public final TextView titleBodyLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Bound from R.id.toolbar_actionbar and typed as the AndroidX Toolbar, so the layout must use
   * that class or a subclass of it under that id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from R.id.cardView4 and typed as LinearLayout, so the view under that id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout cardView4;

  /**
   * Only stores references and checks nothing, so every non-null guarantee rests on bind having
   * tested each view first. Its parameter order differs from the lookup order in bind, and many
   * neighbours share a type. A reordered argument therefore still compiles but wires a field to
   * the wrong view.
   */
  private ActivityBoosterPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull View aligner,
      @NonNull LinearLayout boostLayout, @NonNull TextView boostLabel,
      @NonNull LinearLayout boosterPriceLayout, @NonNull TextView boosterLabel,
      @NonNull TextView boosterPriceLabel, @NonNull LinearLayout boostersContainer,
      @NonNull FreePlanBadgeView freePlanBadgeView, @NonNull ImageView helpSlug,
      @NonNull ImageView boostImage, @NonNull ImageView imageView21,
      @NonNull ImageView recommendedImage, @NonNull TextView infoBubbleLabel,
      @NonNull LinearLayout infoBubbleLayout, @NonNull RelativeLayout normalBoosterContainer,
      @NonNull PriceTextView priceInclVatLabel, @NonNull PriceTextView priceLabel,
      @NonNull TextView promptMsgLabel, @NonNull ProgressWheel progressWheel,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout dailyBoosterLayout,
      @NonNull TextView dailyBoosterDescLabel,
      @NonNull ConstraintLayout dailyBoosterSwitchContainer,
      @NonNull TextView dailyBoosterTitleLabel, @NonNull PriceTextView dailyBoosterValueLabel,
      @NonNull GreenSwitch dailyBoostersSwitch,
      @NonNull RelativeLayout unlimitedInternationalBoosterContainer,
      @NonNull TextView unlimitedInternationalBoosterFooterLabel,
      @NonNull TextView unlimitedInternationalBoosterPriceLabel,
      @NonNull TextView unlimitedInternationalBoosterTitleLabel,
      @NonNull LinearLayout unlimitedInternationalCountriesContainer,
      @NonNull RecyclerView unlimitedInternationalCountriesRecyclerView,
      @NonNull ConstraintLayout touristBoosterContainer,
      @NonNull LinearLayout validityLabelsContainer, @NonNull TextView selectedPlanUnitLabel,
      @NonNull TextView validForLabel, @NonNull TextView untilDateLabel,
      @NonNull TextView renewalDateLabel, @NonNull LinearLayout spinnerContainer,
      @NonNull NumberSpinnerWheelView numberSpinnerWheelView,
      @NonNull LinearLayout vatToggleLayout, @NonNull GreenSwitch vatToggle,
      @NonNull RelativeLayout wheelContainer,
      @NonNull TabsView internationalBoostersTabs,
      @NonNull VirginPaymentView paymentView, @NonNull TextView titleBodyLabel,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar, @NonNull LinearLayout cardView4) {
    // Plain assignments. Nothing reads the fields during construction, so their order has no
    // effect.
    this.rootView = rootView;
    this.aligner = aligner;
    this.boostLayout = boostLayout;
    this.boostLabel = boostLabel;
    this.boosterPriceLayout = boosterPriceLayout;
    this.boosterLabel = boosterLabel;
    this.boosterPriceLabel = boosterPriceLabel;
    this.boostersContainer = boostersContainer;
    this.freePlanBadgeView = freePlanBadgeView;
    this.helpSlug = helpSlug;
    this.boostImage = boostImage;
    this.imageView21 = imageView21;
    this.recommendedImage = recommendedImage;
    this.infoBubbleLabel = infoBubbleLabel;
    this.infoBubbleLayout = infoBubbleLayout;
    this.normalBoosterContainer = normalBoosterContainer;
    this.priceInclVatLabel = priceInclVatLabel;
    this.priceLabel = priceLabel;
    this.promptMsgLabel = promptMsgLabel;
    this.progressWheel = progressWheel;
    this.progressBar = progressBar;
    this.dailyBoosterLayout = dailyBoosterLayout;
    this.dailyBoosterDescLabel = dailyBoosterDescLabel;
    this.dailyBoosterSwitchContainer = dailyBoosterSwitchContainer;
    this.dailyBoosterTitleLabel = dailyBoosterTitleLabel;
    this.dailyBoosterValueLabel = dailyBoosterValueLabel;
    this.dailyBoostersSwitch = dailyBoostersSwitch;
    this.unlimitedInternationalBoosterContainer = unlimitedInternationalBoosterContainer;
    this.unlimitedInternationalBoosterFooterLabel = unlimitedInternationalBoosterFooterLabel;
    this.unlimitedInternationalBoosterPriceLabel = unlimitedInternationalBoosterPriceLabel;
    this.unlimitedInternationalBoosterTitleLabel = unlimitedInternationalBoosterTitleLabel;
    this.unlimitedInternationalCountriesContainer = unlimitedInternationalCountriesContainer;
    this.unlimitedInternationalCountriesRecyclerView = unlimitedInternationalCountriesRecyclerView;
    this.touristBoosterContainer = touristBoosterContainer;
    this.validityLabelsContainer = validityLabelsContainer;
    this.selectedPlanUnitLabel = selectedPlanUnitLabel;
    this.validForLabel = validForLabel;
    this.untilDateLabel = untilDateLabel;
    this.renewalDateLabel = renewalDateLabel;
    this.spinnerContainer = spinnerContainer;
    this.numberSpinnerWheelView = numberSpinnerWheelView;
    this.vatToggleLayout = vatToggleLayout;
    this.vatToggle = vatToggle;
    this.wheelContainer = wheelContainer;
    this.internationalBoostersTabs = internationalBoostersTabs;
    this.paymentView = paymentView;
    this.titleBodyLabel = titleBodyLabel;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.cardView4 = cardView4;
  }

  /**
   * Returns the view bind received. For the inflate overloads that is the inflated layout root,
   * never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoosterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup from which to build LayoutParams for the root's
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoosterPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated view, and bind would then search the parent. The parent, when given, still
    // supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_booster_purchase, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching happens before bind, so a failed bind leaves the inflated view inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in any of the 49 lookups surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate. rootView must be a RelativeLayout and
   * hold all 49 ids below it. It never returns null: it either returns a complete binding or
   * throws.
   */
  @NonNull
  public static ActivityBoosterPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A labeled block stands in for repeated throws. Each failed check breaks out to the code
    // after the block, while success returns from inside it. So the lines after the block run only
    // on failure, with id still holding the id that failed.
    missingId: {
      // For example, if aligner is found but boostersContainer is not, id is
      // R.id.boostersContainer at the break, and the message names that id. Lookups run in this
      // fixed order, so when several views are absent only the first is reported.
      id = R.id.aligner;
      // findChildViewById searches the descendants of rootView, not rootView itself. If rootView
      // is not a ViewGroup it finds nothing, and this first check fails.
      View aligner = ViewBindings.findChildViewById(rootView, id);
      if (aligner == null) {
        break missingId;
      }

      id = R.id.boostersContainer;
      // findChildViewById is generic, so the target type comes from this assignment. A view of
      // another class under this id throws ClassCastException here, not the missing-view error,
      // and the same holds for every typed lookup below.
      LinearLayout boostersContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostersContainer == null) {
        break missingId;
      }

      id = R.id.cardView4;
      LinearLayout cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.container_daily_booster_switch;
      ConstraintLayout dailyBoosterSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyBoosterSwitchContainer == null) {
        break missingId;
      }

      id = R.id.container_validity_labels;
      LinearLayout validityLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (validityLabelsContainer == null) {
        break missingId;
      }

      id = R.id.container_wheel;
      RelativeLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      id = R.id.helpSlug;
      ImageView helpSlug = ViewBindings.findChildViewById(rootView, id);
      if (helpSlug == null) {
        break missingId;
      }

      id = R.id.image_boost;
      ImageView boostImage = ViewBindings.findChildViewById(rootView, id);
      if (boostImage == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.img_recommended;
      ImageView recommendedImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendedImage == null) {
        break missingId;
      }

      id = R.id.internationalBoostersTabs;
      TabsView internationalBoostersTabs = ViewBindings.findChildViewById(rootView, id);
      if (internationalBoostersTabs == null) {
        break missingId;
      }

      id = R.id.label_boost;
      TextView boostLabel = ViewBindings.findChildViewById(rootView, id);
      if (boostLabel == null) {
        break missingId;
      }

      id = R.id.label_booster;
      TextView boosterLabel = ViewBindings.findChildViewById(rootView, id);
      if (boosterLabel == null) {
        break missingId;
      }

      id = R.id.label_booster_price;
      TextView boosterPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (boosterPriceLabel == null) {
        break missingId;
      }

      id = R.id.label_daily_booster_desc;
      TextView dailyBoosterDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyBoosterDescLabel == null) {
        break missingId;
      }

      id = R.id.label_daily_booster_title;
      TextView dailyBoosterTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyBoosterTitleLabel == null) {
        break missingId;
      }

      id = R.id.label_daily_booster_value;
      PriceTextView dailyBoosterValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyBoosterValueLabel == null) {
        break missingId;
      }

      id = R.id.label_info_bubble;
      TextView infoBubbleLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoBubbleLabel == null) {
        break missingId;
      }

      id = R.id.label_prompt_msg;
      TextView promptMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (promptMsgLabel == null) {
        break missingId;
      }

      id = R.id.label_selected_plan_unit;
      TextView selectedPlanUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanUnitLabel == null) {
        break missingId;
      }

      id = R.id.label_until_date;
      TextView untilDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (untilDateLabel == null) {
        break missingId;
      }

      id = R.id.label_valid_for;
      TextView validForLabel = ViewBindings.findChildViewById(rootView, id);
      if (validForLabel == null) {
        break missingId;
      }

      id = R.id.layout_boost;
      LinearLayout boostLayout = ViewBindings.findChildViewById(rootView, id);
      if (boostLayout == null) {
        break missingId;
      }

      id = R.id.layout_booster_price;
      LinearLayout boosterPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (boosterPriceLayout == null) {
        break missingId;
      }

      id = R.id.layout_daily_booster;
      LinearLayout dailyBoosterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyBoosterLayout == null) {
        break missingId;
      }

      id = R.id.layout_info_bubble;
      LinearLayout infoBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBubbleLayout == null) {
        break missingId;
      }

      id = R.id.layout_spinner_container;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.layoutVATToggle;
      LinearLayout vatToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatToggleLayout == null) {
        break missingId;
      }

      id = R.id.normalBoosterContainer;
      RelativeLayout normalBoosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalBoosterContainer == null) {
        break missingId;
      }

      id = R.id.priceInclVatLabel;
      PriceTextView priceInclVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceInclVatLabel == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      PriceTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // The id here is progress, not progressWheel, and it feeds the ProgressWheel field. The next
      // lookup fetches the separate ProgressBar.
      id = R.id.progress;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.renewalDateLabel;
      TextView renewalDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewalDateLabel == null) {
        break missingId;
      }

      id = R.id.switch_daily_boosters;
      GreenSwitch dailyBoostersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyBoostersSwitch == null) {
        break missingId;
      }

      id = R.id.titleBody;
      TextView titleBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleBodyLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touristBoosterContainer;
      ConstraintLayout touristBoosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (touristBoosterContainer == null) {
        break missingId;
      }

      id = R.id.unlimitedInternationalBoosterContainer;
      RelativeLayout unlimitedInternationalBoosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedInternationalBoosterContainer == null) {
        break missingId;
      }

      id = R.id.unlimitedInternationalBoosterFooterLabel;
      TextView unlimitedInternationalBoosterFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedInternationalBoosterFooterLabel == null) {
        break missingId;
      }

      id = R.id.unlimitedInternationalBoosterPriceLabel;
      TextView unlimitedInternationalBoosterPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedInternationalBoosterPriceLabel == null) {
        break missingId;
      }

      id = R.id.unlimitedInternationalBoosterTitleLabel;
      TextView unlimitedInternationalBoosterTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedInternationalBoosterTitleLabel == null) {
        break missingId;
      }

      id = R.id.unlimitedInternationalCountriesContainer;
      LinearLayout unlimitedInternationalCountriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedInternationalCountriesContainer == null) {
        break missingId;
      }

      id = R.id.unlimitedInternationalCountriesRecyclerView;
      RecyclerView unlimitedInternationalCountriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedInternationalCountriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.vatToggle;
      GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
      if (vatToggle == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge;
      FreePlanBadgeView freePlanBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (freePlanBadgeView == null) {
        break missingId;
      }

      id = R.id.view_payment;
      VirginPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.wheel;
      NumberSpinnerWheelView numberSpinnerWheelView = ViewBindings.findChildViewById(rootView, id);
      if (numberSpinnerWheelView == null) {
        break missingId;
      }

      // Reached only when all 49 lookups succeeded. The cast to RelativeLayout comes last, so a
      // root of another type passes every lookup and then fails with ClassCastException instead of
      // the missing-view message.
      return new ActivityBoosterPurchaseBinding((RelativeLayout) rootView, aligner, boostLayout,
          boostLabel, boosterPriceLayout, boosterLabel, boosterPriceLabel, boostersContainer,
          freePlanBadgeView, helpSlug, boostImage, imageView21, recommendedImage, infoBubbleLabel,
          infoBubbleLayout, normalBoosterContainer, priceInclVatLabel, priceLabel, promptMsgLabel,
          progressWheel, progressBar, dailyBoosterLayout, dailyBoosterDescLabel,
          dailyBoosterSwitchContainer, dailyBoosterTitleLabel, dailyBoosterValueLabel,
          dailyBoostersSwitch, unlimitedInternationalBoosterContainer,
          unlimitedInternationalBoosterFooterLabel, unlimitedInternationalBoosterPriceLabel,
          unlimitedInternationalBoosterTitleLabel, unlimitedInternationalCountriesContainer,
          unlimitedInternationalCountriesRecyclerView, touristBoosterContainer,
          validityLabelsContainer, selectedPlanUnitLabel, validForLabel, untilDateLabel,
          renewalDateLabel, spinnerContainer, numberSpinnerWheelView, vatToggleLayout, vatToggle,
          wheelContainer, internationalBoostersTabs, paymentView, titleBodyLabel, titleLabel,
          toolbar, cardView4);
    }
    // The label and this variable share a name but live in separate Java namespaces.
    // getResourceName gives the full form "package:id/name", for example
    // "com.dalnevan.uae:id/aligner" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The success path returns inside the block, so after any break this throw is the only way
    // out. Callers get an exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
