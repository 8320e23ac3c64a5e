/*
 * Wraps the activity_app_update layout, whose root is a ScrollView holding one required button.
 * bind finds the button by btn_update_app, casts the root to ScrollView and builds the binding. A
 * missing button raises a NullPointerException carrying the ID's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

/**
 * ViewBinding for {@code R.layout.activity_app_update}
 */
public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button btnUpdateApp;

  /**
   * Only bind calls this, and only with a non-null button.
   */
  private ActivityAppUpdateBinding(@NonNull ScrollView root, @NonNull Button btnUpdateApp) {
    this.root = root;
    this.btnUpdateApp = btnUpdateApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_update_app;
      Button btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      return new ActivityAppUpdateBinding((ScrollView) rootView, btnUpdateApp);
    }
    // For a missing button, the message ends in the entry btn_update_app, resolved here from the
    // saved integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
