/*
 * Binds the dealer code dialog layout: a FrameLayout root, also exposed as container, with btnSave
 * and editDealerCode found inside it. inflate creates the layout, adds it to a parent only when
 * asked, and calls bind. bind looks both children up by id and throws, naming the first one
 * missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewDealerCodeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText editDealerCode;

  private ViewDealerCodeDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull FrameLayout container, @NonNull EditText editDealerCode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.container = container;
    this.editDealerCode = editDealerCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealerCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealerCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so this returns the dialog root itself rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_dealer_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealerCodeDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks straight to the throw with id still naming it, e.g. edit_dealer_code
    // when the button exists but the edit text does not.
    missingId: {
      id = R.ViewIds.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast comes after the btn_save lookup, so a root that is not a FrameLayout throws
      // ClassCastException only once the button is found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.ViewIds.edit_dealer_code;
      EditText editDealerCode = ViewBindings.findChildViewById(rootView, id);
      if (editDealerCode == null) {
        break missingId;
      }

      return new ViewDealerCodeDialogBinding((FrameLayout) rootView, btnSave, container,
          editDealerCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
