/*
 * Shows the ID update confirmation layout; its only action, onCloseClick, closes the screen.
 */
package com.dalnevan.uae.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;

public class IdUpdateConfirmationActivity extends BaseActivity2 {
    @BindView(R.id.message_review_time)
    protected TextView reviewTimeMessage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_id_update_confirmation;
    }

    @OnClick
    protected void onCloseClick() {
        finish();
    }
}
