/*
 * Binds the online-exclusive plan info dialog layout, whose root is a ConstraintLayout rather than
 * the RelativeLayout of the other dialog bindings. It keeps a title label, a body label, a card
 * view, a continue button, two LinearLayout containers for plan data and two more text labels.
 * Both inflate overloads lead to bind, which finds all eight children before it builds the object
 * and throws if one is missing, so every field of a built binding is non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot and the cast in bind both depend on the layout's root
   * element being that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Button continueButton;

  /**
   * planDataList and planDataWithUpgradeList are LinearLayout containers; this binding only holds
   * them, so adding rows to them is left to the caller.
   */
  @NonNull
  public final LinearLayout planDataList;

  @NonNull
  public final LinearLayout planDataWithUpgradeList;

  @NonNull
  public final TextView tableHeader2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView bodyLabel,
      @NonNull CardView cardView2, @NonNull Button continueButton,
      @NonNull LinearLayout planDataList, @NonNull LinearLayout planDataWithUpgradeList,
      @NonNull TextView tableHeader2, @NonNull TextView textView8, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.cardView2 = cardView2;
    this.continueButton = continueButton;
    this.planDataList = planDataList;
    this.planDataWithUpgradeList = planDataWithUpgradeList;
    this.tableHeader2 = tableHeader2;
    this.textView8 = textView8;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the ConstraintLayout root, narrower than the View that ViewBinding.getRoot declares,
   * so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's own root; the parent, if any, only supplies
    // LayoutParams until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_dialog_plan_offer_online_exclusive_plan_info, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id changes before every lookup, so a break leaves it naming the child that was not found;
    // with textView8 and titleLabel both missing, textView8 is reported because it comes first.
    missingId: {
      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.planDataList;
      LinearLayout planDataList = ViewBindings.findChildViewById(rootView, id);
      if (planDataList == null) {
        break missingId;
      }

      id = R.id.planDataWithUpgradeList;
      LinearLayout planDataWithUpgradeList = ViewBindings.findChildViewById(rootView, id);
      if (planDataWithUpgradeList == null) {
        break missingId;
      }

      id = R.id.tableHeader2;
      TextView tableHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root that is not a ConstraintLayout would
      // throw a ClassCastException here.
      return new FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding((ConstraintLayout) rootView,
          bodyLabel, cardView2, continueButton, planDataList, planDataWithUpgradeList, tableHeader2,
          textView8, titleLabel);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
