/*
 * Binds the activity_blacklisted_user layout to a class that holds its LinearLayout root and two
 * buttons, one to close and one to message. inflate creates the tree and hands it to bind. bind
 * looks up both button ids in order and throws with the first missing id's name instead of
 * returning a partly filled binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityBlacklistedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final VirginButton btnClose;

  @NonNull
  public final VirginButton btnMessageUs;

  private ActivityBlacklistedUserBinding(@NonNull LinearLayout rootLayout,
      @NonNull VirginButton btnClose, @NonNull VirginButton btnMessageUs) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.btnMessageUs = btnMessageUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBlacklistedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs. Attaching
    // happens separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blacklisted_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistedUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block returns when both buttons are present. If btn_close is missing, btn_message_us is
    // never searched and the error names btn_close.
    missingId: {
      id = R.ViewIds.btn_close;
      VirginButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_message_us;
      VirginButton btnMessageUs = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageUs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityBlacklistedUserBinding((LinearLayout) rootView, btnClose, btnMessageUs);
    }
    // The message uses the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
