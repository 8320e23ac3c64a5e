/*
 * Gives typed access to a layout with a ConstraintLayout root holding eight required children: a
 * nested ConstraintLayout, three ImageViews, three TextViews and one VirginButton. The inflate
 * overloads create the tree and delegate to bind. bind checks each child in declaration order and
 * throws at the first missing one, so any binding it returns has all eight views set.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSignUpVideoVerificationExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from the root, even though both are ConstraintLayouts; it is found by id, not
   * cast from rootView.
   */
  @NonNull
  public final ConstraintLayout bubbleView;

  @NonNull
  public final ImageView helpSlugButton;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoPopupLabel;

  @NonNull
  public final VirginButton letDoItAgainButton;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  /**
   * Private, so instances come only from bind, which passes views in the same order as the fields
   * are declared.
   */
  private FragmentSignUpVideoVerificationExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubbleView, @NonNull ImageView helpSlugButton,
      @NonNull ImageView imageView9, @NonNull ImageView infoIcon,
      @NonNull TextView infoPopupLabel, @NonNull VirginButton letDoItAgainButton,
      @NonNull TextView textView19, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.helpSlugButton = helpSlugButton;
    this.imageView9 = imageView9;
    this.infoIcon = infoIcon;
    this.infoPopupLabel = infoPopupLabel;
    this.letDoItAgainButton = letDoItAgainButton;
    this.textView19 = textView19;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked, so root is always the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationExpiredBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so the throw below reports whichever lookup failed.
    // For example, with bubbleView, helpSlugButton and imageView9 present but infoIcon missing, id
    // holds R.ViewIds.infoIcon and the last four lookups are skipped.
    missingId: {
      id = R.ViewIds.bubbleView;
      ConstraintLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.ViewIds.helpSlugButton;
      ImageView helpSlugButton = ViewBindings.findChildViewById(rootView, id);
      if (helpSlugButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.ViewIds.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.ViewIds.infoPopupLabel;
      TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupLabel == null) {
        break missingId;
      }

      id = R.ViewIds.letDoItAgainButton;
      // The view under this id must be a VirginButton, or the assignment fails with a
      // ClassCastException.
      VirginButton letDoItAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (letDoItAgainButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.ViewIds.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here even
      // after all lookups have passed.
      return new FragmentSignUpVideoVerificationExpiredBinding((ConstraintLayout) rootView,
          bubbleView, helpSlugButton, imageView9, infoIcon, infoPopupLabel, letDoItAgainButton,
          textView19, textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
