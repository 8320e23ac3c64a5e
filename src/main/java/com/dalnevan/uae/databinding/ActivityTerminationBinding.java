/*
 * Binds the termination layout, whose ConstraintLayout root holds a subtitle text view, a fragment
 * container, a title container and a toolbar. inflate inflates the layout and passes its root to
 * bind; bind finds the four views in order and builds the object, or throws with the resource name
 * of the first id it could not find. The fragment container is only referenced here, and whatever
 * fills it with fragments works through the mainFragmentContainer field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityTerminationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the child with id subtitle.
   */
  @NonNull
  public final TextView subtitleLabel;

  /**
   * Filled from terminationMainFragment; typed as FragmentContainerView, so the layout must use
   * that class under this id.
   */
  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  /**
   * Filled from titleContainer, a LinearLayout inside the root.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTerminationBinding(@NonNull ConstraintLayout root,
      @NonNull TextView subtitleLabel, @NonNull FragmentContainerView mainFragmentContainer,
      @NonNull LinearLayout titleContainer, @NonNull Toolbar toolbar) {
    this.root = root;
    this.subtitleLabel = subtitleLabel;
    this.mainFragmentContainer = mainFragmentContainer;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTerminationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attaching out of the inflater; addView below attaches only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_termination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subtitle, terminationMainFragment, titleContainer, toolbar_actionbar; a miss at
    // any step skips the rest with id left at that step's value.
    missingId: {
      id = R.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewIds.terminationMainFragment;
      // The result is assigned to a FragmentContainerView, so a view of another class under this
      // id throws ClassCastException rather than reaching the null check.
      FragmentContainerView terminationMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (terminationMainFragment == null) {
        break missingId;
      }

      id = R.ViewIds.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the argument order matches the constructor's parameters.
      return new ActivityTerminationBinding((ConstraintLayout) rootView, subtitle,
          terminationMainFragment, titleContainer, toolbarActionbar);
    }
    // Resolves the missing id to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
