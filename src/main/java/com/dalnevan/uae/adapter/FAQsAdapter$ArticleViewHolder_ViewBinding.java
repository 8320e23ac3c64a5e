/*
 * Connects FAQsAdapter.ArticleViewHolder's article name label to the label_article_name view and
 * clears it on unbind. The constructor fails if that view is missing or is not a TextView. unbind
 * throws on a second call because target is then null.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

/**
 * Unbinder implementer for {@link FAQsAdapter.ArticleViewHolder}
 */
public class FAQsAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
    private FAQsAdapter.ArticleViewHolder target;

    @UiThread
    public FAQsAdapter$ArticleViewHolder_ViewBinding(FAQsAdapter.ArticleViewHolder target,
                                                     View source) {
        this.target = target;
        target.articleNameLabel = Utils.findRequiredViewAsType(source, R.id.label_article_name,
                "field 'articleNameLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        FAQsAdapter.ArticleViewHolder target = this.target;
        // Nulling target first makes any further unbind fail at the check above.
        this.target = null;

        target.articleNameLabel = null;
    }
}
