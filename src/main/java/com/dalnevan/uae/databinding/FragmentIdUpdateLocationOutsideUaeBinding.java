/*
 * Gives typed access to a LinearLayout-rooted layout with two required buttons of the app's custom
 * button class. Both are resolved in bind, which throws naming whichever is missing first.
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

public final class FragmentIdUpdateLocationOutsideUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton faqButton;

  @NonNull
  public final VirginButton okayButton;

  private FragmentIdUpdateLocationOutsideUaeBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton faqButton, @NonNull VirginButton okayButton) {
    this.rootView = rootView;
    this.faqButton = faqButton;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdUpdateLocationOutsideUaeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdUpdateLocationOutsideUaeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_id_update_location_outside_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdUpdateLocationOutsideUaeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Order decides the message: with both buttons missing, btn_faq is the one reported, because
    // the block exits on the first null.
    missingId: {
      id = R.ViewIds.btn_faq;
      VirginButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_okay;
      VirginButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentIdUpdateLocationOutsideUaeBinding((LinearLayout) rootView, faqButton,
          okayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
