/*
 * Binds the quick-tips card: a dismiss image, a text label and an inner ConstraintLayout, plus the
 * root card itself. inflate creates the layout and hands its root to bind. bind checks the three
 * children in order and throws a NullPointerException naming the first one that is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewHomeQuickTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDismiss;

  /**
   * Same object as the root view: bind stores the cast root here, so card and getRoot always
   * return one CardView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout noWatchView;

  private ViewHomeQuickTipsBinding(@NonNull CardView rootView, @NonNull ImageView btnDismiss,
      @NonNull CardView card, @NonNull TextView label, @NonNull ConstraintLayout noWatchView) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.card = card;
    this.label = label;
    this.noWatchView = noWatchView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeQuickTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeQuickTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_quick_tips, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeQuickTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.ViewId.btn_dismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // No lookup is done for card because the root itself fills this field. It cannot be missing,
      // and id is left at the previous value.
      CardView card = (CardView) rootView;

      // The label field is filled from the view with id textView5, so renaming the field does not
      // change which view it reads.
      id = R.ViewId.textView5;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // noWatchView comes from the view_no_watch id; a view with that id that is not a
      // ConstraintLayout fails the cast on assignment.
      id = R.ViewId.view_no_watch;
      ConstraintLayout noWatchView = ViewBindings.findChildViewById(rootView, id);
      if (noWatchView == null) {
        break missingId;
      }

      return new ViewHomeQuickTipsBinding((CardView) rootView, btnDismiss, card, label,
          noWatchView);
    }
    // id names whichever of btn_dismiss, textView5 or view_no_watch failed, since card never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
