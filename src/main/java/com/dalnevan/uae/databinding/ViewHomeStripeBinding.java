/*
 * Binds the home stripe layout, whose root is a RelativeLayout holding an icon inside a frame, a
 * description text and a container for buttons. inflate creates the layout and bind finds all four
 * children by id before building the binding. The first missing child causes a
 * NullPointerException naming its id, so a returned binding always has every field set.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewHomeStripeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the LinearLayout type of this container is checked when binding; its contents are not
   * looked up or held here.
   */
  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView labelDescription;

  /**
   * Frame around imgIcon. Both are bound separately, so code can hide the whole frame or change
   * just the image.
   */
  @NonNull
  public final FrameLayout layoutIcon;

  private ViewHomeStripeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerButtons, @NonNull ImageView imgIcon,
      @NonNull TextView labelDescription, @NonNull FrameLayout layoutIcon) {
    this.rootView = rootView;
    this.containerButtons = containerButtons;
    this.imgIcon = imgIcon;
    this.labelDescription = labelDescription;
    this.layoutIcon = layoutIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout params from it, while attachment happens only through the
   * explicit addView below.
   */
  @NonNull
  public static ViewHomeStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_stripe, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeStripeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: container_buttons, img_icon, label_description, layout_icon.
    // With two views missing, only the earlier one is reported.
    missingId: {
      id = R.ViewId.container_buttons;
      LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.ViewId.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.ViewId.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.ViewId.layout_icon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root is
      // some other type.
      return new ViewHomeStripeBinding((RelativeLayout) rootView, containerButtons, imgIcon,
          labelDescription, layoutIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
