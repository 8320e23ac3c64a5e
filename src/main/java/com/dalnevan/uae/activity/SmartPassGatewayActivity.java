/*
 * Keeps the intent that started or last reached this activity, with its action and data, in
 * protected fields while the loading layout is shown. onCreate stores the first intent and
 * onNewIntent replaces it with each later one.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalnevan.uae.R;

public class SmartPassGatewayActivity extends BaseActivity {

    protected String action;
    protected Uri data;
    protected Intent intent;


    private void storeIntent(Intent intent) {
        // A null intent leaves the earlier stored values in place.
        if (intent == null) {
            return;
        }
        this.intent = intent;
        this.action = intent.getAction();
        this.data = intent.getData();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the new intent as well.
        setIntent(intent);
        storeIntent(intent);
    }

}
