/*
 * Shows help-center article names in a list with a single row type and passes the tapped row's
 * article to an optional OnArticleClickListener. The list given to the constructor is read
 * directly for the count, for binding and for clicks. It must not be null, because getItemCount
 * calls isEmpty on it.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.HelpCenterArticle;

import java.util.List;

public class FAQsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<HelpCenterArticle> articles;
    private OnArticleClickListener articleClickListener;

    public FAQsAdapter(List<HelpCenterArticle> articles) {
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows either way.
        return articles.isEmpty() ? 0 : articles.size();
    }

    public void setArticleClickListener(OnArticleClickListener articleClickListener) {
        this.articleClickListener = articleClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ArticleViewHolder instances.
        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        articleViewHolder.bind(articles.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_article, parent, false));
    }

    protected class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.label_article_name)
        protected TextView articleNameLabel;

        ArticleViewHolder(View articleView) {
            super(articleView);
            ButterKnife.bind(this, articleView);
            articleView.setOnClickListener(this);
        }

        public void bind(HelpCenterArticle article) {
            articleNameLabel.setText(article.getName());
        }

        @Override
        public void onClick(View view) {
            // The article is looked up by the holder's adapter position at the moment of the
            // click, not by any position saved when the row was bound.
            if (articleClickListener != null)
                articleClickListener.onArticleClick(articles.get(getAdapterPosition()));
        }
    }

    public interface OnArticleClickListener {
        void onArticleClick(HelpCenterArticle article);
    }
}
