/*
 * Inflates the installments-info dialog layout and keeps typed references to its RelativeLayout
 * root and five required children. Both inflate overloads end in bind, and bind can also be called
 * on a view tree the caller already has. bind finds every child before it builds the object, so a
 * built binding never holds a null field; otherwise it throws.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogInstallmentsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final VirginButton closeButton;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView point2Label;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Private, so bind is the only way to get an instance, and it passes in only views it has
   * already found.
   */
  private FragmentDialogInstallmentsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull VirginButton closeButton,
      @NonNull TextView footerLabel, @NonNull TextView point2Label,
      @NonNull TextView subtitleLabel) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.closeButton = closeButton;
    this.footerLabel = footerLabel;
    this.point2Label = point2Label;
    this.subtitleLabel = subtitleLabel;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInstallmentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root element's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInstallmentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dialog_installments_info, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInstallmentsInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.closeButton;
      VirginButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.point2Label;
      TextView point2Label = ViewBindings.findChildViewById(rootView, id);
      if (point2Label == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; it runs only after all
      // five lookups succeed.
      return new FragmentDialogInstallmentsInfoBinding((RelativeLayout) rootView, centerGuideline,
          closeButton, footerLabel, point2Label, subtitleLabel);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
