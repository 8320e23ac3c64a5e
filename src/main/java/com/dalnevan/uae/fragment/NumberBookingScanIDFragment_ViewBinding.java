/*
 * Wires three buttons in the ID-scan fragment's layout to the fragment's click handlers and
 * detaches them again. The constructor finds each button by id in the source view, keeps a
 * reference to it, and installs a debouncing listener that forwards the click to one handler
 * method on the target. unbind clears the target first and then removes each listener and drops
 * each reference, so the binding can be unbound only once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class NumberBookingScanIDFragment_ViewBinding implements Unbinder {
  private NumberBookingScanIDFragment target;

  private View jaldeRioButton;

  private View passportButton;

  private View gccIdButton;

  @UiThread
  public NumberBookingScanIDFragment_ViewBinding(final NumberBookingScanIDFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is missing from the layout, and the
    // quoted description goes into that error message.
    view = Utils.findRequiredView(source, R.id.btn_eid, "method 'onJaldeRioClick'");
    jaldeRioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJaldeRioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_passport, "method 'onPassportClick'");
    passportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gcc_id, "method 'onGCCIDClick'");
    gccIdButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGCCIDClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call fails here before it can touch the
    // button fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops them from holding the fragment after the bindings are cleared.
    jaldeRioButton.setOnClickListener(null);
    jaldeRioButton = null;
    passportButton.setOnClickListener(null);
    passportButton = null;
    gccIdButton.setOnClickListener(null);
    gccIdButton = null;
  }
}
