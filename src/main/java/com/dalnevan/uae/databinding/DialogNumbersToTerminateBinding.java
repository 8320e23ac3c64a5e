/*
 * Binds the dialog_numbers_to_terminate layout to typed fields: a LinearLayout root holding two
 * plain Buttons and an inner LinearLayout named numbersContainer. inflate builds the tree and
 * calls bind. bind checks cancelButton, continueButton and numbersContainer in that order and
 * throws NullPointerException naming the first id with no matching child. The root is kept only as
 * the private field behind getRoot, with no second public field for it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogNumbersToTerminateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  /**
   * This is a child found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout numbersContainer;

  private DialogNumbersToTerminateBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button cancelButton, @NonNull Button continueButton,
      @NonNull LinearLayout numbersContainer) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.numbersContainer = numbersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNumbersToTerminateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumbersToTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens at addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_numbers_to_terminate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumbersToTerminateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The checks stop at the first miss; if continueButton and numbersContainer are both absent,
    // the message names continueButton.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.numbersContainer;
      LinearLayout numbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (numbersContainer == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all three lookups succeed.
      return new DialogNumbersToTerminateBinding((LinearLayout) rootView, cancelButton,
          continueButton, numbersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
