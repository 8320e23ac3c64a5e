/*
 * Binds the phone storage option layout: a CardView root with one radio button. inflate builds the
 * tree and hands the root to bind. bind finds the button by ID and returns it with the root, so
 * callers can read or set its checked state through storageRadioButton.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewPhoneStorageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatRadioButton storageRadioButton;

  private ViewPhoneStorageBinding(@NonNull CardView rootView,
      @NonNull AppCompatRadioButton storageRadioButton) {
    this.rootView = rootView;
    this.storageRadioButton = storageRadioButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies its layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_phone_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneStorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The radio button is looked up by the ID storage_lbl. It is the only required child, so any
      // failure message names that ID.
      id = R.id.storage_lbl;
      AppCompatRadioButton storageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (storageRadioButton == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException after the button was
      // found.
      return new ViewPhoneStorageBinding((CardView) rootView, storageRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
