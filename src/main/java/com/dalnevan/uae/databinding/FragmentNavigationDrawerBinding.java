/*
 * Holds direct references to the navigation drawer's version label, footer and RecyclerView.
 * Inflation hands the root to bind, which looks up the three children in order. It builds the
 * object only if all are found, otherwise throwing with the name of the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final RecyclerView recycler;

  private FragmentNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelVersion, @NonNull RelativeLayout layoutFooter,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.labelVersion = labelVersion;
    this.layoutFooter = layoutFooter;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, not the parent; with
    // attachToParent true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.label_version;
      TextView labelVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelVersion == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      // Last lookup; if only recycler is missing, the exception names R.id.recycler's full
      // resource name.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casts the root without checking, so a top element other than RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentNavigationDrawerBinding((RelativeLayout) rootView, labelVersion,
          layoutFooter, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
