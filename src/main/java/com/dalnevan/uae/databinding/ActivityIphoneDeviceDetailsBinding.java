/*
 * Binds the activity_iphone_device_details layout to typed fields for its device image, name
 * label, specifications RecyclerView and toolbar. The inflate overloads build the tree and pass it
 * to bind. bind casts the root to RelativeLayout, finds the four children by id in that order and
 * builds the instance only when all of them exist. Otherwise it throws with the resource name of
 * the first one missing. The root is exposed twice, privately as root through getRoot and publicly
 * as rootLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityIphoneDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from the cast root view in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceNameLabel;

  @NonNull
  public final RecyclerView specificationsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Keeps the references unchecked; bind guarantees that each one is non-null.
   */
  private ActivityIphoneDeviceDetailsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView deviceImage,
      @NonNull TextView deviceNameLabel, @NonNull RecyclerView specificationsRecyclerView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.deviceImage = deviceImage;
    this.deviceNameLabel = deviceNameLabel;
    this.specificationsRecyclerView = specificationsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIphoneDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIphoneDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens in the next step, and only when
    // asked for.
    View root = inflater.inflate(R.layout.activity_iphone_device_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIphoneDeviceDetailsBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException before any lookup
    // runs.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.ViewIds.deviceNameLabel;
      TextView deviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.specificationsRecyclerView;
      RecyclerView specificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specificationsRecyclerView == null) {
        break missingId;
      }

      // The toolbar field is read from the id toolbar_actionbar, so renaming the field does not
      // change which view is found.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIphoneDeviceDetailsBinding((RelativeLayout) rootView, rootLayout,
          deviceImage, deviceNameLabel, specificationsRecyclerView, toolbar);
    }
    // The id still holds the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
