/*
 * View binding for list_item_status_description. Under a constraint root it holds a title label, a
 * labels container, an arrow icon and a card used as a colour indicator. bind looks the four
 * children up in a fixed order and stops at the first one missing, throwing an exception with that
 * view's resource name. inflate passes its newly inflated root through the same check.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemStatusDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final ImageView openArrowIcon;

  @NonNull
  public final CardView statusColorIndicator;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ListItemStatusDescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout labelsContainer, @NonNull ImageView openArrowIcon,
      @NonNull CardView statusColorIndicator, @NonNull TextView titleLabel) {
    this.root = root;
    this.labelsContainer = labelsContainer;
    this.openArrowIcon = openArrowIcon;
    this.statusColorIndicator = statusColorIndicator;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStatusDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatusDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_status_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatusDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each lookup stores its id first, so the failure path reports whichever lookup came back
      // null. For example, if labelsContainer and openArrowIcon are found but statusColorIndicator
      // is not, id holds statusColorIndicator's id and the message names it.
      id = R.ViewIds.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.openArrowIcon;
      ImageView openArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (openArrowIcon == null) {
        break missingId;
      }

      id = R.ViewIds.statusColorIndicator;
      CardView statusColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusColorIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ListItemStatusDescriptionBinding((ConstraintLayout) rootView, labelsContainer,
          openArrowIcon, statusColorIndicator, titleLabel);
    }
    // getResourceName gives the full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
