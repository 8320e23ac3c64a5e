/*
 * Wraps the view_virgin_edit_text layout: a RelativeLayout root containing a MaskedEditText, a
 * right-side ImageView and an error TextView. bind checks these three children in order and
 * throws, naming the first missing one. The root is also stored as text, so text and getRoot give
 * the same view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.MaskedEditText;

public final class ViewVirginEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskedEditText edit;

  @NonNull
  public final TextView labelError;

  @NonNull
  public final ImageView rightDrawable;

  @NonNull
  public final RelativeLayout text;

  private ViewVirginEditTextBinding(@NonNull RelativeLayout rootView, @NonNull MaskedEditText edit,
      @NonNull TextView labelError, @NonNull ImageView rightDrawable,
      @NonNull RelativeLayout text) {
    this.rootView = rootView;
    this.edit = edit;
    this.labelError = labelError;
    this.rightDrawable = rightDrawable;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirginEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirginEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root for bind; attaching is handled below.
    View root = inflater.inflate(R.layout.view_virgin_edit_text, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirginEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is searched.
      RelativeLayout text = (RelativeLayout) rootView;

      id = R.id.edit;
      // A view with id edit that is not a MaskedEditText throws ClassCastException here.
      MaskedEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Searched before label_error, although the constructor takes labelError first; only this
      // lookup order decides which id a failure reports.
      id = R.id.img_drawable_right;
      ImageView rightDrawable = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawable == null) {
        break missingId;
      }

      id = R.id.label_error;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      return new ViewVirginEditTextBinding((RelativeLayout) rootView, edit, labelError,
          rightDrawable, text);
    }
    // Gives the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
