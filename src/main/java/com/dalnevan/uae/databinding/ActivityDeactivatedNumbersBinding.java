/*
 * Gives typed access to the views of the activity_deactivated_numbers layout, whose root is a
 * NestedScrollView holding a RecyclerView, a button, labels, an image and a toolbar. Callers
 * inflate through one of the two inflate methods or call bind on an existing tree. Either way,
 * bind resolves all seven ids in a fixed order and returns a binding only when every one is found.
 * Otherwise it throws with the name of the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityDeactivatedNumbersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final RecyclerView deactivatedNumberList;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button reactivateButton;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Each argument has already been checked non-null by bind, and the fields stay fixed once set
   * here.
   */
  private ActivityDeactivatedNumbersBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bodyLabel, @NonNull RecyclerView deactivatedNumberList,
      @NonNull ImageView img, @NonNull Button reactivateButton, @NonNull TextView textView29,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.deactivatedNumberList = deactivatedNumberList;
    this.img = img;
    this.reactivateButton = reactivateButton;
    this.textView29 = textView29;
    this.titleLabel = titleLabel;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeactivatedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeactivatedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The addView call below does that only on request, and it
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_deactivated_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeactivatedNumbersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every path through this block either returns a binding or breaks out, leaving id set to the
    // lookup that returned null.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.deactivatedNumberList;
      RecyclerView deactivatedNumberList = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedNumberList == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.reactivateButton;
      Button reactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (reactivateButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Casting to NestedScrollView means bind accepts only a tree whose root is that type; any
      // other root throws ClassCastException.
      return new ActivityDeactivatedNumbersBinding((NestedScrollView) rootView, bodyLabel,
          deactivatedNumberList, img, reactivateButton, textView29, titleLabel, toolbarActionbar);
    }
    // For example, a tree lacking only the toolbar passes six checks, then id holds
    // toolbar_actionbar and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
