/*
 * Gives a tourist-plan card typed access to its validity and price labels, entertainer image,
 * select button and three plan rows, each row wrapped in its own LayoutPlanDetailsRowBinding. bind
 * looks up the seven views in alphabetical field order and binds each row view through
 * LayoutPlanDetailsRowBinding.bind as soon as it is found. It constructs the card only when every
 * lookup has succeeded, and both inflate overloads funnel into it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * Holds the views of card_tourist_plan_details, one tourist plan's card: its validity, a row for
 * each of its data, local and international plans (each a LayoutPlanDetailsRowBinding), the
 * Entertainer badge, the price and the select button.
 */
public final class CardTouristPlanDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain View, so callers reach the row's own views through it.
   */
  @NonNull
  public final LayoutPlanDetailsRowBinding dataPlanRow;

  @NonNull
  public final ImageView entertainerView;

  @NonNull
  public final LayoutPlanDetailsRowBinding internationalPlanRow;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final VirginButton selectButton;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final LayoutPlanDetailsRowBinding voicePlanRow;

  private CardTouristPlanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPlanDetailsRowBinding dataPlanRow, @NonNull ImageView entertainerView,
      @NonNull LayoutPlanDetailsRowBinding internationalPlanRow, @NonNull TextView priceText,
      @NonNull VirginButton selectButton, @NonNull TextView validityText,
      @NonNull LayoutPlanDetailsRowBinding voicePlanRow) {
    this.rootView = rootView;
    this.dataPlanRow = dataPlanRow;
    this.entertainerView = entertainerView;
    this.internationalPlanRow = internationalPlanRow;
    this.priceText = priceText;
    this.selectButton = selectButton;
    this.validityText = validityText;
    this.voicePlanRow = voicePlanRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTouristPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card stays detached and the root's layout params from the layout file
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTouristPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the card's own root, not parent. addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_tourist_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTouristPlanDetailsBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here; a null result breaks out of the labeled block with
    // that id kept, and the code after the block turns it into the error. For example, if
    // entertainerView is absent, dataPlanRow has already been found and bound, and the message
    // names entertainerView.
    int id;
    missingId: {
      id = R.ViewIds.dataPlanRow;
      View dataPlanRow = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanRow == null) {
        break missingId;
      }
      // The row is bound before the next lookup, so whatever its bind does with its own children
      // happens before entertainerView is checked.
      LayoutPlanDetailsRowBinding binding_dataPlanRow = LayoutPlanDetailsRowBinding.bind(dataPlanRow);

      id = R.ViewIds.entertainerView;
      ImageView entertainerView = ViewBindings.findChildViewById(rootView, id);
      if (entertainerView == null) {
        break missingId;
      }

      id = R.ViewIds.internationalPlanRow;
      View internationalPlanRow = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanRow == null) {
        break missingId;
      }
      LayoutPlanDetailsRowBinding binding_internationalPlanRow = LayoutPlanDetailsRowBinding.bind(internationalPlanRow);

      id = R.ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.ViewIds.selectButton;
      VirginButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.ViewIds.validityText;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      id = R.ViewIds.voicePlanRow;
      View voicePlanRow = ViewBindings.findChildViewById(rootView, id);
      if (voicePlanRow == null) {
        break missingId;
      }
      LayoutPlanDetailsRowBinding binding_voicePlanRow = LayoutPlanDetailsRowBinding.bind(voicePlanRow);

      // The root must be a LinearLayout for this cast, matching the type getRoot returns.
      return new CardTouristPlanDetailsBinding((LinearLayout) rootView, binding_dataPlanRow,
          entertainerView, binding_internationalPlanRow, priceText, selectButton, validityText,
          binding_voicePlanRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
