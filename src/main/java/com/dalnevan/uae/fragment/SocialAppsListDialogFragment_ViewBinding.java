/*
 * Binds the social apps dialog. The required ListView with id list goes into the fragment's
 * istView field, and the close button's debounced click calls onCloseClicked. unbind clears both
 * and throws on a second call.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SocialAppsListDialogFragment_ViewBinding implements Unbinder {
  private SocialAppsListDialogFragment target;

  private View closeView;

  @UiThread
  public SocialAppsListDialogFragment_ViewBinding(final SocialAppsListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view with id list is missing or is not a ListView.
    target.istView = Utils.findRequiredViewAsType(source, R.id.list, "field 'istView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

    // Removing the listener drops its reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
