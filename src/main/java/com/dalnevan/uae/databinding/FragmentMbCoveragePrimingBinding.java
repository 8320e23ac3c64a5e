/*
 * Binds the fragment_mb_coverage_priming layout, a ScrollView root holding a button and a text
 * label, so callers can reach both by field. bind finds the two views by id and throws, naming the
 * first one that is absent. The scrollView field is the root itself, not a child.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * View binding for the fragment_mb_coverage_priming layout.
 */
public final class FragmentMbCoveragePrimingBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;

  @NonNull public final VirginButton coverageButton;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull public final ScrollView scrollView;

  @NonNull public final TextView infoBubbleLabel;

  private FragmentMbCoveragePrimingBinding(@NonNull ScrollView rootView,
      @NonNull VirginButton checkCoveragedButton, @NonNull ScrollView scrollView,
      @NonNull TextView infoBubbleLabel) {
    this.rootView = rootView;
    // The button comes from the id checkCoveragedButton but is kept in the coverageButton field.
    this.coverageButton = checkCoveragedButton;
    this.scrollView = scrollView;
    this.infoBubbleLabel = infoBubbleLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbCoveragePrimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbCoveragePrimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root; attaching, which needs a non-null parent,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_mb_coverage_priming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbCoveragePrimingBinding bind(@NonNull View rootView) {
    // Looks up each required view among the root's children; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.checkCoveragedButton;
      VirginButton coverageButton = ViewBindings.findChildViewById(rootView, id);
      if (coverageButton == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type throws ClassCastException before
      // infoBubbleLabel is searched for.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.infoBubbleLabel;
      TextView infoBubbleLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoBubbleLabel == null) {
        break missingId;
      }

      return new FragmentMbCoveragePrimingBinding((ScrollView) rootView, coverageButton, scrollView,
          infoBubbleLabel);
    }
    // id holds checkCoveragedButton or infoBubbleLabel, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
