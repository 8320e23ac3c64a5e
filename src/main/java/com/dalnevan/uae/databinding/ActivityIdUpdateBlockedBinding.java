/*
 * Gives the blocked-update screen typed access to its close button, countdown label and toolbar.
 * Both inflate overloads end in bind, which looks the three views up in a fixed order under the
 * root and passes them to the private constructor only when all are found, so every public field
 * stays non-null for the binding's whole life.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalnevan.uae.R;

/**
 * Binds the views of R.layout.activity_id_update_blocked; bind throws instead of building a binding with a null
 * field.
 */
public final class ActivityIdUpdateBlockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only caller is bind, which has already checked each argument for null.
   */
  private ActivityIdUpdateBlockedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose, @NonNull TextView tvCountdown, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCountdown = tvCountdown;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdUpdateBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdUpdateBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because LayoutInflater
    // would then return the parent rather than the layout's root. Parent still supplies the layout
    // params, and addView attaches the view afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_id_update_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdUpdateBlockedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.closeButton;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.countdownLabel;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIdUpdateBlockedBinding((RelativeLayout) rootView, btnClose, tvCountdown, toolbar);
    }
    // Reached only by a break, so id holds the lookup that failed first; with the button found but
    // countdownLabel absent, the message names countdownLabel and the toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
