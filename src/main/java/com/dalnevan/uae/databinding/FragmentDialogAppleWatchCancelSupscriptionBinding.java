/*
 * Gives typed access to a done button, a LottieAnimationView and a subtitle label inside a dialog
 * layout rooted at a ConstraintLayout. inflate creates the tree and passes its top view to bind,
 * which looks up each child by resource id in the order doneButton,
 * unsubscribeLottieAnimationView, unsubscribeSubtitleLabel. The first id not found stops binding
 * with a NullPointerException naming that resource, so a returned binding has all three references
 * set.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class FragmentDialogAppleWatchCancelSupscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * Filled from the view with id unsubscribeLottieAnimationView. The field name differs from that
   * id, so search layouts by the id, not by this name.
   */
  @NonNull
  public final LottieAnimationView unsubscribeAnimation;

  @NonNull
  public final TextView unsubscribeSubtitleLabel;

  private FragmentDialogAppleWatchCancelSupscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneButton, @NonNull LottieAnimationView unsubscribeAnimation,
      @NonNull TextView unsubscribeSubtitleLabel) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.unsubscribeAnimation = unsubscribeAnimation;
    this.unsubscribeSubtitleLabel = unsubscribeSubtitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAppleWatchCancelSupscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes have nothing to produce LayoutParams
    // against, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAppleWatchCancelSupscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own top view, which bind needs. Attachment, if
    // asked for, follows by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_apple_watch_cancel_supscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAppleWatchCancelSupscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.unsubscribeLottieAnimationView;
      // findChildViewById is generic, so LottieAnimationView is inferred from the variable. A view
      // of another class under this id fails with ClassCastException at this assignment.
      LottieAnimationView unsubscribeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeAnimation == null) {
        break missingId;
      }

      id = R.id.unsubscribeSubtitleLabel;
      TextView unsubscribeSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeSubtitleLabel == null) {
        break missingId;
      }

      return new FragmentDialogAppleWatchCancelSupscriptionBinding((ConstraintLayout) rootView,
          doneButton, unsubscribeAnimation, unsubscribeSubtitleLabel);
    }
    // For example, a layout lacking the subtitle reaches here with id set to
    // unsubscribeSubtitleLabel, and the message ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
