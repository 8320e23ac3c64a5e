/*
 * Binds the passport replacement screen. inflate builds the view tree from its layout resource,
 * and bind resolves six required children (two buttons, an image, two text views and a toolbar)
 * into final fields. bind looks them up one at a time in a fixed order and stops at the first one
 * that is absent. It then turns that resource id into a readable name for the
 * NullPointerException. The root itself is cast to ConstraintLayout and kept as rootView for
 * getRoot.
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

public final class ActivityPassportGccidReplacmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blockSimButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button storesButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPassportGccidReplacmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button blockSimButton, @NonNull ImageView iconImage, @NonNull Button storesButton,
      @NonNull TextView messageText, @NonNull TextView detailText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blockSimButton = blockSimButton;
    this.iconImage = iconImage;
    this.storesButton = storesButton;
    this.messageText = messageText;
    this.detailText = detailText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportGccidReplacmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportGccidReplacmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_passport_gccid_replacment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportGccidReplacmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // The lookup order decides which id is reported. If both blockSIMButton and toolbar_actionbar
    // are absent, only blockSIMButton is named, since its check breaks out first.
    missingId: {
      id = R.id.blockSIMButton;
      Button blockSIMButton = ViewBindings.findChildViewById(rootView, id);
      if (blockSIMButton == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.storesButton;
      Button storesButton = ViewBindings.findChildViewById(rootView, id);
      if (storesButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityPassportGccidReplacmentBinding((ConstraintLayout) rootView, blockSIMButton,
          iconImage, storesButton, messageText, detailText, toolbar);
    }
    // getResourceName yields the full package:type/entry form, so the message names the exact
    // missing entry, for example one ending in id/storesButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
