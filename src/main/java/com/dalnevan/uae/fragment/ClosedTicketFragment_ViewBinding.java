/*
 * Binds the closed-ticket fragment's list, progress bar, swipe-refresh layout, empty-list
 * placeholder and root view from an inflated layout into the fragment's fields, and clears them
 * again on unbind. No listeners are attached, so unbinding only has to null the five fields.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class ClosedTicketFragment_ViewBinding implements Unbinder {
  private ClosedTicketFragment target;

  @UiThread
  public ClosedTicketFragment_ViewBinding(ClosedTicketFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that error, so a layout change fails here rather than later.
    target.closeTicketListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'closeTicketListView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noConversationPlaceholder = Utils.findRequiredView(source, R.id.view_no_conversation_placeholder, "field 'noConversationPlaceholder'");
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosedTicketFragment target = this.target;
    // A second unbind finds target already null and throws, so the owner must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTicketListView = null;
    target.progressBar = null;
    target.refreshLayout = null;
    target.noConversationPlaceholder = null;
    target.rootView = null;
  }
}
