/*
 * Binds the view_card_cvv layout: a LinearLayout root holding one MaskedEditText, which bind looks
 * up by id and exposes as editCardCvv. inflate builds the tree and delegates to bind.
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
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.MaskedEditText;

/**
 * @noinspection NullableProblems
 */
public final class ViewCardCvvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedEditText editCardCvv;

  private ViewCardCvvBinding(@NonNull LinearLayout rootView, @NonNull MaskedEditText editCardCvv) {
    this.rootView = rootView;
    this.editCardCvv = editCardCvv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCvvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // There is only one lookup, so reaching the error path always means edit_card_cvv was not
    // found under the root.
    missingId: {
      id = ViewIds.edit_card_cvv;
      MaskedEditText editCardCvv = ViewBindings.findChildViewById(rootView, ViewIds.edit_card_cvv);
      if (editCardCvv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, rather than the
      // missing-view exception.
      return new ViewCardCvvBinding((LinearLayout) rootView, editCardCvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
