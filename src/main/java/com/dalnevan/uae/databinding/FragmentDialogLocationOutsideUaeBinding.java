/*
 * Binds the fragment_dialog_location_outside_uae layout, a LinearLayout root with a single
 * VirginButton. The inflate overloads create the tree, optionally add it to a parent and pass it
 * to bind. bind needs that one button to exist and otherwise throws a NullPointerException naming
 * its id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogLocationOutsideUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton okayButton;

  private FragmentDialogLocationOutsideUaeBinding(@NonNull final LinearLayout rootView,
      @NonNull final VirginButton okayButton) {
    this.rootView = rootView;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLocationOutsideUaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLocationOutsideUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when a parent is given,
    // the root still gets layout params generated by that parent.
    final View root = inflater.inflate(R.layout.fragment_dialog_location_outside_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLocationOutsideUaeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.ViewIds.btn_okay;
      VirginButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means btn_okay was found; the cast still requires
      // a LinearLayout root.
      return new FragmentDialogLocationOutsideUaeBinding((LinearLayout) rootView, okayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
