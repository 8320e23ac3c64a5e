/*
 * Screen that hosts a feedback form. When the base class calls onInitData, it asks
 * showFeedbackForm to place the form identified by a fixed token into container_fragment. onCreate
 * installs the bound toolbar as the action bar, with an up button and the activity title. It also
 * registers with the default EventBus, so a posted FinishEvent closes the screen.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;

import org.greenrobot.eventbus.Subscribe;

import event.FinishEvent;

public class HelpCenterFeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_center_feedback;
    }

    protected void loadFeedbackFragment() {
        String vfToken = "5bf5052e8356c637627dcdb8";
        showFeedbackForm(vfToken, R.id.container_fragment);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        loadFeedbackFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Runs for any FinishEvent posted to the default bus while this activity is registered.
     */
    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // This fixed name is reported whichever article or topic opened the form.
        return "6.8_FAQ_Feedback_form";
    }

}
