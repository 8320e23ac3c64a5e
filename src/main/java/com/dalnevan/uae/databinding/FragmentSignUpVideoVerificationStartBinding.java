/*
 * Binds the video-verification start layout to a typed object. Its LinearLayout root holds a
 * start-call button, two labels and a FrameLayout alert container. The inflate methods build the
 * view tree from the layout resource and hand it to bind. bind resolves four ids in a fixed order
 * and constructs the binding only when every one is found. Otherwise it throws with the resource
 * name of the first one missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSignUpVideoVerificationStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VirginButton startVideoCallButton;

  @NonNull
  public final TextView sendDriverLabel;

  @NonNull
  public final TextView wifiAlertLabel;

  /**
   * The container around wifiAlertLabel, found by the id layout_wifi_alert; it is a separate field
   * from the label it holds.
   */
  @NonNull
  public final FrameLayout wifiAlertLayout;

  /**
   * sendDriverLabel and wifiAlertLabel share the TextView type, so swapping them here or in the
   * call from bind would still compile but attach each field to the wrong view.
   */
  private FragmentSignUpVideoVerificationStartBinding(@NonNull LinearLayout root,
      @NonNull VirginButton startVideoCallButton, @NonNull TextView sendDriverLabel,
      @NonNull TextView wifiAlertLabel, @NonNull FrameLayout wifiAlertLayout) {
    this.root = root;
    this.startVideoCallButton = startVideoCallButton;
    this.sendDriverLabel = sendDriverLabel;
    this.wifiAlertLabel = wifiAlertLabel;
    this.wifiAlertLayout = wifiAlertLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only gives the root layout parameters, and the
    // explicit addView does any attaching.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so only the earliest missing id in this order is reported.
      id = R.id.btn_start_video_call;
      VirginButton startVideoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (startVideoCallButton == null) {
        break missingId;
      }

      id = R.id.label_send_driver;
      TextView sendDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendDriverLabel == null) {
        break missingId;
      }

      id = R.id.label_wifi_alert;
      TextView wifiAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (wifiAlertLabel == null) {
        break missingId;
      }

      // The container is looked up after its label. If both are absent, the error names only
      // label_wifi_alert.
      id = R.id.layout_wifi_alert;
      FrameLayout wifiAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiAlertLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout as the
      // layout's top element.
      return new FragmentSignUpVideoVerificationStartBinding((LinearLayout) rootView,
          startVideoCallButton, sendDriverLabel, wifiAlertLabel, wifiAlertLayout);
    }
    // Example: if btn_start_video_call is found but label_send_driver is not, id holds
    // R.id.label_send_driver and the message names it in the form package:id/label_send_driver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
