/*
 * Wraps the view_home_roaming layout, exposing its RelativeLayout root and its single
 * UserPacksRoamingHomeView child. The inflate methods create the layout and pass it to bind, which
 * looks the child up and throws a NullPointerException naming the id if it is absent.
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
import com.dalnevan.uae.view.UserPacksRoamingHomeView;

public final class ViewHomeRoamingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.view_roaming, so the field name and the resource id differ; renaming the
   * field does not change the lookup.
   */
  @NonNull
  public final UserPacksRoamingHomeView roamingView;

  private ViewHomeRoamingBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPacksRoamingHomeView roamingView) {
    this.rootView = rootView;
    this.roamingView = roamingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.view_home_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRoamingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.view_roaming;
      UserPacksRoamingHomeView roamingView = (UserPacksRoamingHomeView) ViewBindings.findChildViewById(rootView, id);
      if (roamingView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a RelativeLayout
      // throws ClassCastException only when the child exists.
      return new ViewHomeRoamingBinding((RelativeLayout) rootView, roamingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
