/*
 * Binds the ID-type selection layout, a ConstraintLayout root with two RelativeLayout option rows,
 * their arrow images, a header image and two labels, to typed fields. inflate creates the tree and
 * passes it to bind. bind finds the seven views in a fixed order and constructs the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException that names the first
 * missing view's resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * The layout ids match the field names here (eidArrow, eidButton and so on), unlike the snake_case
 * ids in the other bindings.
 */
public final class FragmentSignUpIdTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eidArrow;

  /**
   * eidButton and otherIdButton are RelativeLayout containers, not Button widgets.
   */
  @NonNull
  public final RelativeLayout eidButton;

  @NonNull
  public final ImageView idTypeImage;

  @NonNull
  public final ImageView otherIdArrow;

  @NonNull
  public final RelativeLayout otherIdButton;

  @NonNull
  public final TextView stepsLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private; bind calls it only after each of the seven views is found.
   */
  private FragmentSignUpIdTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eidArrow, @NonNull RelativeLayout eidButton,
      @NonNull ImageView idTypeImage, @NonNull ImageView otherIdArrow,
      @NonNull RelativeLayout otherIdButton, @NonNull TextView stepsLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.eidArrow = eidArrow;
    this.eidButton = eidButton;
    this.idTypeImage = idTypeImage;
    this.otherIdArrow = otherIdArrow;
    this.otherIdButton = otherIdButton;
    this.stepsLabel = stepsLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpIdTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpIdTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to addView below, so the view is added at most once while
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_up_id_type_selection, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpIdTypeSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The first null stops the search. If eidArrow and titleLabel were both missing, the message
      // would name eidArrow.
      id = R.ViewIds.eidArrow;
      ImageView eidArrow = ViewBindings.findChildViewById(rootView, id);
      if (eidArrow == null) {
        break missingId;
      }

      id = R.ViewIds.eidButton;
      RelativeLayout eidButton = ViewBindings.findChildViewById(rootView, id);
      if (eidButton == null) {
        break missingId;
      }

      id = R.ViewIds.idTypeImage;
      ImageView idTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (idTypeImage == null) {
        break missingId;
      }

      id = R.ViewIds.otherIdArrow;
      ImageView otherIdArrow = ViewBindings.findChildViewById(rootView, id);
      if (otherIdArrow == null) {
        break missingId;
      }

      id = R.ViewIds.otherIdButton;
      RelativeLayout otherIdButton = ViewBindings.findChildViewById(rootView, id);
      if (otherIdButton == null) {
        break missingId;
      }

      id = R.ViewIds.stepsLabel;
      TextView stepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSignUpIdTypeSelectionBinding((ConstraintLayout) rootView, eidArrow,
          eidButton, idTypeImage, otherIdArrow, otherIdButton, stepsLabel, titleLabel);
    }
    // id holds the failed lookup's id, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
