/*
 * Binds the eSIM deep-link activation layout, whose root is a RelativeLayout, to seven typed child
 * fields. The inflate overloads produce the root view and hand it to bind, which finds the
 * children one after another and builds the binding only when all seven are present. A missing
 * child stops the search and raises a NullPointerException carrying that child's resource name, so
 * the error names the first gap and not every gap.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityEsimDeeplinkActivationBinding implements ViewBinding {
  /**
   * Set only from the cast in bind, so the view passed to bind must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button installEsimButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout esimNotSupportedView;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final LinearLayout topContainer;

  private ActivityEsimDeeplinkActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button installEsimButton,
      @NonNull Button closeButton, @NonNull FrameLayout esimNotSupportedView,
      @NonNull TextView infoLabel, @NonNull TextView hintLabel,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.installEsimButton = installEsimButton;
    this.closeButton = closeButton;
    this.esimNotSupportedView = esimNotSupportedView;
    this.infoLabel = infoLabel;
    this.hintLabel = hintLabel;
    this.topContainer = topContainer;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsimDeeplinkActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the view detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsimDeeplinkActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_esim_deeplink_activation, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsimDeeplinkActivationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leads to the error path. Because id is
    // written just before each lookup, a failure at label_hint, for example, leaves id equal to
    // R.ViewIds.label_hint.
    missingId: {
      id = R.ViewIds.bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.ViewIds.btn_install_esim_here;
      Button installEsimButton = ViewBindings.findChildViewById(rootView, id);
      if (installEsimButton == null) {
        break missingId;
      }

      id = R.ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.esimNotSupportedView;
      FrameLayout esimNotSupportedView = ViewBindings.findChildViewById(rootView, id);
      if (esimNotSupportedView == null) {
        break missingId;
      }

      id = R.ViewIds.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_hint;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ActivityEsimDeeplinkActivationBinding((RelativeLayout) rootView, bottomLayout,
          installEsimButton, closeButton, esimNotSupportedView, infoLabel, hintLabel, topContainer);
    }
    // Resolves the failed ID's name only on failure, so a successful bind never does this lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
