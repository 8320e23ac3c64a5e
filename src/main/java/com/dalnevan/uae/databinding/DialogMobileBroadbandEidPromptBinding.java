/*
 * Gives typed access to the two VirginButton children and the FrameLayout root of the
 * dialog_mobile_broadband_eid_prompt layout. Inflation always goes through bind, which fetches
 * negativeButton first and positiveButton second. It throws NullPointerException naming the first
 * id it cannot find, and otherwise builds the binding with the root stored twice, as rootLayout
 * and rootContainer.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class DialogMobileBroadbandEidPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final VirginButton negativeButton;

  @NonNull
  public final VirginButton positiveButton;

  /**
   * Holds the same object that getRoot returns, because it is the cast root view and not a child
   * found by id.
   */
  @NonNull
  public final FrameLayout rootContainer;

  private DialogMobileBroadbandEidPromptBinding(@NonNull FrameLayout rootLayout,
      @NonNull VirginButton negativeButton, @NonNull VirginButton positiveButton,
      @NonNull FrameLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMobileBroadbandEidPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileBroadbandEidPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attachment under this method's
    // control; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_mobile_broadband_eid_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileBroadbandEidPromptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A null lookup breaks out with id set to the view not found, so if both buttons are absent
    // only negativeButton is named.
    missingId: {
      id = R.id.negativeButton;
      VirginButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      VirginButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new DialogMobileBroadbandEidPromptBinding((FrameLayout) rootView, negativeButton,
          positiveButton, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
