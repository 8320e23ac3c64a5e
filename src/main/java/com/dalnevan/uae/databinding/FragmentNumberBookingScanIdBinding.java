/*
 * Binds the three IconBoxView buttons of the scan-id layout to final fields. inflate builds the
 * layout and passes its root to bind, which looks up btn_eid, btn_gcc_id and btn_passport in that
 * order. It either returns a complete binding or throws, naming the first id it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.IconBoxView;

public final class FragmentNumberBookingScanIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconBoxView btnEid;

  @NonNull
  public final IconBoxView btnGccId;

  @NonNull
  public final IconBoxView btnPassport;

  private FragmentNumberBookingScanIdBinding(@NonNull RelativeLayout rootView,
      @NonNull IconBoxView btnEid, @NonNull IconBoxView btnGccId, @NonNull IconBoxView btnPassport) {
    this.rootView = rootView;
    this.btnEid = btnEid;
    this.btnGccId = btnGccId;
    this.btnPassport = btnPassport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingScanIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingScanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same inflate pattern as the other bindings: parent supplies layout
    // parameters only, attachment happens through addView, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_number_booking_scan_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingScanIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so the break leaves the failed id in place. For example, if
    // btn_eid and btn_gcc_id are found but btn_passport is not, the message names btn_passport.
    missingId: {
      id = R.id.btn_eid;
      IconBoxView btnEid = ViewBindings.findChildViewById(rootView, id);
      if (btnEid == null) {
        break missingId;
      }

      id = R.id.btn_gcc_id;
      IconBoxView btnGccId = ViewBindings.findChildViewById(rootView, id);
      if (btnGccId == null) {
        break missingId;
      }

      id = R.id.btn_passport;
      IconBoxView btnPassport = ViewBindings.findChildViewById(rootView, id);
      if (btnPassport == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentNumberBookingScanIdBinding((RelativeLayout) rootView, btnEid, btnGccId,
          btnPassport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
