/*
 * Binds the FAQ screen layout, whose root is a ConstraintLayout, to typed fields. Both inflate
 * overloads end in bind. bind looks up six required child views in a fixed order and throws a
 * NullPointerException naming the first one missing. When all are found, it builds the binding
 * with the root stored twice, once as the private root and once as a public field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityChatFaqsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnSeeAllArticles;

  /**
   * The same object that getRoot returns, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayoutCopy;

  @NonNull
  public final CardView containerStartNewConversation;

  @NonNull
  public final Button goToMessagesButton;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RecyclerView recyclerFaqs;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityChatFaqsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnSeeAllArticles, @NonNull ConstraintLayout rootLayoutCopy,
      @NonNull CardView containerStartNewConversation, @NonNull Button goToMessagesButton,
      @NonNull TextView labelTitle, @NonNull RecyclerView recyclerFaqs,
      @NonNull Toolbar toolbarActionbar) {
    this.rootLayout = rootLayout;
    this.btnSeeAllArticles = btnSeeAllArticles;
    this.rootLayoutCopy = rootLayoutCopy;
    this.containerStartNewConversation = containerStartNewConversation;
    this.goToMessagesButton = goToMessagesButton;
    this.labelTitle = labelTitle;
    this.recyclerFaqs = recyclerFaqs;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChatFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the addView below attaches
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chat_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFaqsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if btn_see_all_articles and container_start_new_conversation are found but
    // goToMessagesButton is not, id was last set to R.ViewIds.goToMessagesButton. The break then
    // skips the remaining lookups and the constructor, and the exception names that ID.
    missingId: {
      id = R.ViewIds.btn_see_all_articles;
      Button btnSeeAllArticles = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllArticles == null) {
        break missingId;
      }

      // The cast runs after the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here only if btn_see_all_articles was found; otherwise the missing-view
      // exception comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.container_start_new_conversation;
      CardView containerStartNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (containerStartNewConversation == null) {
        break missingId;
      }

      id = R.ViewIds.goToMessagesButton;
      Button goToMessagesButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMessagesButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_faqs;
      RecyclerView recyclerFaqs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFaqs == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // rootLayout fills both the private root and rootLayoutCopy, so the two refer to one view.
      return new ActivityChatFaqsBinding(rootLayout, btnSeeAllArticles, rootLayout,
          containerStartNewConversation, goToMessagesButton, labelTitle, recyclerFaqs,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
