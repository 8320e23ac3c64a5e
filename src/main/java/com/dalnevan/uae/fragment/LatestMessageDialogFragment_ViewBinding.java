/*
 * Connects LatestMessageDialogFragment's four views and two buttons to a view tree and releases
 * them in unbind. Every lookup is required, so a layout missing any of these ids fails while
 * binding. That is why unbind can clear the stored button listeners without null checks.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LatestMessageDialogFragment_ViewBinding implements Unbinder {
  private LatestMessageDialogFragment target;

  private View closeView;

  private View moreDetailsView;

  /**
   * Fills the fragment's fields and attaches debounced click handlers for close and more details;
   * it must run on the UI thread.
   */
  @UiThread
  public LatestMessageDialogFragment_ViewBinding(final LatestMessageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.messageImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_message, "field 'messageImage'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_title, "field 'titleLabel'", TextView.class);
    target.descLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_desc, "field 'descLabel'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.ViewIds.root_view, "field 'rootView'");
    view = Utils.findRequiredView(source, R.ViewIds.btn_close, "method 'onCloseButtonClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_more_details, "method 'onMoreDetailsClick'");
    moreDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreDetailsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestMessageDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageImage = null;
    target.titleLabel = null;
    target.descLabel = null;
    target.rootView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    moreDetailsView.setOnClickListener(null);
    moreDetailsView = null;
  }
}
