/*
 * Gives typed access to the save button and password field of the set-password layout, whose root
 * is a ScrollView. inflate creates the layout and passes its root to bind, which finds btn_save
 * and then edit_password. It returns a binding only when both exist and otherwise throws with the
 * missing id's name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginPasswordEditText;

public final class FragmentNumberBookingSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VirginButton btnSave;

  @NonNull
  public final VirginPasswordEditText editPassword;

  private FragmentNumberBookingSetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull VirginButton btnSave, @NonNull VirginPasswordEditText editPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editPassword = editPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attachment is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_number_booking_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingSetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_save is missing, edit_password is never searched and the error names btn_save.
    missingId: {
      id = R.id.btn_save;
      VirginButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_password;
      VirginPasswordEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new FragmentNumberBookingSetPasswordBinding((ScrollView) rootView, btnSave,
          editPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
