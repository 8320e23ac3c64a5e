/*
 * Binds the activity_mb_device_details layout: the root RelativeLayout, also exposed as
 * containerPlanBanner, plus an image, a label, a RecyclerView and a toolbar found beneath it.
 * inflate builds the tree and calls bind. bind checks the four child lookups in order and throws
 * on the first one absent, naming it, so a returned binding has every field set.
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

public final class ActivityMbDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerPlanBanner;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceNameLabel;

  @NonNull
  public final RecyclerView specificationsRecyclerView;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityMbDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerPlanBanner, @NonNull ImageView deviceImage,
      @NonNull TextView deviceNameLabel, @NonNull RecyclerView specificationsRecyclerView,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.containerPlanBanner = containerPlanBanner;
    this.deviceImage = deviceImage;
    this.deviceNameLabel = deviceNameLabel;
    this.specificationsRecyclerView = specificationsRecyclerView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. Attaching happens
    // only when requested, and then parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mb_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMbDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // containerPlanBanner needs no lookup because the root is cast directly, so this field and
      // rootView are the same object. A root that is not a RelativeLayout fails here with
      // ClassCastException before any lookup runs.
      RelativeLayout containerPlanBanner = (RelativeLayout) rootView;

      // Example: if deviceImage and deviceNameLabel exist but specificationsRecyclerView does not,
      // id holds R.ViewIds.specificationsRecyclerView at the break. The toolbar is then never
      // searched, and the message below names the RecyclerView.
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

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      return new ActivityMbDeviceDetailsBinding((RelativeLayout) rootView, containerPlanBanner,
          deviceImage, deviceNameLabel, specificationsRecyclerView, toolbarActionbar);
    }
    // Reached only through a break, with id still naming the lookup that failed; getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
