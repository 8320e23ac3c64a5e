/*
 * Connects the views of the fragment_moi_id_types layout to typed final fields, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up all fifteen child views by ID and checks each against
 * null, and only then calls the private constructor, so a binding exists only when every field
 * holds a view. The layout root must be a NestedScrollView, and getRoot hands it back. An instance
 * holds nothing besides these references, so it stays tied to the one tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentMoiIdTypesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very view passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView diplomaticIdButton;

  @NonNull
  public final ImageView diplomaticIdButtonArrow;

  @NonNull
  public final TextView diplomaticIdButtonLabel;

  @NonNull
  public final ConstraintLayout diplomaticIdContainer;

  @NonNull
  public final CardView eidButton;

  @NonNull
  public final ImageView eidButtonArrow;

  @NonNull
  public final ConstraintLayout eidButtonContainer;

  @NonNull
  public final TextView eidButtonLabel;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final CardView passportOrGCCButton;

  @NonNull
  public final ImageView passportOrGCCButtonArrow;

  @NonNull
  public final TextView passportOrGCCButtonButtonLabel;

  @NonNull
  public final ConstraintLayout passportOrGCCButtonContainer;

  @NonNull
  public final TextView textView71;

  private FragmentMoiIdTypesBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView diplomaticIdButton, @NonNull ImageView diplomaticIdButtonArrow,
      @NonNull TextView diplomaticIdButtonLabel, @NonNull ConstraintLayout diplomaticIdContainer,
      @NonNull CardView eidButton, @NonNull ImageView eidButtonArrow,
      @NonNull ConstraintLayout eidButtonContainer, @NonNull TextView eidButtonLabel,
      @NonNull ImageView imageView48, @NonNull LinearLayout linearLayout16,
      @NonNull CardView passportOrGCCButton, @NonNull ImageView passportOrGCCButtonArrow,
      @NonNull TextView passportOrGCCButtonButtonLabel,
      @NonNull ConstraintLayout passportOrGCCButtonContainer, @NonNull TextView textView71) {
    this.rootView = rootView;
    this.diplomaticIdButton = diplomaticIdButton;
    this.diplomaticIdButtonArrow = diplomaticIdButtonArrow;
    this.diplomaticIdButtonLabel = diplomaticIdButtonLabel;
    this.diplomaticIdContainer = diplomaticIdContainer;
    this.eidButton = eidButton;
    this.eidButtonArrow = eidButtonArrow;
    this.eidButtonContainer = eidButtonContainer;
    this.eidButtonLabel = eidButtonLabel;
    this.imageView48 = imageView48;
    this.linearLayout16 = linearLayout16;
    this.passportOrGCCButton = passportOrGCCButton;
    this.passportOrGCCButtonArrow = passportOrGCCButtonArrow;
    this.passportOrGCCButtonButtonLabel = passportOrGCCButtonButtonLabel;
    this.passportOrGCCButtonContainer = passportOrGCCButtonContainer;
    this.textView71 = textView71;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout parameters for the
   * root, and nothing is attached.
   */
  @NonNull
  public static FragmentMoiIdTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach; with attachToRoot true it would return the parent
   * instead of the layout root. The parent still supplies layout parameters, and the add is done
   * by hand so bind always gets the root itself. When attachToRoot is true, parent must not be
   * null, since addView is called on it.
   */
  @NonNull
  public static FragmentMoiIdTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_moi_id_types, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing, the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. Lookups run in
   * field order and stop at the first miss. For example, if the first three views resolve and the
   * fourth does not, the exception names the fourth ID, and the remaining eleven are never looked
   * up.
   */
  @NonNull
  public static FragmentMoiIdTypesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      id = R.ViewIds.diplomaticIdButton;
      CardView diplomaticIdButton = ViewBindings.findChildViewById(rootView, id);
      if (diplomaticIdButton == null) {
        break missingId;
      }

      id = R.ViewIds.diplomaticIdButtonArrow;
      ImageView diplomaticIdButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (diplomaticIdButtonArrow == null) {
        break missingId;
      }

      id = R.ViewIds.diplomaticIdButtonLabel;
      TextView diplomaticIdButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (diplomaticIdButtonLabel == null) {
        break missingId;
      }

      id = R.ViewIds.diplomaticIdContainer;
      ConstraintLayout diplomaticIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (diplomaticIdContainer == null) {
        break missingId;
      }

      id = R.ViewIds.eidButton;
      CardView eidButton = ViewBindings.findChildViewById(rootView, id);
      if (eidButton == null) {
        break missingId;
      }

      id = R.ViewIds.eidButtonArrow;
      ImageView eidButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (eidButtonArrow == null) {
        break missingId;
      }

      id = R.ViewIds.eidButtonContainer;
      ConstraintLayout eidButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (eidButtonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.eidButtonLabel;
      TextView eidButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (eidButtonLabel == null) {
        break missingId;
      }

      id = R.ViewIds.imageView48;
      ImageView imageView48 = ViewBindings.findChildViewById(rootView, id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.ViewIds.passportOrGCCButton;
      CardView passportOrGCCButton = ViewBindings.findChildViewById(rootView, id);
      if (passportOrGCCButton == null) {
        break missingId;
      }

      id = R.ViewIds.passportOrGCCButtonArrow;
      ImageView passportOrGCCButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (passportOrGCCButtonArrow == null) {
        break missingId;
      }

      id = R.ViewIds.passportOrGCCButtonButtonLabel;
      TextView passportOrGCCButtonButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (passportOrGCCButtonButtonLabel == null) {
        break missingId;
      }

      id = R.ViewIds.passportOrGCCButtonContainer;
      ConstraintLayout passportOrGCCButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportOrGCCButtonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type fails here with
      // ClassCastException, after all lookups have already passed.
      return new FragmentMoiIdTypesBinding((NestedScrollView) rootView, diplomaticIdButton,
          diplomaticIdButtonArrow, diplomaticIdButtonLabel, diplomaticIdContainer, eidButton,
          eidButtonArrow, eidButtonContainer, eidButtonLabel, imageView48, linearLayout16,
          passportOrGCCButton, passportOrGCCButtonArrow, passportOrGCCButtonButtonLabel,
          passportOrGCCButtonContainer, textView71);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller either gets a fully bound object or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
