/*
 * Gives typed access to the views of the view_horizontal_picker layout, whose ConstraintLayout
 * root holds a RecyclerView, several popups, labels and a separator. inflate builds the layout and
 * passes its root to bind; bind can also be called directly on a hierarchy that already exists.
 * bind resolves each child by id in the order the fields are declared and stops at the first
 * absent one with a NullPointerException naming that id. The resulting binding holds only final
 * references and does no work of its own.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;

public final class ViewHorizontalPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout availableToSharePopup;

  /**
   * Typed as PriceTextView, so the layout must declare that class under R.id.availableToShareValue
   * for the cast in bind to succeed.
   */
  @NonNull
  public final PriceTextView availableToShareValue;

  @NonNull
  public final Button boostNowButton;

  @NonNull
  public final LinearLayout boostPopup;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout infoPopup;

  @NonNull
  public final TextView infoPopupDescLabel;

  @NonNull
  public final TextView infoPopupTitleLabel;

  /**
   * Bound from R.id.rv; the field name differs from the id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView unitLabel;

  /**
   * Kept as a plain View, so bind needs no cast for it and accepts any view type under
   * R.id.view_separator.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Several parameters share a type: three ConstraintLayouts, counting the root, and three
   * TextViews. A swapped argument in bind would therefore compile and quietly bind the wrong view.
   */
  private ViewHorizontalPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout availableToSharePopup,
      @NonNull PriceTextView availableToShareValue, @NonNull Button boostNowButton,
      @NonNull LinearLayout boostPopup, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout infoPopup, @NonNull TextView infoPopupDescLabel,
      @NonNull TextView infoPopupTitleLabel, @NonNull RecyclerView recyclerView,
      @NonNull TextView unitLabel, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.availableToSharePopup = availableToSharePopup;
    this.availableToShareValue = availableToShareValue;
    this.boostNowButton = boostNowButton;
    this.boostPopup = boostPopup;
    this.constraintLayout5 = constraintLayout5;
    this.infoPopup = infoPopup;
    this.infoPopupDescLabel = infoPopupDescLabel;
    this.infoPopupTitleLabel = infoPopupTitleLabel;
    this.recyclerView = recyclerView;
    this.unitLabel = unitLabel;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the ConstraintLayout that bind received, cast once when the binding was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root gets no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false resolves layout params for parent and still
    // returns the new root for bind.
    View root = inflater.inflate(R.layout.view_horizontal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalPickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break from any lookup skips the return and lands on the exception code with id holding the
    // failed id.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.availableToSharePopup;
      LinearLayout availableToSharePopup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (availableToSharePopup == null) {
        break missingId;
      }

      id = R.id.availableToShareValue;
      PriceTextView availableToShareValue = (PriceTextView) ViewBindings.findChildViewById(rootView, id);
      if (availableToShareValue == null) {
        break missingId;
      }

      id = R.id.boostNowButton;
      Button boostNowButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (boostNowButton == null) {
        break missingId;
      }

      id = R.id.boostPopup;
      LinearLayout boostPopup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (boostPopup == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.infoPopup;
      ConstraintLayout infoPopup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoPopup == null) {
        break missingId;
      }

      id = R.id.infoPopupDescLabel;
      TextView infoPopupDescLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoPopupDescLabel == null) {
        break missingId;
      }

      id = R.id.infoPopupTitleLabel;
      TextView infoPopupTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoPopupTitleLabel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      TextView unitLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root of another type throws
      // ClassCastException rather than reporting a missing view.
      return new ViewHorizontalPickerBinding((ConstraintLayout) rootView, arrow,
          availableToSharePopup, availableToShareValue, boostNowButton, boostPopup,
          constraintLayout5, infoPopup, infoPopupDescLabel, infoPopupTitleLabel, recyclerView,
          unitLabel, viewSeparator);
    }
    // Example: if boostPopup is absent but the first four views exist, the block exits with id
    // equal to R.id.boostPopup and the message ends with that id's resource name. Later views such
    // as infoPopup are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
