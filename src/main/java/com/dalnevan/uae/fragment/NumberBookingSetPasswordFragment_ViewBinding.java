/*
 * Binds the set-password fragment's password field and Save button, wiring the button's click to
 * saveNewPassword through a debouncing listener. unbind nulls its own target first, so a second
 * call throws. It then clears both fragment fields and removes the button's listener.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPasswordEditText;

public class NumberBookingSetPasswordFragment_ViewBinding implements Unbinder {
  private NumberBookingSetPasswordFragment target;

  private View saveButtonView;

  @UiThread
  public NumberBookingSetPasswordFragment_ViewBinding(final NumberBookingSetPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'txtPassword'", VirginPasswordEditText.class);
    // One view serves both as the saveButton field, cast to Button, and as the click target.
    // saveButtonView keeps the view so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveButton' and method 'saveNewPassword'");
    target.saveButton = Utils.castView(view, R.id.btn_save, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNewPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first while the fragment's fields are still
    // cleared below.
    NumberBookingSetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPassword = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
