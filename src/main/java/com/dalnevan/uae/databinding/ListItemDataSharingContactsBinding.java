/*
 * Binds the list_item_data_sharing_contacts layout, whose ConstraintLayout root holds a display
 * name label, a mobile number label, a LinearLayout container for the number details and a
 * separator view. inflate creates the layout and hands the root to bind. bind resolves the four
 * children in a fixed order and builds the holder, or throws naming the first id it could not
 * find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemDataSharingContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayNameLabel;

  @NonNull
  public final LinearLayout mobileNumberDetailsContainer;

  @NonNull
  public final TextView mobileNumberLabel;

  /**
   * Typed as a plain View, so any view class works for the separator id; only its presence is
   * checked.
   */
  @NonNull
  public final View separator;

  private ListItemDataSharingContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayNameLabel, @NonNull LinearLayout mobileNumberDetailsContainer,
      @NonNull TextView mobileNumberLabel, @NonNull View separator) {
    this.rootView = rootView;
    this.displayNameLabel = displayNameLabel;
    this.mobileNumberDetailsContainer = mobileNumberDetailsContainer;
    this.mobileNumberLabel = mobileNumberLabel;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataSharingContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataSharingContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_data_sharing_contacts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added with the layout
      // parameters produced during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataSharingContactsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checked in the order displayNameLabel, mobileNumberDetailsContainer, mobileNumberLabel,
      // separator. If two are missing, say the container and the separator, the message names only
      // the container.
      id = R.ViewIds.displayNameLabel;
      TextView displayNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberDetailsContainer;
      LinearLayout mobileNumberDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDetailsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemDataSharingContactsBinding((ConstraintLayout) rootView, displayNameLabel,
          mobileNumberDetailsContainer, mobileNumberLabel, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example ending in id/separator
    // when only the separator is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
