/*
 * Binds a banner layout whose LinearLayout root holds two ImageViews: one found under btn_info,
 * exposed as infoButton, and the banner image. Both inflate overloads build the tree from the
 * layout resource, optionally add it to a parent, and call bind. bind finds the two images by id,
 * throws naming the first one missing, and exposes the root both through getRoot and as
 * contentRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewBannerAnghamiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView bound from btn_info; any click handling is set up by the caller.
   */
  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView anghamiImage;

  @NonNull
  public final LinearLayout contentRoot;

  private ViewBannerAnghamiBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoButton,
      @NonNull ImageView anghamiImage, @NonNull LinearLayout contentRoot) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.anghamiImage = anghamiImage;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerAnghamiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerAnghamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the banner's own root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_banner_anghami, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerAnghamiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if the info image is found but the banner image is not,
      // the break leaves id holding the second id.
      id = R.id.btn_info;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.img_anghami;
      ImageView anghamiImage = ViewBindings.findChildViewById(rootView, id);
      if (anghamiImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout contentRoot = (LinearLayout) rootView;

      return new ViewBannerAnghamiBinding((LinearLayout) rootView, infoButton, anghamiImage,
          contentRoot);
    }
    // Turns the failing int id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
