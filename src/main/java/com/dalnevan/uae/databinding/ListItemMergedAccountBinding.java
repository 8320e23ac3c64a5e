/*
 * Wraps the merged account list item, whose LinearLayoutCompat root holds email and number labels
 * and a separator text view. inflate creates the item detached, adds it to the parent only when
 * asked, and passes it to bind. bind finds each child by id and throws with the resource name of
 * the first one that is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemMergedAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView separator;

  /**
   * container and rootView receive the same view, so either field reaches the root.
   */
  private ListItemMergedAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView emailLabel, @NonNull TextView numberLabel,
      @NonNull LinearLayoutCompat container, @NonNull TextView separator) {
    this.rootView = rootView;
    this.container = container;
    this.emailLabel = emailLabel;
    this.numberLabel = numberLabel;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMergedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMergedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root that bind expects; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_merged_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMergedAccountBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // The id is set before each lookup, so breaking out of the block leaves the first missing
      // view's id for the exception.
      id = R.ViewIds.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so it needs no lookup or
      // missing-view check; a root of any other type throws ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.ViewIds.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ListItemMergedAccountBinding((LinearLayoutCompat) rootView, emailLabel, numberLabel,
          container, separator);
    }
    // getResourceName turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
