/*
 * Binds the fragment_login layout, in which a ViewFlipper holds two sign-in step views, each
 * wrapped in its own nested binding. inflate inflates the layout and passes the root to bind. bind
 * finds each step's root view and immediately hands it to that step's binding class, then finds
 * the flipper. The finished binding exposes the two step bindings and the flipper. Any missing
 * top-level view causes a NullPointerException naming its resource; failures inside a step's own
 * bind propagate unchanged.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The step fields hold whole bindings rather than views, so callers reach step controls through
   * signInStep1 and signInStep2.
   */
  @NonNull
  public final ViewSignInStep1Binding signInStep1;

  @NonNull
  public final ViewSignInStep2Binding signInStep2;

  @NonNull
  public final ViewFlipper flipper;

  private FragmentLoginBinding(@NonNull LinearLayout rootLayout,
      @NonNull ViewSignInStep1Binding signInStep1, @NonNull ViewSignInStep2Binding signInStep2,
      @NonNull ViewFlipper flipper) {
    this.rootLayout = rootLayout;
    this.signInStep1 = signInStep1;
    this.signInStep2 = signInStep2;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout's LinearLayout root, which bind casts; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.step1View;
      View step1View = ViewBindings.findChildViewById(rootView, id);
      if (step1View == null) {
        break missingId;
      }
      // The nested bind runs before step2View is looked up. An exception thrown by it leaves this
      // method before any later view is checked.
      ViewSignInStep1Binding signInStep1 = ViewSignInStep1Binding.bind(step1View);

      id = R.ViewIds.step2View;
      View step2View = ViewBindings.findChildViewById(rootView, id);
      if (step2View == null) {
        break missingId;
      }
      ViewSignInStep2Binding signInStep2 = ViewSignInStep2Binding.bind(step2View);

      id = R.ViewIds.viewFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; id is not read again on this path.
      return new FragmentLoginBinding((LinearLayout) rootView, signInStep1, signInStep2, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
