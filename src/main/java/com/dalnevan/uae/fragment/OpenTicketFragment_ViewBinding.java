/*
 * Connects an OpenTicketFragment to the views of its inflated layout. The constructor looks up
 * each required view under the source view, stores it in the fragment's fields, and wires the
 * see-all-articles button to the fragment's click handler. unbind reverses this by clearing those
 * fields and the button's listener, and it may run only once per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class OpenTicketFragment_ViewBinding implements Unbinder {
  private OpenTicketFragment target;

  /**
   * Kept only so unbind can detach the click listener set here, since the fragment has no field
   * for this button.
   */
  private View seeAllArticlesButton;

  @UiThread
  public OpenTicketFragment_ViewBinding(final OpenTicketFragment target, View source) {
    this.target = target;

    target.ticketListView = Utils.findRequiredViewAsType(source, R.ViewId.list_view, "field 'ticketListView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.ViewId.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.ViewId.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noConversationPlaceholder = Utils.findRequiredView(source, R.ViewId.view_no_conversation_placeholder, "field 'noConversationPlaceholder'");
    target.faqsContainer = Utils.findRequiredView(source, R.ViewId.container_faqs, "field 'faqsContainer'");
    target.faqsRecycler = Utils.findRequiredViewAsType(source, R.ViewId.recycler_faqs, "field 'faqsRecycler'", RecyclerView.class);
    target.rootView = Utils.findRequiredView(source, R.ViewId.rootView, "field 'rootView'");
    View view;
    view = Utils.findRequiredView(source, R.ViewId.btn_see_all_articles, "method 'onSeeAllArticlesClick'");
    seeAllArticlesButton = view;
    // DebouncingOnClickListener forwards a click to doClick, so taps that arrive before its
    // debounce resets are dropped rather than each calling onSeeAllArticlesClick.
    seeAllArticlesButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeAllArticlesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTicketFragment target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ticketListView = null;
    target.progressBar = null;
    target.refreshLayout = null;
    target.noConversationPlaceholder = null;
    target.faqsContainer = null;
    target.faqsRecycler = null;
    target.rootView = null;

    seeAllArticlesButton.setOnClickListener(null);
    seeAllArticlesButton = null;
  }
}
