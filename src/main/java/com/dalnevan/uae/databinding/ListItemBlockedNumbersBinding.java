/*
 * Binds the list_item_blocked_numbers card row, which has an action button, two text labels and a
 * progress bar. Creation runs from inflate to bind, and bind returns an instance only when all
 * four children exist under the root, so callers can use every field without null checks. The root
 * card stays private and is reached through getRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemBlockedNumbersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView activeView;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final ProgressBar progressBar;

  private ListItemBlockedNumbersBinding(@NonNull CardView rootView, @NonNull Button actionButton,
      @NonNull TextView activeView, @NonNull TextView numberLabel,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activeView = activeView;
    this.numberLabel = numberLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_blocked_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants by ID and returns null when nothing matches; the
   * code turns that null into a break out of the labelled block.
   */
  @NonNull
  public static ListItemBlockedNumbersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Checked in the order actionButton, activeView, numberLabel, progressBar; if the layout
    // lacked only progressBar, three lookups succeed and the message names progressBar.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.activeView;
      TextView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs a CardView root; a root of any other type throws ClassCastException even
      // when all four children were found.
      return new ListItemBlockedNumbersBinding((CardView) rootView, actionButton, activeView,
          numberLabel, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
