/*
 * Binds the view_icon_box layout, a RelativeLayout root whose two images, three labels and
 * LinearLayout container are all required. inflate creates the layout and delegates to bind, which
 * looks up each child by resource id in order and throws a NullPointerException naming the first
 * id it cannot find. A successful bind returns a holder of the typed views that cannot be changed
 * afterwards.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewIconBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names do not follow the id names: arrowImage comes from R.id.img_arrow, titleLabel from
   * R.id.label_title, and so on. A field name is therefore not the id to search for in the layout.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView promotionLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Five of the six child parameters are ImageView or TextView, so their order must match the call
   * in bind exactly.
   */
  private ViewIconBoxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView iconImage, @NonNull TextView descriptionLabel,
      @NonNull TextView promotionLabel, @NonNull TextView titleLabel,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.descriptionLabel = descriptionLabel;
    this.promotionLabel = promotionLabel;
    this.titleLabel = titleLabel;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind expects, and any
    // attaching happens by hand.
    View root = inflater.inflate(R.layout.view_icon_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconBoxBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id first, so a break carries the id that just failed to the code below.
    missingId: {
      id = R.id.img_arrow;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView descriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.label_promotion;
      TextView promotionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionLabel == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a RelativeLayout throws ClassCastException.
      return new ViewIconBoxBinding((RelativeLayout) rootView, arrowImage, iconImage,
          descriptionLabel, promotionLabel, titleLabel, mainContainer);
    }
    // Example: if label_promotion is missing, id equals R.id.label_promotion when the block exits,
    // and that id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
