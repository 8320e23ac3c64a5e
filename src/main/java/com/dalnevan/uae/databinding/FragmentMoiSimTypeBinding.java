/*
 * Connects the views of the fragment_moi_sim_type layout to typed final fields for callers.
 * Inflation goes through either inflate overload into bind, which resolves all eighteen child
 * views by ID in a fixed order. It stops with a NullPointerException naming the first ID it cannot
 * find. Only when every lookup succeeds does the private constructor run, so each field of a
 * returned binding is filled. The root of the layout must be a LinearLayout, and it is what
 * getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentMoiSimTypeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it holds the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's VirginButton class, so the view with this ID must be an instance of
   * that class, not just any button.
   */
  @NonNull
  public final VirginButton activationButton;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final TextView deviceEligibilityLabel;

  @NonNull
  public final CardView facialRecognitionCard;

  @NonNull
  public final TextView facialRecognitionStep1Label;

  @NonNull
  public final TextView facialRecognitionStep2Label;

  @NonNull
  public final TextView facialRecognitionStep3Label;

  @NonNull
  public final TextView facialRecognitionSubTitleLabel;

  @NonNull
  public final TextView facialRecognitionTitleLabel;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final VirginButton physicalActivationButton;

  @NonNull
  public final CardView storeActivationCard;

  @NonNull
  public final ImageView storeActivationImageView;

  @NonNull
  public final TextView storeActivationSubTitleLabel;

  @NonNull
  public final TextView storeActivationTitleLabel;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  private FragmentMoiSimTypeBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton activationButton, @NonNull ConstraintLayout constraintLayout15,
      @NonNull TextView deviceEligibilityLabel, @NonNull CardView facialRecognitionCard,
      @NonNull TextView facialRecognitionStep1Label,
      @NonNull TextView facialRecognitionStep2Label,
      @NonNull TextView facialRecognitionStep3Label,
      @NonNull TextView facialRecognitionSubTitleLabel,
      @NonNull TextView facialRecognitionTitleLabel, @NonNull ImageView imageView42,
      @NonNull ImageView imageView49, @NonNull VirginButton physicalActivationButton,
      @NonNull CardView storeActivationCard, @NonNull ImageView storeActivationImageView,
      @NonNull TextView storeActivationSubTitleLabel,
      @NonNull TextView storeActivationTitleLabel, @NonNull TextView textView62,
      @NonNull TextView textView63) {
    this.rootView = rootView;
    this.activationButton = activationButton;
    this.constraintLayout15 = constraintLayout15;
    this.deviceEligibilityLabel = deviceEligibilityLabel;
    this.facialRecognitionCard = facialRecognitionCard;
    this.facialRecognitionStep1Label = facialRecognitionStep1Label;
    this.facialRecognitionStep2Label = facialRecognitionStep2Label;
    this.facialRecognitionStep3Label = facialRecognitionStep3Label;
    this.facialRecognitionSubTitleLabel = facialRecognitionSubTitleLabel;
    this.facialRecognitionTitleLabel = facialRecognitionTitleLabel;
    this.imageView42 = imageView42;
    this.imageView49 = imageView49;
    this.physicalActivationButton = physicalActivationButton;
    this.storeActivationCard = storeActivationCard;
    this.storeActivationImageView = storeActivationImageView;
    this.storeActivationSubTitleLabel = storeActivationSubTitleLabel;
    this.storeActivationTitleLabel = storeActivationTitleLabel;
    this.textView62 = textView62;
    this.textView63 = textView63;
  }

  /**
   * Returns the root narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach; the root gets no layout
   * parameters from any container.
   */
  @NonNull
  public static FragmentMoiSimTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching. Letting LayoutInflater attach would make it
   * return the parent instead of the layout root, which bind needs. The parent is still used to
   * build the root's layout parameters. When attachToRoot is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentMoiSimTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_moi_sim_type, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // Called after the add, so a missing view throws while the root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. Lookups run top to bottom and stop at the first
   * null. For example, if the first five views resolve and the sixth does not, the message names
   * the sixth ID, and the last twelve are never searched for.
   */
  @NonNull
  public static FragmentMoiSimTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Set before each lookup, so the failing ID is still in id when control leaves the labelled
      // block.
      id = R.ViewIds.activationButton;
      // The generic lookup returns whatever view has this ID. A view of another class would fail
      // with ClassCastException on this assignment, not with the missing-view message below.
      VirginButton activationButton = ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.ViewIds.deviceEligibilityLabel;
      TextView deviceEligibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceEligibilityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.facialRecognitionCard;
      CardView facialRecognitionCard = ViewBindings.findChildViewById(rootView, id);
      if (facialRecognitionCard == null) {
        break missingId;
      }

      // The three numbered step labels have separate IDs and are checked one by one, so a missing
      // second label is reported even when the first and third exist.
      id = R.ViewIds.facialRecognitionStep1Label;
      TextView facialRecognitionStep1Label = ViewBindings.findChildViewById(rootView, id);
      if (facialRecognitionStep1Label == null) {
        break missingId;
      }

      id = R.ViewIds.facialRecognitionStep2Label;
      TextView facialRecognitionStep2Label = ViewBindings.findChildViewById(rootView, id);
      if (facialRecognitionStep2Label == null) {
        break missingId;
      }

      id = R.ViewIds.facialRecognitionStep3Label;
      TextView facialRecognitionStep3Label = ViewBindings.findChildViewById(rootView, id);
      if (facialRecognitionStep3Label == null) {
        break missingId;
      }

      id = R.ViewIds.facialRecognitionSubTitleLabel;
      TextView facialRecognitionSubTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (facialRecognitionSubTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.facialRecognitionTitleLabel;
      TextView facialRecognitionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (facialRecognitionTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.ViewIds.physicalActivationButton;
      VirginButton physicalActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (physicalActivationButton == null) {
        break missingId;
      }

      id = R.ViewIds.storeActivationCard;
      CardView storeActivationCard = ViewBindings.findChildViewById(rootView, id);
      if (storeActivationCard == null) {
        break missingId;
      }

      id = R.ViewIds.storeActivationImageView;
      ImageView storeActivationImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeActivationImageView == null) {
        break missingId;
      }

      id = R.ViewIds.storeActivationSubTitleLabel;
      TextView storeActivationSubTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeActivationSubTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.storeActivationTitleLabel;
      TextView storeActivationTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeActivationTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.ViewIds.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all eighteen lookups have passed.
      return new FragmentMoiSimTypeBinding((LinearLayout) rootView, activationButton,
          constraintLayout15, deviceEligibilityLabel, facialRecognitionCard,
          facialRecognitionStep1Label, facialRecognitionStep2Label, facialRecognitionStep3Label,
          facialRecognitionSubTitleLabel, facialRecognitionTitleLabel, imageView42, imageView49,
          physicalActivationButton, storeActivationCard, storeActivationImageView,
          storeActivationSubTitleLabel, storeActivationTitleLabel, textView62, textView63);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
