/*
 * Builds a typed handle over the view_number_spinner layout: a LinearLayout root that holds six
 * NumberSpinnerComponentView children, spinner1 through spinner6. inflate creates the tree and
 * passes it to bind. bind looks the spinners up in number order and builds the binding only if all
 * six exist, otherwise throwing for the first one missing. The fields are set once in the
 * constructor and never reassigned.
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
import com.dalnevan.uae.view.NumberSpinnerComponentView;

public final class ViewNumberSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each spinner field is a separate child with its own id. bind requires all of them, so none is
   * ever null in a constructed binding.
   */
  @NonNull
  public final NumberSpinnerComponentView spinner1;

  @NonNull
  public final NumberSpinnerComponentView spinner2;

  @NonNull
  public final NumberSpinnerComponentView spinner3;

  @NonNull
  public final NumberSpinnerComponentView spinner4;

  @NonNull
  public final NumberSpinnerComponentView spinner5;

  @NonNull
  public final NumberSpinnerComponentView spinner6;

  private ViewNumberSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberSpinnerComponentView spinner1, @NonNull NumberSpinnerComponentView spinner2,
      @NonNull NumberSpinnerComponentView spinner3, @NonNull NumberSpinnerComponentView spinner4,
      @NonNull NumberSpinnerComponentView spinner5, @NonNull NumberSpinnerComponentView spinner6) {
    this.rootView = rootView;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.spinner6 = spinner6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is null, attachToParent must be false, because the attach branch calls addView on
   * parent.
   */
  @NonNull
  public static ViewNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_number_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the spinner that was not found. If spinner4 is
    // missing, spinners 1 to 3 are found, the message names spinner4, and spinners 5 and 6 are not
    // looked up.
    missingId: {
      id = R.ViewIds.spinner1;
      NumberSpinnerComponentView spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.ViewIds.spinner2;
      NumberSpinnerComponentView spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.ViewIds.spinner3;
      NumberSpinnerComponentView spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.ViewIds.spinner4;
      NumberSpinnerComponentView spinner4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.ViewIds.spinner5;
      NumberSpinnerComponentView spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.ViewIds.spinner6;
      NumberSpinnerComponentView spinner6 = ViewBindings.findChildViewById(rootView, id);
      if (spinner6 == null) {
        break missingId;
      }

      // Built only after six non-null lookups. The cast requires the layout's root to be a
      // LinearLayout.
      return new ViewNumberSpinnerBinding((LinearLayout) rootView, spinner1, spinner2, spinner3,
          spinner4, spinner5, spinner6);
    }
    // The id is turned into its resource name so the NullPointerException says which spinner is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
