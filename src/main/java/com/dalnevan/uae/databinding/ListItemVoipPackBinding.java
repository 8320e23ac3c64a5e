/*
 * Wraps the list_item_voip_pack layout: a FrameLayout root with one required VoipPackView child.
 * inflate creates the tree, and bind finds view_voip_pack by id. It returns the holder, or throws
 * a NullPointerException with that id's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VoipPackView;

public final class ListItemVoipPackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as VoipPackView; a view of another class under view_voip_pack fails the cast in bind.
   */
  @NonNull
  public final VoipPackView viewVoipPack;

  private ListItemVoipPackBinding(@NonNull FrameLayout rootView,
      @NonNull VoipPackView viewVoipPack) {
    this.rootView = rootView;
    this.viewVoipPack = viewVoipPack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoipPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoipPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies LayoutParams; the returned View stays the item
    // root.
    View root = inflater.inflate(R.layout.list_item_voip_pack, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoipPackBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // With a single lookup, the error path always names view_voip_pack.
    missingId: {
      id = R.id.view_voip_pack;
      VoipPackView viewVoipPack = ViewBindings.findChildViewById(rootView, id);
      if (viewVoipPack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ListItemVoipPackBinding((FrameLayout) rootView, viewVoipPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
