/*
 * Holds typed references to the 23 views of fragment_number_booking_vip_confirmation, beneath a
 * ScrollView root. Callers reach it through inflate, which inflates the layout and forwards the
 * root to bind, or through bind on an existing root. bind looks up each view in one fixed
 * sequence. A null from any lookup ends the sequence, and the method throws a NullPointerException
 * naming that view's resource. Only a complete set of views is passed to the private constructor.
 * The views include the plan rows for data, local and international, the price and VAT toggle, and
 * a feature list.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentNumberBookingVipConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ScrollView, so any other root type fails
   * with a ClassCastException before the holder exists.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's own button class, so the layout must place that class, or a subclass, at
   * the continueButton ID.
   */
  @NonNull
  public final VirginButton continueButton;

  /**
   * The data, local and international plan rows each have three bound views: a LinearLayout row, a
   * TextView for the value and a plain View behind the icon.
   */
  @NonNull
  public final LinearLayout dataPlanLayout;

  @NonNull
  public final TextView dataPlanValueLabel;

  @NonNull
  public final TextView entertainerFeatureLabel;

  /**
   * Typed as TextView even though it is used as a button, so only TextView and View methods, such
   * as setOnClickListener, are available on it.
   */
  @NonNull
  public final TextView faqsButton;

  @NonNull
  public final LinearLayout internationalPlanLayout;

  @NonNull
  public final TextView internationalPlanValueLabel;

  @NonNull
  public final LinearLayout localPlanLayout;

  @NonNull
  public final TextView localPlanValueLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView numberTypeLabel;

  @NonNull
  public final TextView planDescriptionLabel;

  /**
   * planDynamicFeaturesLayout and planFeaturesLayout are both LinearLayouts. Any children they
   * hold are not bound here, so callers that add or read rows must work through the layouts
   * themselves.
   */
  @NonNull
  public final LinearLayout planDynamicFeaturesLayout;

  /**
   * The field is planFeaturesCheckBox, but bind finds it under the ID planFeaturesCheckbox. The
   * ID's spelling, not the field's, has to match the layout.
   */
  @NonNull
  public final CheckBox planFeaturesCheckBox;

  @NonNull
  public final LinearLayout planFeaturesLayout;

  @NonNull
  public final TextView priceDurationLabel;

  @NonNull
  public final TextView priceLabel;

  /**
   * A GreenSwitch from the app's view package, found under the vatToggle ID. vatToggleContainer is
   * the LinearLayout bound beside it.
   */
  @NonNull
  public final GreenSwitch vatToggle;

  @NonNull
  public final LinearLayout vatToggleContainer;

  /**
   * Found under the ID vipLogoIcon, not a name matching the field.
   */
  @NonNull
  public final ImageView vipLogoImage;

  /**
   * The three icon backgrounds are typed as plain View, so the lookup's cast always succeeds, and
   * only a missing ID can make these three fail.
   */
  @NonNull
  public final View dataIconBackground;

  @NonNull
  public final View localIconBackground;

  @NonNull
  public final View internationalIconBackground;

  /**
   * Private. Each argument arrives non-null, because bind breaks out before construction if any
   * lookup returns null.
   */
  private FragmentNumberBookingVipConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull VirginButton continueButton, @NonNull LinearLayout dataPlanLayout,
      @NonNull TextView dataPlanValueLabel, @NonNull TextView entertainerFeatureLabel,
      @NonNull TextView faqsButton, @NonNull LinearLayout internationalPlanLayout,
      @NonNull TextView internationalPlanValueLabel, @NonNull LinearLayout localPlanLayout,
      @NonNull TextView localPlanValueLabel, @NonNull TextView numberLabel,
      @NonNull TextView numberTypeLabel, @NonNull TextView planDescriptionLabel,
      @NonNull LinearLayout planDynamicFeaturesLayout, @NonNull CheckBox planFeaturesCheckBox,
      @NonNull LinearLayout planFeaturesLayout, @NonNull TextView priceDurationLabel,
      @NonNull TextView priceLabel, @NonNull GreenSwitch vatToggle,
      @NonNull LinearLayout vatToggleContainer, @NonNull ImageView vipLogoImage, @NonNull View dataIconBackground, @NonNull View localIconBackground, @NonNull View internationalIconBackground) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dataPlanLayout = dataPlanLayout;
    this.dataPlanValueLabel = dataPlanValueLabel;
    this.entertainerFeatureLabel = entertainerFeatureLabel;
    this.faqsButton = faqsButton;
    this.internationalPlanLayout = internationalPlanLayout;
    this.internationalPlanValueLabel = internationalPlanValueLabel;
    this.localPlanLayout = localPlanLayout;
    this.localPlanValueLabel = localPlanValueLabel;
    this.numberLabel = numberLabel;
    this.numberTypeLabel = numberTypeLabel;
    this.planDescriptionLabel = planDescriptionLabel;
    this.planDynamicFeaturesLayout = planDynamicFeaturesLayout;
    this.planFeaturesCheckBox = planFeaturesCheckBox;
    this.planFeaturesLayout = planFeaturesLayout;
    this.priceDurationLabel = priceDurationLabel;
    this.priceLabel = priceLabel;
    this.vatToggle = vatToggle;
    this.vatToggleContainer = vatToggleContainer;
    this.vipLogoImage = vipLogoImage;
    this.dataIconBackground = dataIconBackground;
    this.localIconBackground = localIconBackground;
    this.internationalIconBackground = internationalIconBackground;
  }

  /**
   * Narrows the return type to ScrollView, so callers can scroll or measure the root without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters come only from the layout itself.
   */
  @NonNull
  public static FragmentNumberBookingVipConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentNumberBookingVipConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the layout parameters; attaching is done by hand below so
    // that it happens at most once.
    View root = inflater.inflate(R.layout.fragment_number_booking_vip_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root that may just have been added to parent, so the fields point at
    // the attached views.
    return bind(root);
  }

  /**
   * The view must be the root of this layout. Lookups search its descendants, not the view itself,
   * and the view is cast to ScrollView at the end.
   */
  @NonNull
  public static FragmentNumberBookingVipConfirmationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when control falls out of the block it holds the ID of the view
    // that was not found.
    int id;
    // Any break skips the return and lands on the throw below. Finishing all 23 lookups without a
    // null is the only way to return.
    missingId: {
      // The order of lookups matters for error reporting. If both faqsButton and vatToggle are
      // absent, faqsButton is looked up first, so its name is the one reported.
      id = R.ViewIds.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.dataPlanLayout;
      LinearLayout dataPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanLayout == null) {
        break missingId;
      }

      id = R.ViewIds.dataPlanValueLabel;
      TextView dataPlanValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.entertainerFeatureLabel;
      TextView entertainerFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (entertainerFeatureLabel == null) {
        break missingId;
      }

      id = R.ViewIds.faqsButton;
      TextView faqsButton = ViewBindings.findChildViewById(rootView, id);
      if (faqsButton == null) {
        break missingId;
      } 

      id = R.ViewIds.internationalPlanLayout;
      LinearLayout internationalPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanLayout == null) {
        break missingId;
      }

      id = R.ViewIds.internationalPlanValueLabel;
      TextView internationalPlanValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.localPlanLayout;
      LinearLayout localPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPlanLayout == null) {
        break missingId;
      }

      id = R.ViewIds.localPlanValueLabel;
      TextView localPlanValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (localPlanValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberTypeLabel;
      TextView numberTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberTypeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.planDescriptionLabel;
      TextView planDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.planDynamicFeaturesLayout;
      LinearLayout planDynamicFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDynamicFeaturesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.planFeaturesCheckbox;
      CheckBox planFeaturesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.planFeaturesLayout;
      LinearLayout planFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.priceDurationLabel;
      TextView priceDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceDurationLabel == null) {
        break missingId;
      }

      id = R.ViewIds.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.vatToggle;
      GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
      if (vatToggle == null) {
        break missingId;
      }

      id = R.ViewIds.vatToggleContainer;
      LinearLayout vatToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vatToggleContainer == null) {
        break missingId;
      }

      id = R.ViewIds.vipLogoIcon;
      ImageView vipLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (vipLogoImage == null) {
        break missingId;
      }

      // The icon background lookups come last, so they are only checked after every plan, price
      // and toggle view has been found.
      id = R.ViewIds.dataIconBackground;
      View dataIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (dataIconBackground == null) {
        break missingId;
      }

      id = R.ViewIds.localIconBackground;
      View localIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (localIconBackground == null) {
        break missingId;
      }

      id = R.ViewIds.internationalIconBackground;
      View internationalIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (internationalIconBackground == null) {
        break missingId;
      }

      // Every argument here has passed its null check.
      return new FragmentNumberBookingVipConfirmationBinding((ScrollView) rootView, continueButton,
          dataPlanLayout, dataPlanValueLabel, entertainerFeatureLabel, faqsButton,
          internationalPlanLayout, internationalPlanValueLabel, localPlanLayout, localPlanValueLabel,
          numberLabel, numberTypeLabel, planDescriptionLabel, planDynamicFeaturesLayout,
          planFeaturesCheckBox, planFeaturesLayout, priceDurationLabel, priceLabel, vatToggle,
          vatToggleContainer, vipLogoImage, dataIconBackground, localIconBackground, internationalIconBackground);
    }
    // Converts the failing numeric ID to its resource name, so the message says which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing any of the 23 views fails
    // on the first bind rather than when that view is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
