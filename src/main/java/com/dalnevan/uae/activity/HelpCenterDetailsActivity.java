/*
 * Shows one help-center article inside a WebView and collects a helpful/not-helpful vote for it.
 * The article comes from the "EXTRA_ARTICLE" parcelable extra, and setupWebView uses it to fill
 * the title and load its content URL. Links tapped in the page go through handleUrl, which either
 * opens a native screen or lets the WebView load them. Full-screen video from the page is moved
 * into a separate container through the chrome client, with customView and customViewCallback
 * tracking the one video shown. A vote swaps the footer panels at once and then posts "up" or
 * "down" for the article id.
 */
package com.dalnevan.uae.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.navigation.NavigationRoute;
import com.dalnevan.uae.domain.models.navigation.payment.PaymentPreferenceTab;
import com.dalnevan.uae.model.HelpCenterArticle;
import com.dalnevan.uae.ui.chat.ChatRedirectActivity;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.util.ConfigStrings;
import com.dalnevan.uae.util.HelpNavigator;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.view.HelpMenuDialog;

import app.navigation2.Navigator2;

import java.lang.reflect.InvocationTargetException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HelpCenterDetailsActivity extends VirginBaseActivity {

    /**
     * Holds the page's full-screen video view while it is shown, and is null otherwise; the chrome
     * client uses it to allow only one video at a time.
     */
    protected View customView;

    protected HelpCenterArticle article;

    protected WebChromeClient webChromeClient;

    /**
     * Set together with customView and called when the video is hidden, so the WebView knows it
     * can resume inline playback.
     */
    protected WebChromeClient.CustomViewCallback customViewCallback;

    /*
     * Elements from the layout
     */
     @BindView(R.id.layout_video_container)
     protected FrameLayout customVideoContainer;

     @BindView(R.id.progress_bar)
     protected ProgressBar progressBar;

     @BindView(R.id.toolbar_actionbar)
     protected Toolbar toolbar;

     @BindView(R.id.btn_vote_down)
     protected Button voteDownButton;

     @BindView(R.id.btn_vote_up)
     protected Button voteUpButton;

     @BindView(R.id.webview)
     protected WebView webView;

     @BindView(R.id.label_title)
     protected TextView titleLabel;

    /**
     * Stays hidden until the main page finishes loading without a main-frame error.
     */
    @BindView(R.id.layout_footer)
    protected View footerContainerView;

    /**
     * Holds the vote buttons; a vote hides it and shows either thanksContainer (up) or
     * talkToUsLayout (down).
     */
    @BindView(R.id.layout_found_your_answer)
    protected View foundAnswerContainerView;

    @BindView(R.id.layout_talk_to_us)
    protected View talkToUsLayout;

    @BindView(R.id.layout_thanks)
    protected View thanksContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_center_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the article nothing can be shown, so the screen closes; the return skips the
        // toolbar setup after finish().
        if (!getIntent().hasExtra("EXTRA_ARTICLE")) {
            Toast.makeText(this, "Please pass in the EXTRA_ARTICLE data", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        setStatusBarColorRes(R.color.VIRGIN_RED);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        article = getIntent().getParcelableExtra("EXTRA_ARTICLE");

        // Needs the article and the bound views, so it runs only after the extra has been read.
        setupWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_faq, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Calls WebView.onPause through reflection before destruction; any reflection failure is
        // ignored so that super.onDestroy still runs.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause")
                    .invoke(webView);
        } catch(ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException cnfn) { /* Do nothing */ }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu actions fall through to the superclass handler, which also sees the item.
        if (item.getItemId() == R.ViewIds.action_inbox) {
            HelpMenuDialog.createDialog(this, null, 0);
        } else if (item.getItemId() == R.ViewIds.action_search) {
            startActivity(new Intent(this, HelpCenterActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @Nullable
    protected String getScreenName() {
        // For an article with id 42 and name "Roaming" this gives
        // "6.3_FAQ_Question_detail_42_Roaming"; with no article only the prefix is returned.
        return "6.3_FAQ_Question_detail" + (article != null ? ("_" + article.getId() + "_" + article.getName()) : "");
    }

    @OnClick
    protected void onSendFeedbackClick() {
        Intent intent = new Intent(this, ChatRedirectActivity.class);
        intent.putExtra("extra_force_start_chat", true);
        startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        titleLabel.setText(article.getName());

        webView.setWebViewClient(new WebViewClient() {
            // Set only by main-frame errors, so a failed image or script does not hide the footer.
            private boolean loadFailed;
            @Override
            public void onPageFinished(WebView view, String url) {
                // Page callbacks can arrive after the activity has finished, so views are touched
                // only while it is alive.
                if (!isFinishing() && !isDestroyed()) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    if (!loadFailed) {
                        footerContainerView.setVisibility(View.VISIBLE);
                    }
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // onPageFinished is still called after an error, and it reads this flag to keep
                // the footer hidden.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
                if (!isFinishing() && !isDestroyed()) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Returning true stops the WebView from loading the URL; false lets it load
               // normally.
               return handleUrl(url);
            }
        });

        webView.setWebChromeClient(webChromeClient = new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                // Nothing to undo if no video is showing.
                if (customView == null) {
                    return;
                }

                webView.setVisibility(View.VISIBLE);
                customVideoContainer.setVisibility(View.GONE);

                customView.setVisibility(View.GONE);
                customVideoContainer.removeView(customView);

                // Tells the WebView that the full-screen view has been dismissed before the
                // reference is cleared.
                customViewCallback.onCustomViewHidden();

                customView = null;
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // A second full-screen request while one is showing is dismissed at once through
                // its own callback.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                webView.setVisibility(View.GONE);
                customVideoContainer.setVisibility(View.VISIBLE);
                customVideoContainer.addView(view);
                customViewCallback = callback;
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript and wide viewport let the embedded article and its video players run and
        // scale to the screen width; zoom is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);

        webView.loadUrl(article.getContentUrl());
    }

    protected boolean handleUrl(String url) {
        
        // The account checks come before any URL matching, so while blocked or blacklisted every
        // intercepted link opens that screen and the page stays put.
        if (FlowManager.isBlocked()) {
            startActivity(new Intent(this, BlockedAccountActivity.class)
                    .putExtra("EXTRA_SHOULD_DISMISS", true));
            return true;
        }

        if(FlowManager.isCustomerBlacklisted()){
            startActivity(new Intent(this, BlacklistedUserActivity.class));
            return true;
        }
        if ((url.toLowerCase().startsWith(String.format("https://%s", ConfigStrings.getWebsiteHost(this)).toLowerCase()))) {
            String articleId = url.substring(url.lastIndexOf("/") + 1);
            // If the navigator does not handle the id, control falls through to the final false
            // and the WebView loads the link itself.
            if (HelpNavigator.handleDeepLink(this, articleId)) {
                return true;
            }
        } else if (url.equalsIgnoreCase("virginapp://get-my-sim")) {
            //Go to get my SIM screen
            startActivity(new Intent(this, GetYourSimNowActivity.class));
            return true;
        } else if (url.equalsIgnoreCase("virginapp://store-finder")) {
            //Go to shop locator screen
            startActivity(new Intent(this, StoreLocatorActivity.class));
            return true;
        } else if (url.equalsIgnoreCase("virginapp://balance")) {
            //Go to balance and payment screen
            Navigator2.INSTANCE.openHomeTab(this, new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.Preference), true, null);
            return true;
        } else if (url.equalsIgnoreCase("virginapp://change-credit-card")) {
            //Go to payment details screen
            startActivity(new Intent(this, PaymentDetailsActivity.class));
            return true;
        } else if (url.equalsIgnoreCase("virginapp://payment-history")) {
            //Go to change payment history details
            startActivity(new Intent(this, com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity.class));
            return true;
        } else if (url.contains(".pdf")) {
            Intent intent = new Intent(this, LegalStuffWebViewActivity.class);
            intent.putExtra("EXTRA_URL", url);
            intent.putExtra("EXTRA_DARK_TOOLBAR", true);
            startActivity(intent);
            return true;
        }

        // Any other URL is loaded inside this WebView.
        return false;
    }

    @OnClick
    protected  void onVoteUpClick() {
       voteUp();
    }

    @OnClick
    protected void onVoteDownClick() {
        voteDown();
    }

    /**
     * Created with the activity; a successful vote needs no reaction, while a failure shows an
     * error dialog for the returned error.
     */
    VirginCallback<Void> feedbackCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void response, Response rawResponse) {

        }

        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
            DialogFactory.errorDialogFor(HelpCenterDetailsActivity.this, error);
        }
    };

    /**
     * Does nothing when no article is set; the request runs asynchronously and its result goes to
     * feedbackCallback.
     */
    protected void sendVote(String vote) {
        if (article != null) {
            ApiClient2.createHelpCenterApi(this)
                    .voteArticle(article.getId(), vote)
                    .enqueue(feedbackCallback);
        }
    }

    /**
     * The footer changes before the request is sent and is not reverted if the request fails.
     */
    protected void voteUp() {
        foundAnswerContainerView.setVisibility(View.GONE);
        thanksContainer.setVisibility(View.VISIBLE);

        sendVote("up");
    }

    /**
     * Like voteUp, but it offers the talk-to-us panel and sends "down".
     */
    protected void voteDown() {
        foundAnswerContainerView.setVisibility(View.GONE);
        talkToUsLayout.setVisibility(View.VISIBLE);

        sendVote("down");
    }
}
