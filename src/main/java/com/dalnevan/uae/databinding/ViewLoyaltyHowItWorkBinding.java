/*
 * Gives typed access to 23 children of the view_loyalty_how_it_work layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind, which looks up
 * every child by id in a fixed order; the first lookup that returns null jumps out of the labeled
 * block to an exception naming that id, and the constructor runs only when all succeed. Fields are
 * final and set once, so later changes to the tree, such as removing a child, do not update them.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewLoyaltyHowItWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the constraintLayout2 id rather than an id matching the field name;
   * constraintContainer3 and constraintContainer4 follow the same pattern with constraintLayout3
   * and constraintLayout4.
   */
  @NonNull
  public final ConstraintLayout constraintContainer2;

  @NonNull
  public final ConstraintLayout constraintContainer3;

  @NonNull
  public final ConstraintLayout constraintContainer4;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final Button findOutMoreButton;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View headerNotch;

  @NonNull
  public final TextView howItWork1;

  @NonNull
  public final TextView howItWork2;

  @NonNull
  public final TextView howItWork3;

  @NonNull
  public final ConstraintLayout howItWorkContainer2;

  @NonNull
  public final ConstraintLayout howItWorkContainer3;

  @NonNull
  public final ImageView howItWorkImage1;

  @NonNull
  public final ImageView howItWorkImage2;

  @NonNull
  public final ImageView howItWorkImage3;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * textLabel11 to textLabel17 are bound from the textView11 to textView17 ids, so renaming an id
   * in the layout means changing the lookup in bind, not these field names.
   */
  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel14;

  @NonNull
  public final TextView textLabel15;

  @NonNull
  public final TextView textLabel16;

  @NonNull
  public final TextView textLabel17;

  @NonNull
  public final TextView titleLabel;

  /**
   * Parameter order must match the argument order in bind; several neighbours share a type, such
   * as the seven TextViews for textLabel11 to textLabel17, so a swap would still compile and bind
   * the wrong views.
   */
  private ViewLoyaltyHowItWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer2,
      @NonNull ConstraintLayout constraintContainer3,
      @NonNull ConstraintLayout constraintContainer4, @NonNull TextView descLabel,
      @NonNull Button findOutMoreButton, @NonNull View headerNotch, @NonNull TextView howItWork1,
      @NonNull TextView howItWork2, @NonNull TextView howItWork3,
      @NonNull ConstraintLayout howItWorkContainer2,
      @NonNull ConstraintLayout howItWorkContainer3, @NonNull ImageView howItWorkImage1,
      @NonNull ImageView howItWorkImage2, @NonNull ImageView howItWorkImage3,
      @NonNull TableLayout tableLayout, @NonNull TextView textLabel11,
      @NonNull TextView textLabel12, @NonNull TextView textLabel13, @NonNull TextView textLabel14,
      @NonNull TextView textLabel15, @NonNull TextView textLabel16, @NonNull TextView textLabel17,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.constraintContainer2 = constraintContainer2;
    this.constraintContainer3 = constraintContainer3;
    this.constraintContainer4 = constraintContainer4;
    this.descLabel = descLabel;
    this.findOutMoreButton = findOutMoreButton;
    this.headerNotch = headerNotch;
    this.howItWork1 = howItWork1;
    this.howItWork2 = howItWork2;
    this.howItWork3 = howItWork3;
    this.howItWorkContainer2 = howItWorkContainer2;
    this.howItWorkContainer3 = howItWorkContainer3;
    this.howItWorkImage1 = howItWorkImage1;
    this.howItWorkImage2 = howItWorkImage2;
    this.howItWorkImage3 = howItWorkImage3;
    this.tableLayout = tableLayout;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyHowItWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltyHowItWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root rather than parent, which bind needs; parent
    // only supplies layout params, and the explicit addView below means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_loyalty_how_it_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyHowItWorkBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Each break leaves id at the value of the lookup that failed, and the return at the end of
    // the block is reached only when all 23 lookups succeed; with both descLabel and titleLabel
    // absent, for example, the message names descLabel because it is searched first.
    missingId: {
      id = R.ViewIds.constraintLayout2;
      // The generic lookup casts to the declared type at this assignment, so a view of the wrong
      // class under this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout constraintContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer2 == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout3;
      ConstraintLayout constraintContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer3 == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout4;
      ConstraintLayout constraintContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer4 == null) {
        break missingId;
      }

      id = R.ViewIds.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.ViewIds.findOutMoreButton;
      // Any Button subclass satisfies this lookup, while another view class under this id fails
      // with ClassCastException.
      Button findOutMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (findOutMoreButton == null) {
        break missingId;
      }

      id = R.ViewIds.headerNotch;
      View headerNotch = ViewBindings.findChildViewById(rootView, id);
      if (headerNotch == null) {
        break missingId;
      }

      id = R.ViewIds.howItWork1;
      TextView howItWork1 = ViewBindings.findChildViewById(rootView, id);
      if (howItWork1 == null) {
        break missingId;
      }

      id = R.ViewIds.howItWork2;
      TextView howItWork2 = ViewBindings.findChildViewById(rootView, id);
      if (howItWork2 == null) {
        break missingId;
      }

      id = R.ViewIds.howItWork3;
      TextView howItWork3 = ViewBindings.findChildViewById(rootView, id);
      if (howItWork3 == null) {
        break missingId;
      }

      id = R.ViewIds.howItWorkContainer2;
      ConstraintLayout howItWorkContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorkContainer2 == null) {
        break missingId;
      }

      id = R.ViewIds.howItWorkContainer3;
      ConstraintLayout howItWorkContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorkContainer3 == null) {
        break missingId;
      }

      id = R.ViewIds.howItWorkImage1;
      ImageView howItWorkImage1 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorkImage1 == null) {
        break missingId;
      }

      id = R.ViewIds.howItWorkImage2;
      ImageView howItWorkImage2 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorkImage2 == null) {
        break missingId;
      }

      id = R.ViewIds.howItWorkImage3;
      ImageView howItWorkImage3 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorkImage3 == null) {
        break missingId;
      }

      id = R.ViewIds.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.textView11;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = R.ViewIds.textView12;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = R.ViewIds.textView13;
      TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel13 == null) {
        break missingId;
      }

      id = R.ViewIds.textView14;
      TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel14 == null) {
        break missingId;
      }

      id = R.ViewIds.textView15;
      TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel15 == null) {
        break missingId;
      }

      id = R.ViewIds.textView16;
      TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel16 == null) {
        break missingId;
      }

      id = R.ViewIds.textView17;
      TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel17 == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given the layout's ConstraintLayout
      // root, not one of its children or a wrapping parent.
      return new ViewLoyaltyHowItWorkBinding((ConstraintLayout) rootView, constraintContainer2,
          constraintContainer3, constraintContainer4, descLabel, findOutMoreButton, headerNotch,
          howItWork1, howItWork2, howItWork3, howItWorkContainer2, howItWorkContainer3,
          howItWorkImage1, howItWorkImage2, howItWorkImage3, tableLayout, textLabel11, textLabel12,
          textLabel13, textLabel14, textLabel15, textLabel16, textLabel17, titleLabel);
    }
    // getResourceName gives the full package:type/entry form of the id, which is what appears in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
