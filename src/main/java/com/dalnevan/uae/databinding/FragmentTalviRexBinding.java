/*
 * Gives typed access to the progress view and text label of the fragment_account_termination
 * layout. inflate creates the detached tree, attaches it to the parent if asked, and passes it to
 * bind. bind resolves both children or throws with the name of the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentTalviRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final TextView text1;

  /**
   * The constructor is private, so bind is the only way to create an instance and both views are
   * always present.
   */
  private FragmentTalviRexBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull VirginProgress progressView, @NonNull TextView text1) {
    this.rootLayout = rootLayout;
    this.progressView = progressView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTalviRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalviRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is fragment_account_termination. When attachToParent is true, parent
    // must be non-null, because the view is added by hand after inflation.
    View root = inflater.inflate(R.layout.fragment_account_termination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalviRexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: progressView first, then text1. Any miss breaks out to the throw with
    // id still holding the failed view.
    missingId: {
      id = R.id.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTalviRexBinding((ConstraintLayout) rootView, progressView,
          text1);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
