package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import d0.b_2;
import d0.d_2;

/**
 * Binds the social apps dialog's list view and close button.
 */
public class SocialAppsListDialogFragment_ViewBinding implements Unbinder {
  private SocialAppsListDialogFragment target;

  private View closeView;

  @UiThread
  public SocialAppsListDialogFragment_ViewBinding(final SocialAppsListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.istView = d_2.f(source, R.id.list, "field 'istView'", ListView.class);
    // Only the close button gets a listener; the list view is only assigned.
    view = d_2.e(source, R.id.btn_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialAppsListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.istView = null;

    // Removed through the stored view; target's fields were cleared just above.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
