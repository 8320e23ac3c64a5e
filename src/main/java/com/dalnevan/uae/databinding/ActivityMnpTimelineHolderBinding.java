/*
 * Binds the activity_mnp_timeline_holder layout: a LinearLayout root holding a FrameLayout found
 * under container_fragment and a toolbar view wrapped in a ToolbarRedBinding. inflate creates the
 * layout and hands it to bind. bind checks container_fragment first, then toolbar_actionbar, and
 * throws naming the first id it cannot find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityMnpTimelineHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ToolbarRedBinding toolbar;

  private ActivityMnpTimelineHolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull ToolbarRedBinding toolbar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnpTimelineHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnpTimelineHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout attributes into LayoutParams
    // for parent while the return value stays the inflated root; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_mnp_timeline_holder, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnpTimelineHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarRedBinding binding_toolbar = ToolbarRedBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityMnpTimelineHolderBinding((LinearLayout) rootView, containerFragment,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
