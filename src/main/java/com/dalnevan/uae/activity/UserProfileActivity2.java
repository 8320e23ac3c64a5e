package com.dalnevan.uae.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalnevan.uae.ui.profile.myaccount.UdsProfileActivityKt;

import app.datastore.DataStoreManager;

/**
 * The profile screen as the app's navigator and links open it: the profile of UdsProfileActivity,
 * with the stored user session at hand for sign-out; NAVIGATOR builds its intent, optionally opened
 * for the ID update.
 */
public class UserProfileActivity2 extends UserProfileActivity2Base {

    public static final Navigator NAVIGATOR = new Navigator();

    // Filled by UserProfileInjector.
    public DataStoreManager dataStoreManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UdsProfileActivityKt.showMyAccount(this);
    }

    public static final class Navigator {
        public Intent createIntent(Context context, boolean openForIdUpgrade) {
            Intent intent = new Intent(context, UserProfileActivity2.class);
            intent.putExtra("intent_is_id_update_mode_key", openForIdUpgrade);
            return intent;
        }
    }
}
