/*
 * Wraps the view_home_roaming_pass layout, giving typed access to its RelativeLayout root and one
 * UserPacksRoamingPassHomeView. Both inflate overloads end in bind, which requires that child and
 * throws a NullPointerException with the id's resource name when it is missing.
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
import com.dalnevan.uae.view.UserPacksRoamingPassHomeView;

public final class ViewHomeRoamingPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.view_roaming, the same id that ViewHomeRoamingBinding uses. The cast in
   * bind throws ClassCastException if this layout holds a different view type under that id.
   */
  @NonNull
  public final UserPacksRoamingPassHomeView roamingPassView;

  private ViewHomeRoamingPassBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPacksRoamingPassHomeView roamingPassView) {
    this.rootView = rootView;
    this.roamingPassView = roamingPassView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRoamingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRoamingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when requested, happens on the next
    // line, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_home_roaming_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRoamingPassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.view_roaming;
      UserPacksRoamingPassHomeView roamingPassView = (UserPacksRoamingPassHomeView) ViewBindings.findChildViewById(rootView, id);
      if (roamingPassView == null) {
        break missingId;
      }

      return new ViewHomeRoamingPassBinding((RelativeLayout) rootView, roamingPassView);
    }
    // Reached only by breaking out of the block, so id is always the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
