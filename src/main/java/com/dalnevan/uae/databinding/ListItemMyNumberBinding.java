/*
 * Binds the list_item_my_number layout, a RelativeLayout row with a SIM image and three text
 * labels, to typed fields. inflate creates the layout and optionally adds it to a parent, then
 * delegates to bind. bind looks up all four children by id and returns a binding only if every one
 * exists; otherwise it throws, naming the first missing view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemMyNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSim;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelNumberName;

  @NonNull
  public final TextView labelSubtitle;

  /**
   * Private; bind is the only caller and passes the root followed by the four children in field
   * order.
   */
  private ListItemMyNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSim,
      @NonNull TextView labelNumber, @NonNull TextView labelNumberName,
      @NonNull TextView labelSubtitle) {
    this.rootView = rootView;
    this.imageSim = imageSim;
    this.labelNumber = labelNumber;
    this.labelNumberName = labelNumberName;
    this.labelSubtitle = labelSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root but is not attached to it here; addView below
    // attaches it, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.list_item_my_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A failed lookup breaks out with id still set to the view just searched. For example, if
    // image_sim and label_number are found but label_number_name is not, the exception names
    // label_number_name and label_subtitle is never searched.
    missingId: {
      id = R.ViewIds.image_sim;
      ImageView imageSim = ViewBindings.findChildViewById(rootView, id);
      if (imageSim == null) {
        break missingId;
      }

      id = R.ViewIds.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_number_name;
      TextView labelNumberName = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberName == null) {
        break missingId;
      }

      id = R.ViewIds.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout.
      return new ListItemMyNumberBinding((RelativeLayout) rootView, imageSim, labelNumber,
          labelNumberName, labelSubtitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
