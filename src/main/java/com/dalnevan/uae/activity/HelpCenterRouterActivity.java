/*
 * Turns a slug passed in EXTRA_SLUG into the matching help-center screen and then finishes itself.
 * The slug FAQ, in any case, goes straight to the landing list. Any other slug is looked up
 * through the API while a loading dialog shows. responseCallback then opens either the details of
 * the only returned article or a topic list preloaded with the whole response. A missing or empty
 * slug just closes the activity.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.HelpCenterArticle;
import com.dalnevan.uae.model.HelpCenterResponse;
import com.dalnevan.uae.util.DialogFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HelpCenterRouterActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_center_router;
    }

    protected String slug;

    private void openHelpCenterList() {
        Intent intent = new Intent(this, HelpCenterListActivity.class);
        // CLEAR_TOP brings an existing list screen in the task forward and removes the screens
        // above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    VirginCallback<HelpCenterResponse> responseCallback = new VirginCallback<HelpCenterResponse>() {
        @Override
        public void onError(Call<HelpCenterResponse> call, ResponseBody errorBody, VirginError virginError) {
            // On a failed lookup the error dialog is requested and the router closes without
            // opening any screen.
            DialogFactory.errorDialogFor(HelpCenterRouterActivity.this, virginError);
            finish();
        }

        @Override
        public void onSuccess(Call<HelpCenterResponse> call, HelpCenterResponse response, retrofit2.Response rawResponse) {
            // Exactly one article opens that article directly. Zero articles, several articles or
            // a null list all open the topic list instead.
            if (response.getArticles() != null && response.getArticles().size() == 1) {
                HelpCenterArticle article = response.getArticles().get(0);
                openArticleDetails(article);
            } else {
                openTopicList(response);
            }
            // Turning off the transition animation lets this screen finish without a visible step
            // before the screen just started.
            overridePendingTransition(0, 0);
            finish();
        }
    };

    protected void loadBySlug(String slug) {

        if (slug.equalsIgnoreCase("FAQ")) {
            openHelpCenterList();
        } else {
            responseCallback.showDialogWithTitle(this, R.string._loading,
                    R.string._please_wait);

            ApiClient2.createServiceR(this).getTopicBySlug(slug).enqueue(responseCallback);
        }
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        // Both a missing extra and an empty string end here, so loadBySlug never receives either.
        if (!getIntent().hasExtra("EXTRA_SLUG") || getIntent().getStringExtra("EXTRA_SLUG").isEmpty()) {
            finish();
            return;
        }

        slug = getIntent().getStringExtra("EXTRA_SLUG");

        loadBySlug(slug);
    }

    protected void openArticleDetails(HelpCenterArticle article) {
        Intent intent = new Intent(this, HelpCenterDetailsActivity.class);

        intent.putExtra("EXTRA_ARTICLE", article);
        // The entry path starts with just the article's name because no list screen precedes it.
        intent.putExtra("EXTRA_ENTRY_PATH", article.getName());

        startActivity(intent);
    }

    protected void openTopicList(HelpCenterResponse response) {
        Intent intent = new Intent(this, HelpCenterListActivity.class);
        // HelpCenterListActivity reads this as EXTRA_DATA and then skips its own fetch, using the
        // response's parent topic as its topic.
        intent.putExtra("EXTRA_DATA", response);

        startActivity(intent);
    }

}
