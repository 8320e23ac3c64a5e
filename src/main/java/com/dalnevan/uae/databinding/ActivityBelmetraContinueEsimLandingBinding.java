/*
 * Binds the eSIM landing layout's tree to final fields in one pass. bind checks each child in
 * constructor order and either returns a fully populated binding or throws for the first absent
 * ID, so no field of a constructed binding is null. The inflate overloads only produce the root
 * and delegate to bind. Several fields share names and layout IDs with
 * ActivityBelmeTraContinueSigninBinding but not always the same view classes, so each binding must
 * be used with its own layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Binding for activity_belmetra_continue_esim_landing. It has the same numbered text views as the
 * sign-in binding, plus eSIM and physical SIM views. All seventeen children are required.
 */
public final class ActivityBelmetraContinueEsimLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  /**
   * Here continueWithBelmeTraButton is a ConstraintLayout, while in
   * ActivityBelmeTraContinueSigninBinding it is a Button. Code shared by both screens can rely only
   * on View methods.
   */
  @NonNull
  public final ConstraintLayout continueWithBelmeTraButton;

  @NonNull
  public final ConstraintLayout esimEligibilityContainer;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView infoIcon;

  /**
   * The field name and the ID it is found by are both intoTitleLabel, so a search for either
   * spelling finds it.
   */
  @NonNull
  public final TextView intoTitleLabel;

  @NonNull
  public final Button moreInfoButton;

  @NonNull
  public final Button physicalSimButton;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared after toolbar and placed last in the constructor, so its lookup is also last. It is
   * reported as missing only when every other child is present.
   */
  @NonNull
  public final TextView belmetraButtonText;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityBelmetraContinueEsimLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout continueWithBelmeTraButton,
      @NonNull ConstraintLayout esimEligibilityContainer, @NonNull ImageView imageView41,
      @NonNull ImageView imageView42, @NonNull ImageView infoIcon,
      @NonNull TextView intoTitleLabel, @NonNull Button moreInfoButton,
      @NonNull Button physicalSimButton, @NonNull TextView textView59, @NonNull TextView textView60,
      @NonNull TextView textView62, @NonNull TextView textView63, @NonNull TextView textView64,
      @NonNull TextView textView66, @NonNull Toolbar toolbar,
      @NonNull TextView belmetraButtonText) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.continueWithBelmeTraButton = continueWithBelmeTraButton;
    this.esimEligibilityContainer = esimEligibilityContainer;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.infoIcon = infoIcon;
    this.intoTitleLabel = intoTitleLabel;
    this.moreInfoButton = moreInfoButton;
    this.physicalSimButton = physicalSimButton;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView66 = textView66;
    this.toolbar = toolbar;
    this.belmetraButtonText = belmetraButtonText;
  }

  /**
   * Returns the same ConstraintLayout that bind cast, so the root and every child field belong to
   * one inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelmetraContinueEsimLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller receives a detached root and attaches it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelmetraContinueEsimLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than the
    // parent. The parent argument still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.activity_belmetra_continue_esim_landing, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelmetraContinueEsimLandingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up when a check fails, so the name in the exception always belongs
    // to the first missing child.
    int id;
    // Leaving this block by break means a lookup failed. Finishing it means all lookups succeeded
    // and the method has already returned.
    missingId: {
      id = R.ViewIds.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      // The layout ID is continueWithBELMETRAButton, the same ID the sign-in screen uses for a
      // Button. Here it resolves to a ConstraintLayout, so the generic lookup returns whatever
      // type the layout declares.
      id = R.ViewIds.continueWithBELMETRAButton;
      ConstraintLayout continueWithBelmeTraButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBelmeTraButton == null) {
        break missingId;
      }

      id = R.ViewIds.esimEligibilityContainer;
      ConstraintLayout esimEligibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (esimEligibilityContainer == null) {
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

      id = R.ViewIds.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.ViewIds.intoTitleLabel;
      TextView intoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (intoTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.moreInfoButton;
      Button moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.ViewIds.physicalSimButton;
      Button physicalSimButton = ViewBindings.findChildViewById(rootView, id);
      if (physicalSimButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.ViewIds.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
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

      id = R.ViewIds.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.ViewIds.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      // The toolbar field is found under toolbar_actionbar, the same ID the sign-in binding uses
      // for its toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // belmetraButtonText is a separate TextView found from the root. Lookups search the whole
      // subtree, so it need not be a direct child of continueWithBelmeTraButton.
      id = R.ViewIds.belmetraButtonText;
      TextView belmetraButtonText = ViewBindings.findChildViewById(rootView, id);
      if (belmetraButtonText == null) {
        break missingId;
      }

      // Argument order here mirrors the constructor parameters. A swap between two views of the
      // same type, such as textView62 and textView63, would compile and bind the wrong views.
      return new ActivityBelmetraContinueEsimLandingBinding((ConstraintLayout) rootView,
          constraintLayout15, continueWithBelmeTraButton, esimEligibilityContainer, imageView41,
          imageView42, infoIcon, intoTitleLabel, moreInfoButton, physicalSimButton, textView59,
          textView60, textView62, textView63, textView64, textView66, toolbar, belmetraButtonText);
    }
    // Example: a layout lacking only physicalSimButton stops right after the moreInfoButton check
    // passes, with id set to R.ViewIds.physicalSimButton, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
