/*
 * Shows the video verification failure screen with no back arrow and a blank title. The business
 * configuration decides whether the store-finder button and the second message line appear.
 * Tapping the store button opens StoreLocatorActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.BusinessConfigManager;

public class VideoVerificationFailedActivity extends VirginBaseActivity {

    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
    @BindView(R.id.label_verification_failed_message_line2) protected TextView verificationFailedMsgLine2;
    @BindView(R.id.btn_find_store) protected Button storePickupButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_verification_failed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // no back button, empty title
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Title display stays on but the text is set to empty, so the toolbar shows a blank
            // title instead of the activity label.
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // Check if store pickup is enabled
        boolean shouldApplyFeature = BusinessConfigManager.getInstance().getConfig().isStorePickupEnabled();

        // Hide unused layout
        storePickupButton.setVisibility(shouldApplyFeature ? View.VISIBLE : View.GONE);
        // Both views follow the same flag and use GONE rather than INVISIBLE, so when the feature
        // is off the layout closes up the space they would take.
        verificationFailedMsgLine2.setVisibility(shouldApplyFeature ? View.VISIBLE : View.GONE);
    }

    /**
     * The companion binding class wires this to btn_find_store; the store locator opens on top of
     * this screen, which stays open beneath it.
     */
    @OnClick
    protected void onFindStoreClick() {
        startActivity(new Intent(this, StoreLocatorActivity.class));
    }
}
