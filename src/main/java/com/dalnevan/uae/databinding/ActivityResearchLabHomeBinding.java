/*
 * Binds the research-lab home layout to typed fields. `inflate` builds the view tree and hands it
 * to `bind`, which casts the root and looks up three child views by id in order before calling the
 * private constructor. The first missing view ends binding with a NullPointerException naming its
 * id, so a returned binding holds every view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityResearchLabHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as `rootView`, exposed publicly; `bind` takes it from the cast root, not from an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final VirginButton gotItButton;

  @NonNull
  public final VirginButton optOutButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResearchLabHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull VirginButton gotItButton,
      @NonNull VirginButton optOutButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.gotItButton = gotItButton;
    this.optOutButton = optOutButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResearchLabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResearchLabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and `addView` is done by hand, so a true `attachToParent` needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_research_lab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResearchLabHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can name the missing view.
    int id;
    // Each break below skips the return and lands on the throw, with `id` set to the lookup that
    // failed.
    missingId: {
      // Casting before any lookup means a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.ViewIds.gotItButton;
      VirginButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.ViewIds.optOutButton;
      VirginButton optOutButton = ViewBindings.findChildViewById(rootView, id);
      if (optOutButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityResearchLabHomeBinding((RelativeLayout) rootView, rootLayout, gotItButton,
          optOutButton, toolbar);
    }
    // Only reached after a break, so `id` is always the first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
