/*
 * View binding for the layout activity_account_suspension, exposing its RelativeLayout root, the
 * logout and update-id buttons, and the message and title labels. inflate creates the view tree
 * and hands its root to bind. bind looks up the four children by id and builds the binding only
 * when all are present, throwing otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * @noinspection deprecation
 */
public final class ActivityAccountSuspensionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnUpdateId;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final TextView labelTitle;

  private ActivityAccountSuspensionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLogout, @NonNull Button btnUpdateId, @NonNull TextView labelMessage,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnUpdateId = btnUpdateId;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root itself; when attachToParent is true it
    // is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_account_suspension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSuspensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_logout;
      // The generic lookup casts to the local's type, so a view with this id that is not a Button
      // throws ClassCastException instead of reaching the break.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_update_id;
      Button btnUpdateId = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateId == null) {
        break missingId;
      }

      id = R.id.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast comes last.
      return new ActivityAccountSuspensionBinding((RelativeLayout) rootView, btnLogout,
          btnUpdateId, labelMessage, labelTitle);
    }
    // The message carries the full resource name, e.g. "com.dalnevan.uae:id/btn_logout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
