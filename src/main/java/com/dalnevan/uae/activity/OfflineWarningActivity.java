/*
 * Shows an offline screen that offers to open the wireless settings or switch Wi-Fi on, and moves
 * on to the intro flow once a connection appears. While the activity is resumed, a runnable on the
 * main-thread handler checks connectivity every 3 seconds. onResume schedules the first check and
 * onPause removes the pending one, so polling stops while the screen is hidden. The Wi-Fi button
 * is hidden at creation when Wi-Fi is already enabled.
 */
package com.dalnevan.uae.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.util.NetworkUtils;

public class OfflineWarningActivity extends VirginBaseActivity {

    @OnClick
    public void onGoToSettingsClicked() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @OnClick
    public void onTurnOnWifiClicked(){
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
    }

    @BindView(R.id.btn_turn_on_wifi)
    protected Button turnOnWifiButton;

    Handler handler = new Handler();
    Runnable wifiPollRunnable = new Runnable() {
        @Override public void run() {
            if (NetworkUtils.isConnectedToNetworkType(OfflineWarningActivity.this)){
                startActivity(new Intent(OfflineWarningActivity.this, IntroActivity.class));
                OfflineWarningActivity.this.finish();
            }
            // The check is scheduled again after every run, including the run that found a
            // connection.
            handler.postDelayed(this, 3000); //run every 3 seconds
        }
    };

    @Override protected void onPause() {
        super.onPause();
        // Removing the callback here pairs with the postDelayed in onResume, so each resume starts
        // exactly one polling chain.
        handler.removeCallbacks(wifiPollRunnable);
    }

    @Override protected void onResume() {
        super.onResume();
        handler.postDelayed(wifiPollRunnable, 3000);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_offline_warning;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wi-Fi state is read once here, so the button's visibility does not change later if Wi-Fi
        // is toggled while the screen is open.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        turnOnWifiButton.setVisibility((wifiManager.isWifiEnabled() ? View.GONE : View.VISIBLE));
    }
}
