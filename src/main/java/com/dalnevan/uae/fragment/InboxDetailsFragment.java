/*
 * Shows a single inbox message. It reads the parcelled message from the fragment arguments, fills
 * the image, title and description from it, and then starts two independent requests: one marks
 * the message read, the other fetches the full message so its HTML body can be loaded into the web
 * view. A successful read update posts an InboxUpdatedEvent on the default EventBus. Link taps
 * inside the body go to DeepLinkRouter instead of loading in the web view. The fragment must be
 * made through newInstance, because onFirstLaunch needs ARG_ITEM to be present before setupViews
 * runs.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.InboxMessage;
import com.dalnevan.uae.model.enums.NotificationAction;
import com.dalnevan.uae.util.DeepLinkRouter;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.HtmlUtils;
import com.dalnevan.uae.util.ImageLoader;
import com.dalnevan.uae.view.RigidWebView;

import events.InboxUpdatedEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class InboxDetailsFragment extends ShiftableFragment {

    /**
     * Bundle key that newInstance writes the message under and onFirstLaunch reads it back from.
     */
    public static final String ARG_ITEM = "args_item";

    /**
     * Set in onFirstLaunch from the arguments. If it is null, setupViews stops early and sends no
     * request.
     */
    protected InboxMessage message;

    @BindView(R.id.image_promotion)
    protected ImageView promotionImage;

    @BindView(R.id.label_title)
    protected TextView titleLabel;

    @BindView(R.id.label_description)
    protected TextView descriptionLabel;

    @BindView(R.id.label_body)
    protected RigidWebView bodyWebView;

    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    /**
     * Handles the full-message fetch started by getMessage. Both paths check the holder activity
     * first, because the response can arrive after the screen has gone.
     */
    private final VirginCallback<InboxMessage> messageCallback = new VirginCallback<InboxMessage>() {
        @Override
        public void onError(Call<InboxMessage> call, ResponseBody responseBody, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<InboxMessage> call, InboxMessage response, retrofit2.Response r) {
            // The binding's unbind nulls these view fields, so a response that arrives after the
            // view is torn down returns here instead of throwing.
            if (!isHolderActivityAlive() || progressBar == null || bodyWebView == null) {
                return;
            }

            // With a null body the progress bar stays visible and the web view is left empty.
            if (response == null) {
                return;
            }

            progressBar.setVisibility(View.GONE);

            // The stylesheet path is resolved against the asset base URL below
            String headerLink = "<link rel='stylesheet' type='text/css' href='styles/styles.css' />";
            // The link tag is placed before the server HTML, so a body of "<p>Hi</p>" becomes the
            // link tag followed by "<p>Hi</p>".
            String css = headerLink + response.getBody();
            bodyWebView.loadDataWithBaseURL("file:///android_asset/", css, "text/html", "utf-8", "");
        }
    };

    /**
     * Requests the message by its id. This needs a non-null message, which setupViews ensures by
     * calling it only after that check.
     */
    private void getMessage() {
        ApiClient.getInstance(getActivity())
                .getInboxMessage(message.getMessageId())
                .enqueue(messageCallback);
    }

    /**
     * Parcels the message into the arguments. A fragment built with the bare constructor has no
     * ARG_ITEM.
     */
    public static InboxDetailsFragment newInstance(InboxMessage message) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ITEM, message);

        InboxDetailsFragment fragment = new InboxDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_inbox_details;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clearing after super removes every entry, so this screen shows an empty options menu.
        menu.clear();
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        message = getArguments().getParcelable(ARG_ITEM);

        setupViews();
    }

    private void setupViews() {
        setHasOptionsMenu(true);

        if (message != null) {
            // A null or empty image URL hides the image view rather than leaving a blank area.
            if (message.getImage() != null && !TextUtils.isEmpty(message.getImage())) {
                ImageLoader.load(message.getImage(), promotionImage);
            } else {
                promotionImage.setVisibility(View.GONE);
            }
            titleLabel.setText(message.getTitle());
            HtmlUtils.setHtmlText(message.getDescription(), descriptionLabel);

            // Marks the message read as soon as the screen opens, before the body is requested.
            updateMessageStatus();
        } else {
            // With no message, neither the link handler nor the body request is set up.
            return;
        }

        // Returning true stops the WebView from loading the URL itself; every tapped link is
        // handed to DeepLinkRouter with the activity.
        bodyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DeepLinkRouter.openUrl(getActivity(), url);
                return true;
            }
        });

        getMessage();
    }

    private void updateMessageStatus() {
        ApiClient.getInstance(getActivity())
                .updateInboxMessage(message.getMessageId(), NotificationAction.READ.getValue(), InboxFragment.CATEGORY_REWARDS)
                .enqueue(updateStatusCallback);
    }

    /**
     * Result of the read-status update. On success it notifies any EventBus subscriber of
     * InboxUpdatedEvent.
     */
    VirginCallback<Void> updateStatusCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, retrofit2.Response r) {
            EventBus.getDefault().post(new InboxUpdatedEvent());
        }
    };

}
