/*
 * Binds the ticket-close layout, a RelativeLayout that holds a see-all-articles button, an FAQ
 * scroll container with its RecyclerView, a title label, a ListView, a loading progress bar, a
 * swipe refresh layout and an included placeholder layout. bind looks up each child by ID and
 * throws on the first missing one. The included placeholder is not kept as a View but wrapped in a
 * ViewNoConversationPlaceholderBinding produced by that class's bind. rootView and rootLayout end
 * up pointing at the same RelativeLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentTicketCloseBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView faqsContainer;
    @NonNull
    public final RecyclerView faqsRecyclerView;
    @NonNull
    public final ListView listView;
    /**
     * A nested binding object rather than a View, built from the included layout by
     * ViewNoConversationPlaceholderBinding.bind.
     */
    @NonNull
    public final ViewNoConversationPlaceholderBinding noConversationPlaceholder;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Public alias of the root: the same object as rootView, assigned from the single cast in
     * bind.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Button seeAllArticlesButton;
    @NonNull
    public final TextView titleLabel;

    /**
     * relativeLayout and relativeLayout2 receive the same view from bind, so rootView and
     * rootLayout are always identical.
     */
    private FragmentTicketCloseBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView, @NonNull ListView listView, @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ViewNoConversationPlaceholderBinding viewNoConversationPlaceholderBinding) {
        this.rootView = relativeLayout;
        this.seeAllArticlesButton = button;
        this.faqsContainer = nestedScrollView;
        this.titleLabel = textView;
        this.listView = listView;
        this.progressBar = contentLoadingProgressBar;
        this.faqsRecyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.rootLayout = relativeLayout2;
        this.noConversationPlaceholder = viewNoConversationPlaceholderBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTicketCloseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches; with z true, the view is added to viewGroup afterwards, which
     * then must be non-null.
     */
    @NonNull
    public static FragmentTicketCloseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ticket_close, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentTicketCloseBinding bind(@NonNull View view) {
        // i follows each lookup. For example, with the button, the FAQ container and the title
        // found but list_view missing, the exception names list_view.
        int i = R.id.btn_see_all_articles;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_see_all_articles);
        if (button != null) {
            i = R.id.container_faqs;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.container_faqs);
            if (nestedScrollView != null) {
                i = R.id.label_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label_title);
                if (textView != null) {
                    i = R.id.list_view;
                    ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.list_view);
                    if (listView != null) {
                        i = R.id.progress_bar;
                        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (contentLoadingProgressBar != null) {
                            i = R.id.recycler_faqs;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_faqs);
                            if (recyclerView != null) {
                                i = R.id.refresh_layout;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                                if (swipeRefreshLayout != null) {
                                    // The root is cast before the placeholder lookup and reused
                                    // for both rootView and rootLayout. A root that is not a
                                    // RelativeLayout throws a ClassCastException here, while i
                                    // still holds R.id.refresh_layout.
                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                    i = R.id.view_no_conversation_placeholder;
                                    // The placeholder is found as a plain View and wrapped only in
                                    // the constructor call below; if it is absent, the throw names
                                    // view_no_conversation_placeholder.
                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_no_conversation_placeholder);
                                    if (findChildViewById != null) {
                                        return new FragmentTicketCloseBinding(relativeLayout, button, nestedScrollView, textView, listView, contentLoadingProgressBar, recyclerView, swipeRefreshLayout, relativeLayout, ViewNoConversationPlaceholderBinding.bind(findChildViewById));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the resource name of i identifies which required view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
