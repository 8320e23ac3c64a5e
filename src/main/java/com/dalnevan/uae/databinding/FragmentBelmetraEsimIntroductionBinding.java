/*
 * Gives typed, non-null access to the views of the eSIM introduction layout, including the
 * activation button, the mobile number label and the waiting containers. inflate creates the tree
 * and delegates to bind, and bind resolves fifteen required child ids one after another. The first
 * id that finds no view stops the walk and becomes an exception that names it, so a partly bound
 * object is never returned. The fields are final and set once by the private constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.SquareFrameLayout;

/**
 * Holds the views of R.layout.fragment_belmetra_esim_introduction. bind either fills every field or
 * throws, so no field is ever null. Many ids match those used by the initiation layout. Lookups
 * only search under the given root, so the shared ids do not clash.
 */
public final class FragmentBelmetraEsimIntroductionBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout from the view passed to bind. getRoot hands back this exact view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id looked up, so if the layout lost several ids at once, a missing
   * activateMySimButton is the one reported.
   */
  @NonNull
  public final Button activateMySimButton;

  @NonNull
  public final LottieAnimationView animationViewLockLocal;

  @NonNull
  public final ImageView imageView44;

  /**
   * Typed as a FrameLayout, so TextView calls such as setText are not available on it directly.
   */
  @NonNull
  public final FrameLayout infoLabel;

  @NonNull
  public final TextView labelPopupInfoTitle;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView waitingBodyLabel;

  @NonNull
  public final TextView waitingTitleLabel;

  @NonNull
  public final ConstraintLayout waitingViewsContainer;

  @NonNull
  public final LinearLayout whatNextContainer;

  /**
   * Arguments are sorted by id, matching the field order, and bind passes them in the same order.
   * Swapping two views of the same type in the call would still compile.
   */
  private FragmentBelmetraEsimIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateMySimButton, @NonNull LottieAnimationView animationViewLockLocal,
      @NonNull ImageView imageView44, @NonNull FrameLayout infoLabel,
      @NonNull TextView labelPopupInfoTitle, @NonNull LinearLayout linearLayout10,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView mobileNumberLabel,
      @NonNull SquareFrameLayout squareFrameLayout, @NonNull TextView textView29,
      @NonNull TextView textView31, @NonNull TextView waitingBodyLabel,
      @NonNull TextView waitingTitleLabel, @NonNull ConstraintLayout waitingViewsContainer,
      @NonNull LinearLayout whatNextContainer) {
    this.rootView = rootView;
    this.activateMySimButton = activateMySimButton;
    this.animationViewLockLocal = animationViewLockLocal;
    this.imageView44 = imageView44;
    this.infoLabel = infoLabel;
    this.labelPopupInfoTitle = labelPopupInfoTitle;
    this.linearLayout10 = linearLayout10;
    this.mainContainer = mainContainer;
    this.mobileNumberLabel = mobileNumberLabel;
    this.squareFrameLayout = squareFrameLayout;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.waitingBodyLabel = waitingBodyLabel;
    this.waitingTitleLabel = waitingTitleLabel;
    this.waitingViewsContainer = waitingViewsContainer;
    this.whatNextContainer = whatNextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelmetraEsimIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent, so the root's XML layout attributes apply only once a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelmetraEsimIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the new root itself. The parent, when
    // given, only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_belmetra_esim_introduction, parent, false);
    // A null parent with attachToParent true fails on addView, so a caller that attaches must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelmetraEsimIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and lands on the exception code below it.
    missingId: {
      id = R.ViewIds.activateMySimButton;
      Button activateMySimButton = ViewBindings.findChildViewById(rootView, id);
      if (activateMySimButton == null) {
        break missingId;
      }

      // The id and the field name differ, so renaming the id in the layout means changing this
      // constant while the field keeps its name.
      id = R.ViewIds.animation_view_lock_local1;
      LottieAnimationView animationViewLockLocal = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal == null) {
        break missingId;
      }

      id = R.ViewIds.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.ViewIds.infoLabel;
      FrameLayout infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_popup_info_title;
      TextView labelPopupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPopupInfoTitle == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.squareFrameLayout;
      SquareFrameLayout squareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareFrameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.ViewIds.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.ViewIds.waitingBodyLabel;
      TextView waitingBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingBodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.waitingTitleLabel;
      TextView waitingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.waitingViewsContainer;
      ConstraintLayout waitingViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingViewsContainer == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fifteen views were found.
      id = R.ViewIds.whatNextContainer;
      LinearLayout whatNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatNextContainer == null) {
        break missingId;
      }

      // The cast is the only check on the root itself, and it comes after all lookups. A root of
      // the wrong type therefore shows up as a ClassCastException rather than as a missing id.
      return new FragmentBelmetraEsimIntroductionBinding((ConstraintLayout) rootView,
          activateMySimButton, animationViewLockLocal, imageView44, infoLabel, labelPopupInfoTitle,
          linearLayout10, mainContainer, mobileNumberLabel, squareFrameLayout, textView29,
          textView31, waitingBodyLabel, waitingTitleLabel, waitingViewsContainer,
          whatNextContainer);
    }
    // id now holds the failing id, for example the one for mobileNumberLabel if that view is
    // absent. getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
