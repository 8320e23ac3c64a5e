/*
 * Binds the navigation drawer layout. inflate builds the view tree from the layout resource and
 * hands it to bind. bind casts the root to DrawerLayout, looks up the one required navigation
 * container child, and wraps both in a holder with final fields. If the container is missing,
 * binding stops with a NullPointerException that names the resource, so callers either get a
 * filled binding or no binding at all.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ScrimInsetsFrameLayout;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ScrimInsetsFrameLayout navigationContainer;

  private ActivityNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ScrimInsetsFrameLayout navigationContainer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationContainer = navigationContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters from it. Attaching
    // happens separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    ScrimInsetsFrameLayout navigationContainer = ViewBindings.findChildViewById(rootView, R.id.navigation_container);
    if (navigationContainer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.navigation_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityNavigationBinding((DrawerLayout) rootView, drawerLayout, navigationContainer
    );
  }
}
