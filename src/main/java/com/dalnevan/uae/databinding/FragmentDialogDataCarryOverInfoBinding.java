/*
 * Binds the data carry-over info layout, whose only required child is a VirginButton found by the
 * gotItButton id under a LinearLayout root. inflate builds the tree and bind resolves the button,
 * returning the holder or throwing with the id's resource name.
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

public final class FragmentDialogDataCarryOverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton gotItButton;

  private FragmentDialogDataCarryOverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton gotItButton) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDataCarryOverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDataCarryOverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_data_carry_over_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDataCarryOverInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only come from gotItButton, so that is the only name the
    // error can carry.
    missingId: {
      id = R.ViewIds.gotItButton;
      VirginButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentDialogDataCarryOverInfoBinding((LinearLayout) rootView, gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
