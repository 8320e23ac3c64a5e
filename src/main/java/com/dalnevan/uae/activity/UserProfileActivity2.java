package com.dalnevan.uae.activity;

import android.content.Context;
import android.content.Intent;

import app.datastore.DataStoreManager;

/**
 * The profile screen as the newer callers open it: the user profile, with the stored user session
 * at hand for sign-out; NAVIGATOR builds its intent, optionally opened for the ID update.
 */
public class UserProfileActivity2 extends UserProfileActivity {

    public static final Navigator NAVIGATOR = new Navigator();

    // Filled by UserProfileInjector.
    public DataStoreManager dataStoreManager;

    public static final class Navigator {
        public Intent createIntent(Context context, boolean openForIdUpgrade) {
            Intent intent = new Intent(context, UserProfileActivity2.class);
            intent.putExtra("intent_is_id_update_mode_key", openForIdUpgrade);
            return intent;
        }
    }
}
