/*
 * Binds the confirmation dialog layout: a FrameLayout root holding a title plus left and right
 * buttons, each with an image and a label. The one-argument inflate delegates with no parent, and
 * the three-argument inflate inflates and optionally attaches. Both end in bind, which finds every
 * child and returns a holder whose fields never change afterwards.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnLeft;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView labelRight;

  @NonNull
  public final TextView labelTitle;

  /**
   * Same object as rootView, exposed publicly under its own name; it is never looked up among the
   * children.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private FragmentDialogConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnLeft, @NonNull RelativeLayout btnRight,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull TextView labelLeft,
      @NonNull TextView labelRight, @NonNull TextView labelTitle, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
    this.labelTitle = labelTitle;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout root itself; the parent is
    // used only for layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers that want attachment must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit: the seven lookups run in field order, and the
    // first null breaks out with id still naming that view.
    missingId: {
      id = R.ViewIds.btn_left;
      // The generic lookup casts to the declared type on assignment, so a view found under
      // btn_left that is not a RelativeLayout fails with ClassCastException rather than the
      // missing-view error.
      RelativeLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.ViewIds.btn_right;
      RelativeLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.ViewIds.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.ViewIds.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.ViewIds.label_left;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.ViewIds.label_right;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // rootFrame comes from casting the root, not from a search, so binding a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new FragmentDialogConfirmationBinding((FrameLayout) rootView, btnLeft, btnRight,
          imgLeft, imgRight, labelLeft, labelRight, labelTitle, rootFrame);
    }
    // Reached only through a break. For example, if img_left and label_title are both absent, only
    // img_left is reported because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
