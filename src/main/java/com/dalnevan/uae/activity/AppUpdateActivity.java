/*
 * Shows an app-update prompt; its button opens the configured update address through a view intent
 * and closes the screen.
 */
package com.dalnevan.uae.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.ConfigStrings;

public class AppUpdateActivity extends VirginBaseActivity {

    @OnClick
    protected void onUpdateAppClicked() {
        String url = ConfigStrings.updateAppUrl;

        // With no address configured, the click does nothing and the screen stays open.
        if (url == null) {
            return;
        }

        // If no app can handle the URI, startActivity throws before finish runs, so the screen
        // stays open and a toast is shown.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        }
        catch (ActivityNotFoundException e) {
            //Handle error
            Toast.makeText(this, "Can't redirect to application update page, please check later on!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_update;
    }
}
