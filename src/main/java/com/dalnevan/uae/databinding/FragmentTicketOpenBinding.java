/*
 * Gives typed, non-null access to the views of the open-ticket screen: a FAQ list, a message list,
 * a refresh layout and a progress bar. inflate creates the tree and passes its root to bind, which
 * resolves eleven child ids in turn and stops at the first one with no view. The placeholder child
 * is not kept as a raw view. bind wraps it in its own nested binding, so its inner views are
 * reached through that object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * The layout root is a FrameLayout, and the binding also exposes an inner RelativeLayout whose id
 * is rootView, hence the two similarly named fields.
 */
public final class FragmentTicketOpenBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. The trailing underscore keeps it apart from
   * the public rootView field, which is a different view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final Button btnSeeAllArticles;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final NestedScrollView containerFaqs;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final CardView leaveNewMessageButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerFaqs;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A descendant found by the id rootView, not the root passed to bind. Code that needs the
   * top-level view must call getRoot instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the placeholder child, built in bind from the view found under
   * view_no_conversation_placeholder.
   */
  @NonNull
  public final ViewNoConversationPlaceholderBinding viewNoConversationPlaceholder;

  private FragmentTicketOpenBinding(@NonNull FrameLayout rootView_, @NonNull Button btnSeeAllArticles,
      @NonNull TextView buttonText, @NonNull NestedScrollView containerFaqs,
      @NonNull TextView labelTitle, @NonNull CardView leaveNewMessageButton,
      @NonNull ListView listView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView recyclerFaqs, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rootView,
      @NonNull ViewNoConversationPlaceholderBinding viewNoConversationPlaceholder) {
    this.rootView_ = rootView_;
    this.btnSeeAllArticles = btnSeeAllArticles;
    this.buttonText = buttonText;
    this.containerFaqs = containerFaqs;
    this.labelTitle = labelTitle;
    this.leaveNewMessageButton = leaveNewMessageButton;
    this.listView = listView;
    this.progressBar = progressBar;
    this.recyclerFaqs = recyclerFaqs;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.viewNoConversationPlaceholder = viewNoConversationPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTicketOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the FrameLayout root is what bind receives and casts.
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_ticket_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_see_all_articles;
      Button btnSeeAllArticles = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllArticles == null) {
        break missingId;
      }

      id = R.ViewIds.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.ViewIds.container_faqs;
      NestedScrollView containerFaqs = ViewBindings.findChildViewById(rootView, id);
      if (containerFaqs == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.leaveNewMessageButton;
      CardView leaveNewMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveNewMessageButton == null) {
        break missingId;
      }

      id = R.ViewIds.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_faqs;
      RecyclerView recyclerFaqs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFaqs == null) {
        break missingId;
      }

      id = R.ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The local is named rootLayout because the parameter already uses the name rootView.
      id = R.ViewIds.rootView;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.ViewIds.view_no_conversation_placeholder;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind that follows.
      View viewNoConversationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewNoConversationPlaceholder == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, because this
      // method has no catch.
      ViewNoConversationPlaceholderBinding binding_viewNoConversationPlaceholder = ViewNoConversationPlaceholderBinding.bind(viewNoConversationPlaceholder);

      // Runs only once all eleven lookups and the nested bind have succeeded. The cast expects the
      // root passed to bind to be a FrameLayout.
      return new FragmentTicketOpenBinding((FrameLayout) rootView, btnSeeAllArticles, buttonText,
          containerFaqs, labelTitle, leaveNewMessageButton, listView, progressBar, recyclerFaqs,
          refreshLayout, rootLayout, binding_viewNoConversationPlaceholder);
    }
    // Reached only through a break, so id names the lookup that came back null, for example
    // view_no_conversation_placeholder when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
