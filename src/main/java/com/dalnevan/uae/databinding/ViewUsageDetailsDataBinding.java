/*
 * Wraps the view_usage_details_data layout, giving typed access to the six child views of a data
 * usage row. inflate builds the layout and calls bind. bind finds each child under the root in a
 * fixed order. It either returns a holder whose fields are all non-null or throws, naming the
 * first child it could not find.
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

public final class ViewUsageDetailsDataBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts it to RelativeLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView dataPercentage;

  @NonNull
  public final ImageView dataTypeIcon;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView offTotal;

  @NonNull
  public final TextView usageValue;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private ViewUsageDetailsDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataLayout, @NonNull TextView dataPercentage,
      @NonNull ImageView dataTypeIcon, @NonNull TextView nameLabel, @NonNull TextView offTotal,
      @NonNull TextView usageValue) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.dataPercentage = dataPercentage;
    this.dataTypeIcon = dataTypeIcon;
    this.nameLabel = nameLabel;
    this.offTotal = offTotal;
    this.usageValue = usageValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsageDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsageDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root that bind
    // expects; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_usage_details_data, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsageDetailsDataBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and reaches the throw below, with id
    // still set to the lookup that failed. For example, if label_name is absent, container_data,
    // img_data_type and label_data_percentage were found, and the message names label_name.
    missingId: {
      id = R.id.container_data;
      // A match of a different class throws ClassCastException on assignment instead of breaking
      // out.
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.img_data_type;
      ImageView dataTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataTypeIcon == null) {
        break missingId;
      }

      id = R.id.label_data_percentage;
      TextView dataPercentage = ViewBindings.findChildViewById(rootView, id);
      if (dataPercentage == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.label_off_total;
      TextView offTotal = ViewBindings.findChildViewById(rootView, id);
      if (offTotal == null) {
        break missingId;
      }

      id = R.id.label_usage_value;
      TextView usageValue = ViewBindings.findChildViewById(rootView, id);
      if (usageValue == null) {
        break missingId;
      }

      return new ViewUsageDetailsDataBinding((RelativeLayout) rootView, dataLayout, dataPercentage,
          dataTypeIcon, nameLabel, offTotal, usageValue);
    }
    // Converts the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
