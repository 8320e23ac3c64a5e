/*
 * Binds the views of the fragment_belmetra_esim_type layout to typed fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. Code that already holds an inflated root can call bind directly. bind resolves
 * every id in a fixed order and calls the private constructor only when all lookups succeed. The
 * fields are final and set once, so an instance keeps the same view references for its whole
 * lifetime, and getRoot returns the scroll root that every lookup starts from.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * Holds the thirty-one views of fragment_belmetra_esim_type beneath a NestedScrollView root. Every
 * one is required: a layout variant that drops any of them makes bind throw instead of leaving a
 * field null.
 */
public final class FragmentBelmetraEsimTypeBinding implements ViewBinding {
  /**
   * This field is private and typed as the scroll container. getRoot is the only way to reach it,
   * so callers get the concrete root type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are final and assigned only by the constructor, so each one keeps pointing
   * at the view that bind found. Inflating the layout again means building a new binding object.
   */
  @NonNull
  public final Button activateViaDriverButton;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout continueWithBELMETRAButton;

  @NonNull
  public final ConstraintLayout continueWithBELMETRARedButton;

  @NonNull
  public final TextView deviceEligibilityLabel;

  @NonNull
  public final TextView driverActivationDescLabel;

  @NonNull
  public final TextView driverActivationLabel;

  @NonNull
  public final CardView esimCardView;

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
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final TextView intoTitleLabel;

  @NonNull
  public final VirginButton moiActivationButton;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView belmeTraButtonRedText;

  @NonNull
  public final TextView belmeTraButtonText;

  @NonNull
  public final TextView whatIsBelmeTraButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameter order must match the argument list at the return in bind.
   * Many neighbouring parameters share a type, such as the six TextViews textView62 to textView70,
   * so swapping two of them would still compile but would silently cross the fields.
   */
  private FragmentBelmetraEsimTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button activateViaDriverButton, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout continueWithBELMETRAButton,
      @NonNull ConstraintLayout continueWithBELMETRARedButton,
      @NonNull TextView deviceEligibilityLabel, @NonNull TextView driverActivationDescLabel,
      @NonNull TextView driverActivationLabel, @NonNull CardView esimCardView,
      @NonNull CardView facialRecognitionCard, @NonNull TextView facialRecognitionStep1Label,
      @NonNull TextView facialRecognitionStep2Label, @NonNull TextView facialRecognitionStep3Label,
      @NonNull TextView facialRecognitionSubTitleLabel,
      @NonNull TextView facialRecognitionTitleLabel, @NonNull ImageView imageView41,
      @NonNull ImageView imageView42, @NonNull ImageView imageView45,
      @NonNull ImageView imageView46, @NonNull ImageView imageView49,
      @NonNull TextView intoTitleLabel, @NonNull VirginButton moiActivationButton,
      @NonNull TextView textView62, @NonNull TextView textView63, @NonNull TextView textView67,
      @NonNull TextView textView68, @NonNull TextView textView69, @NonNull TextView textView70,
      @NonNull TextView titleTextView, @NonNull TextView belmeTraButtonRedText,
      @NonNull TextView belmeTraButtonText, @NonNull TextView whatIsBelmeTraButton) {
    this.rootView = rootView;
    this.activateViaDriverButton = activateViaDriverButton;
    this.constraintLayout15 = constraintLayout15;
    this.continueWithBELMETRAButton = continueWithBELMETRAButton;
    this.continueWithBELMETRARedButton = continueWithBELMETRARedButton;
    this.deviceEligibilityLabel = deviceEligibilityLabel;
    this.driverActivationDescLabel = driverActivationDescLabel;
    this.driverActivationLabel = driverActivationLabel;
    this.esimCardView = esimCardView;
    this.facialRecognitionCard = facialRecognitionCard;
    this.facialRecognitionStep1Label = facialRecognitionStep1Label;
    this.facialRecognitionStep2Label = facialRecognitionStep2Label;
    this.facialRecognitionStep3Label = facialRecognitionStep3Label;
    this.facialRecognitionSubTitleLabel = facialRecognitionSubTitleLabel;
    this.facialRecognitionTitleLabel = facialRecognitionTitleLabel;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.imageView49 = imageView49;
    this.intoTitleLabel = intoTitleLabel;
    this.moiActivationButton = moiActivationButton;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.titleTextView = titleTextView;
    this.belmeTraButtonRedText = belmeTraButtonRedText;
    this.belmeTraButtonText = belmeTraButtonText;
    this.whatIsBelmeTraButton = whatIsBelmeTraButton;
  }

  /**
   * Narrows the interface's View return type to NestedScrollView, so callers can use
   * scroll-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root and attaches
   * nothing. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentBelmetraEsimTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentBelmetraEsimTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attachment is
    // always left to the explicit addView, so root is the layout's own top view rather than the
    // parent, which is what bind and its NestedScrollView cast expect.
    View root = inflater.inflate(R.layout.fragment_belmetra_esim_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view also surfaces through inflate. When attachToParent was true, the exception
    // comes after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not just one inflated here. Every lookup
   * starts from rootView, and rootView is cast to NestedScrollView only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentBelmetraEsimTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step must assign id before its lookup. A new step that skipped that assignment would,
    // on failure, report the name of the previous view instead of its own.
    missingId: {
      id = R.ViewIds.activateViaDriverButton;
      // findChildViewById is generic, so the cast to Button happens at this assignment. If the
      // layout has a view with this id but of another type, a ClassCastException is thrown here
      // instead of a null being returned.
      Button activateViaDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (activateViaDriverButton == null) {
        break missingId;
      }

      // The checks run in the same order as the fields, and the first failure ends the search. For
      // example, if both constraintLayout15 and textView70 are absent, the message names only
      // constraintLayout15, and the second gap shows up only after the first is fixed.
      id = R.ViewIds.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithBELMETRAButton;
      ConstraintLayout continueWithBELMETRAButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBELMETRAButton == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithBELMETRARedButton;
      ConstraintLayout continueWithBELMETRARedButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBELMETRARedButton == null) {
        break missingId;
      }

      id = R.ViewIds.deviceEligibilityLabel;
      TextView deviceEligibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceEligibilityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.driverActivationDescLabel;
      TextView driverActivationDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverActivationDescLabel == null) {
        break missingId;
      }

      id = R.ViewIds.driverActivationLabel;
      TextView driverActivationLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverActivationLabel == null) {
        break missingId;
      }

      id = R.ViewIds.esimCardView;
      CardView esimCardView = ViewBindings.findChildViewById(rootView, id);
      if (esimCardView == null) {
        break missingId;
      }

      id = R.ViewIds.facialRecognitionCard;
      CardView facialRecognitionCard = ViewBindings.findChildViewById(rootView, id);
      if (facialRecognitionCard == null) {
        break missingId;
      }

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

      id = R.ViewIds.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView45;
      ImageView imageView45 = ViewBindings.findChildViewById(rootView, id);
      if (imageView45 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView46;
      ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.ViewIds.intoTitleLabel;
      TextView intoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (intoTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.moiActivationButton;
      // The field's declared type is a custom button class, not Button. The view under this id
      // must be that class or a subclass, or the assignment throws ClassCastException.
      VirginButton moiActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (moiActivationButton == null) {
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

      id = R.ViewIds.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.ViewIds.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.ViewIds.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.ViewIds.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.ViewIds.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.ViewIds.belmeTraButtonRedText;
      TextView belmeTraButtonRedText = ViewBindings.findChildViewById(rootView, id);
      if (belmeTraButtonRedText == null) {
        break missingId;
      }

      id = R.ViewIds.belmeTraButtonText;
      TextView belmeTraButtonText = ViewBindings.findChildViewById(rootView, id);
      if (belmeTraButtonText == null) {
        break missingId;
      }

      id = R.ViewIds.whatIsBelmeTraButton;
      TextView whatIsBelmeTraButton = ViewBindings.findChildViewById(rootView, id);
      if (whatIsBelmeTraButton == null) {
        break missingId;
      }

      // The cast runs only here, after every lookup has passed. A layout whose root is not a
      // NestedScrollView therefore fails with ClassCastException, not with the missing-view
      // message below.
      return new FragmentBelmetraEsimTypeBinding((NestedScrollView) rootView, activateViaDriverButton,
          constraintLayout15, continueWithBELMETRAButton, continueWithBELMETRARedButton,
          deviceEligibilityLabel, driverActivationDescLabel, driverActivationLabel, esimCardView,
          facialRecognitionCard, facialRecognitionStep1Label, facialRecognitionStep2Label,
          facialRecognitionStep3Label, facialRecognitionSubTitleLabel, facialRecognitionTitleLabel,
          imageView41, imageView42, imageView45, imageView46, imageView49, intoTitleLabel,
          moiActivationButton, textView62, textView63, textView67, textView68, textView69,
          textView70, titleTextView, belmeTraButtonRedText, belmeTraButtonText,
          whatIsBelmeTraButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the view; it would throw Resources.NotFoundException if
    // rootView's resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never receive a half-filled binding. inflate
    // passes this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
