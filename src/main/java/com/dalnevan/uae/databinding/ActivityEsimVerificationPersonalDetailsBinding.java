/*
 * Binds a RelativeLayout-rooted layout that holds one required VirginProgress child. The inflate
 * methods lead into bind, which either builds the binding from the root and the found progress
 * view or throws a NullPointerException naming the missing ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

public final class ActivityEsimVerificationPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginProgress progressView;

  /**
   * Private, so instances come only from bind after the lookup succeeds.
   */
  private ActivityEsimVerificationPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginProgress progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsimVerificationPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; when attachToParent is true, a non-null parent
   * receives the root through addView.
   */
  @NonNull
  public static ActivityEsimVerificationPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_esim_verification_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsimVerificationPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.ViewIds.progressView when the block is left early.
    missingId: {
      id = R.ViewIds.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityEsimVerificationPersonalDetailsBinding((RelativeLayout) rootView,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
