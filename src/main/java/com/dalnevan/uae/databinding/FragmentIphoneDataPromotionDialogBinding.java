/*
 * Binds the views of the fragment_iphone_data_promotion_dialog layout to typed final fields: a
 * continue button, four bulletin texts, a title and an image under a LinearLayout root. Both
 * inflate overloads inflate the layout and hand the root to bind, which does all the lookups. bind
 * checks each required view in a fixed order and constructs the binding only after all seven are
 * found. Otherwise it throws a NullPointerException naming the first missing resource. Fields are
 * final and set once in the private constructor, so a binding always refers to the same views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentIphoneDataPromotionDialogBinding implements ViewBinding {
  /**
   * getRoot returns this root, typed as LinearLayout to match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView bulletinFour;

  @NonNull
  public final TextView bulletinOne;

  @NonNull
  public final TextView bulletinThree;

  @NonNull
  public final TextView bulletinTwo;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatImageView dialogImage;

  private FragmentIphoneDataPromotionDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button continueButton, @NonNull TextView bulletinFour, @NonNull TextView bulletinOne,
      @NonNull TextView bulletinThree, @NonNull TextView bulletinTwo,
      @NonNull TextView dialogTitle, @NonNull AppCompatImageView dialogImage) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.bulletinFour = bulletinFour;
    this.bulletinOne = bulletinOne;
    this.bulletinThree = bulletinThree;
    this.bulletinTwo = bulletinTwo;
    this.dialogTitle = dialogTitle;
    this.dialogImage = dialogImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentIphoneDataPromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIphoneDataPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root instead
    // of the parent. That lets bind search under it; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_iphone_data_promotion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIphoneDataPromotionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labelled block exits early at the first null lookup, leaving id set to that view's
    // resource. Falling out of the block is the only way to reach the throw below.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Bulletins are checked in the order four, one, three, two. If both four and two are absent,
      // the error names the four resource, since it is looked up first.
      id = R.ViewIds.iphone_promotion_dialog_bulletin_four;
      TextView bulletinFour = ViewBindings.findChildViewById(rootView, id);
      if (bulletinFour == null) {
        break missingId;
      }

      id = R.ViewIds.iphone_promotion_dialog_bulletin_one;
      TextView bulletinOne = ViewBindings.findChildViewById(rootView, id);
      if (bulletinOne == null) {
        break missingId;
      }

      id = R.ViewIds.iphone_promotion_dialog_bulletin_three;
      TextView bulletinThree = ViewBindings.findChildViewById(rootView, id);
      if (bulletinThree == null) {
        break missingId;
      }

      id = R.ViewIds.iphone_promotion_dialog_bulletin_two;
      TextView bulletinTwo = ViewBindings.findChildViewById(rootView, id);
      if (bulletinTwo == null) {
        break missingId;
      }

      id = R.ViewIds.iphone_promotion_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.ViewIds.iphone_promotion_image;
      AppCompatImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when every child is present.
      return new FragmentIphoneDataPromotionDialogBinding((LinearLayout) rootView, continueButton,
          bulletinFour, bulletinOne, bulletinThree, bulletinTwo, dialogTitle, dialogImage);
    }
    // The resource name is resolved only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
