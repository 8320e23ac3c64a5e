/*
 * Shows help-center topics and articles in a RecyclerView, either at the landing level with no
 * topic or inside one topic. onInitData reads the topic, the entry path and an optional preloaded
 * response from the intent. Without a preloaded response it fetches from the API, and
 * responseCallback later replaces the lists and rebuilds the adapter. The topic picks the layout:
 * a two-column grid at the landing level, a vertical list inside a topic, or the coverage fragment
 * for the report-coverage topic when the test flag is on. Tapping a topic opens another instance
 * one level deeper.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apptimize.Apptimize;
import com.apptimize.ApptimizeTest;
import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.HelpCenterRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.HelpCenterCoverageIssuesFragment;
import com.dalnevan.uae.model.HelpCenterArticle;
import com.dalnevan.uae.model.HelpCenterItem;
import com.dalnevan.uae.model.HelpCenterResponse;
import com.dalnevan.uae.model.HelpCenterTopic;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.view.HelpMenuDialog;

import invitation.ItemClickListener;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

import decoration.ItemSpacingDecoration;

public class HelpCenterListActivity extends BaseActivity {

    @BindView(R.id.list)
    protected RecyclerView list;

    @BindView(R.id.layout_header)
    protected View headerLayout;

    @BindView(R.id.img_topic)
    protected ImageView topicImage;
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.label_title)
    protected TextView topicTitleLabel;

    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.root)
    protected View rootView;

    @BindView(R.id.container_fragment)
    protected View fragmentContainer;

    /**
     * setupLayoutManager creates only one of these two, depending on whether topic is null.
     */
    protected GridLayoutManager gridLayoutManager;
    protected LinearLayoutManager linearLayoutManager;

    protected HelpCenterRecyclerAdapter adapter;

    protected HelpCenterTopic topic;
    /**
     * Backslash-separated trail of names leading to this screen. It is empty when no
     * EXTRA_ENTRY_PATH was passed, and buildEntryPath extends it for each child screen.
     */
    protected String entryPath;

    protected boolean hasTransition;

    /**
     * Both lists start empty so populateAdapter can run before any data arrives; a response
     * replaces them wholesale.
     */
    protected ArrayList<HelpCenterTopic> topics = new ArrayList<>();
    protected ArrayList<HelpCenterArticle> articles = new ArrayList<>();

    /**
     * Stays false, the field default, unless the test's baseline branch runs; variation1 sets it
     * false explicitly.
     */
    protected boolean coverageReportEnabled;

    private HelpCenterCoverageIssuesFragment coverageFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_center_list;
    }

    /**
     * Shared by both requests in fetchTopicData, whether one topic or all topics was requested.
     */
    VirginCallback<HelpCenterResponse> responseCallback = new VirginCallback<HelpCenterResponse>() {
        @Override
        public void onError(Call<HelpCenterResponse> call, ResponseBody errorBody, VirginError virginError) {
            // The request can finish after the user has left the screen, and returning early
            // avoids touching views or opening a dialog on a finishing activity.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
                DialogFactory.errorDialogFor(HelpCenterListActivity.this, virginError);
            }
        }

        @Override
        public void onSuccess(Call<HelpCenterResponse> call, HelpCenterResponse response, retrofit2.Response rawResponse) {

            if (isFinishing() || isDestroyed()) {
                return;
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);

                // populateAdapter builds a fresh adapter from these lists, so the old adapter is
                // replaced rather than updated.
                articles = response.getArticles();
                topics = response.getTopics();
                populateAdapter();
            }
        }
    };

    private ApptimizeTest apptimizeTest = new ApptimizeTest() {
        @Override
        public void baseline() {
            coverageReportEnabled = true;
        }

        public void variation1() {
            coverageReportEnabled = false;
        }
    };

    private void addCoverageFragment() {
        coverageFragment = new HelpCenterCoverageIssuesFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, coverageFragment)
                .commit();

    }

    /**
     * Feedback articles open the feedback form with the article's phone. Every other article opens
     * the details screen with the article and the entry path extended by the article's name.
     */
    protected ItemClickListener<HelpCenterArticle> articleClickListener = new ItemClickListener<HelpCenterArticle>() {
        @Override
        public void onItemClick(int pos, HelpCenterArticle item) {

            Intent intent;
            if (item.isFeedback()) {
                intent = new Intent(HelpCenterListActivity.this, HelpCenterFeedbackActivity.class);

                intent.putExtra("EXTRA_ARTICLE_PHONE", item.getPhone());

            } else {
                intent = new Intent(HelpCenterListActivity.this, HelpCenterDetailsActivity.class);

                intent.putExtra("EXTRA_ARTICLE", item);
                intent.putExtra("EXTRA_ENTRY_PATH", buildEntryPath(item.getName()));

            }
            startActivity(intent);
        }
    };

    protected HelpCenterRecyclerAdapter.OnTopicClickListener topicClickListener =
            new HelpCenterRecyclerAdapter.OnTopicClickListener() {
                @Override
                public void onTopicClick(HelpCenterTopic helpCenterTopic, TextView textView, ImageView imageView) {

                    // A topic whose slug is Feedback, ignoring case, goes to the feedback form.
                    // Other topics open a new list screen for that topic, with the entry path
                    // extended by the topic's name.
                    if (helpCenterTopic != null && !TextUtils.isEmpty(helpCenterTopic.getSlug()) && helpCenterTopic.getSlug()
                            .equalsIgnoreCase("Feedback")) {
                        Intent intent = new Intent(HelpCenterListActivity.this, HelpCenterFeedbackActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(HelpCenterListActivity.this, HelpCenterListActivity.class);
                        intent.putExtra("EXTRA_TOPIC", helpCenterTopic);
                        intent.putExtra("EXTRA_ENTRY_PATH", buildEntryPath(helpCenterTopic.getName()));

                        // Only when leaving the landing level, where topic is null, is the child
                        // told explicitly that there is no transition.
                        if (topic == null) {
                            intent.putExtra("EXTRA_HAS_TRANSITION", false);
                        }
                        startActivity(intent);
                    }
                }
            };

    /**
     * The header shows only inside a topic. The icon load is skipped when the URL is empty, so the
     * image view keeps whatever the layout gave it.
     */
    private void bindTopicHeader() {
        if (topic != null) {
            headerLayout.setVisibility(View.VISIBLE);

            topicTitleLabel.setText(topic.getName());
            if (!TextUtils.isEmpty(topic.getIconUrl())) {
                Picasso.get().load(topic.getIconUrl()).into(topicImage);
            }
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    protected String buildEntryPath(String itemName) {
        // With entryPath Billing and item Refunds the result is Billing\Refunds; with an empty
        // entryPath it is \Refunds.
        return String.format("%s\\%s", entryPath, itemName);
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        // Runs the coverage test before the slug check below reads coverageReportEnabled.
        Apptimize.runTest("S45 - [Feature] - Report bad coverage", apptimizeTest);
        topic = getIntent().getParcelableExtra("EXTRA_TOPIC");
        // A missing extra gives an empty path rather than null.
        entryPath = getIntent().hasExtra("EXTRA_ENTRY_PATH") ?
                getIntent().getExtras().getString("EXTRA_ENTRY_PATH", "") : "";

        hasTransition = getIntent().getBooleanExtra("EXTRA_HAS_TRANSITION", false);

        // A preloaded response, as sent by HelpCenterRouterActivity, supplies both lists and the
        // parent topic, so no request is made. Its parent topic replaces whatever EXTRA_TOPIC
        // held.
        HelpCenterResponse helpCenterResponse = getIntent().getParcelableExtra("EXTRA_DATA");
        if (helpCenterResponse != null) {
            articles = helpCenterResponse.getArticles();
            topics = helpCenterResponse.getTopics();
            topic = helpCenterResponse.getParentTopic();
        } else {
            // -1 marks the landing level; fetchTopicData requests all topics for any id of 0 or
            // less and one topic otherwise.
            fetchTopicData(topic == null ? -1 : topic.getId());
        }

        bindTopicHeader();

        // The fragment is used only for the report-coverage slug, matched ignoring case, and only
        // with the flag on. In that case the list gets neither a layout manager nor an adapter.
        if (topic != null && topic.getSlug() != null && topic.getSlug()
                .equalsIgnoreCase("report-coverage") && coverageReportEnabled) {
            addCoverageFragment();
        } else {
            setupLayoutManager();
            // Before a fetch completes, this shows the initial lists, which are empty unless
            // preloaded; responseCallback repopulates them later.
            populateAdapter();
        }
    }

    protected void fetchTopicData(final int topicId) {
        // The progress bar stays visible until responseCallback hides it on success or error.
        progressBar.setVisibility(View.VISIBLE);

        if (topicId > 0) {
            ApiClient2.createServiceR(this).getTopic(topicId).enqueue(responseCallback);
        } else {
            ApiClient2.createServiceR(this).getTopics().enqueue(responseCallback);
        }
    }

    protected void setupLayoutManager() {
        if (topic == null) {
            gridLayoutManager = new GridLayoutManager(HelpCenterListActivity.this, 2,
                    RecyclerView.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every item takes one of the two columns except the last one when the count
                    // is odd, which takes both. With 5 items, position 4 spans 2 columns instead
                    // of sitting alone on the left.
                    return (adapter.getItemCount() % 2 == 0 || position != adapter.getItemCount() - 1)
                            ? 1
                            : 2;
                }
            });
            list.setLayoutManager(gridLayoutManager);
            // The 8dp spacing is converted to pixels for the device's density before being passed
            // in.
            list.addItemDecoration(new ItemSpacingDecoration(2,
                    (int) DimensionUtils.dpToPx(8f, HelpCenterListActivity.this), true));
        } else {
            linearLayoutManager = new LinearLayoutManager(HelpCenterListActivity.this, RecyclerView.VERTICAL, false);
            list.setLayoutManager(linearLayoutManager);
        }

        rootView.setBackgroundResource(R.color.VERY_VERY_LIGHT_GRAY);
        list.setHasFixedSize(true);
    }

    protected void populateAdapter() {

        // A new adapter is created on every call. In the combined list, topics come before
        // articles.
        adapter = new HelpCenterRecyclerAdapter(articleClickListener, topicClickListener);
        list.setAdapter(adapter);
        ArrayList<HelpCenterItem> faqList = new ArrayList<>();
        faqList.addAll(topics);
        faqList.addAll(articles);

        adapter.setItems(faqList, topic);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColorRes(R.color.VIRGIN_RED);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_faq, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens the help-menu dialog, and the search item opens HelpCenterActivity.
        // Both cases still fall through to the superclass handler.
        if (item.getItemId() == R.id.action_help) {
            HelpMenuDialog.createDialog(this, null, 0);
        } else if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, HelpCenterActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // Inside a topic the name carries its id and name; for example, topic 12 named Billing
        // gives 6.2.1_FAQ_Subtopic_12_Billing.
        if (topic != null) {
            return "6.2.1_FAQ_Subtopic_" + topic.getId() + "_" + topic.getName();
        }

        return "6.1_FAQ_Landing";
    }

}
