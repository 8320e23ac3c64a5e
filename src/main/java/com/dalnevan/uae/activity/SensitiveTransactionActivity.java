/*
 * Shows a password check before a sensitive action. A signed-in profile with a password set gets a
 * password entry fragment, any other case a no-password fragment, unless a fragment is already in
 * the container. Fragments report back through onActionResult: one code starts the activity class
 * given in the intent with the same extras, or sets RESULT_OK when none was given, and another
 * only sets RESULT_OK, both then finishing. Fragments chosen later replace the current one and go
 * on the back stack.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import host.FragmentHost;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.InsertPasswordSensitiveFragment;
import com.dalnevan.uae.fragment.NoPasswordSensitiveFragment;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.util.UserSession;

public class SensitiveTransactionActivity extends BaseActivity2 implements FragmentHost {

    @BindView(R.id.container_main)
    protected View mainContainer;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    private Class sensitiveTransactionClass;
    protected boolean fingerprintEnableMode;
    protected boolean darkMode;

    private NoPasswordSensitiveFragment noPasswordFragment;

    private void setupUi() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        UserProfile profile = UserSession.getUserProfile();
        // Checking the container first keeps a recreated activity from adding a second initial
        // fragment over the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.container_fragment) != null) {
            // A fragment restored from saved state is kept as it is.
        } else if (profile != null && profile.isPasswordSet()) {
            addInitialFragment(
                    InsertPasswordSensitiveFragment.newInstance(fingerprintEnableMode ? 1109172 : 1109171, darkMode)
            );
        } else {
            addInitialFragment(getNoPasswordFragment());
        }

        if (darkMode) {
            mainContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.VIRGIN_BLACK));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_holder_trans_bar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            fingerprintEnableMode = intent.getBooleanExtra("extra_fingerprint_enable_mode", false);
            // A missing extra or one that is not a Class leaves sensitiveTransactionClass null, so
            // onActionResult then returns RESULT_OK instead of starting an activity.
            try {
                sensitiveTransactionClass = (Class) intent.getSerializableExtra("intent_sensitive_trans_class_key");
            } catch (Exception e) {

            }
        }
        darkMode = getIntent().getBooleanExtra("EXTRA_IS_DARK_MODE", false);
        setupUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close_light, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_close){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActionResult(int requestCode) {
        switch (requestCode){
            case 52482:
                if(sensitiveTransactionClass!=null){
                    // All extras of the launching intent are copied on to the next activity.
                    startActivity(new Intent(this, sensitiveTransactionClass).putExtras(getIntent().getExtras()));
                }else{
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case 52483:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentSelected(Fragment newFragment) {
        if (newFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // Each fragment goes on the back stack under its class name, so popping it returns to
            // the one it replaced.
            fm.beginTransaction().replace(R.id.container_fragment, newFragment).addToBackStack(newFragment.getClass().getName()).commit();
        }
    }

    public void addInitialFragment(Fragment newFrag) {
        // A null fragment is ignored, and the first fragment is added without a back stack entry.
        if (newFrag != null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.container_fragment, newFrag).commit();
        }
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
    }

    protected boolean isSensitiveMode() {
        return true;
    }

    public Fragment getNoPasswordFragment() {
        // Created once on first use and reused for the rest of this activity instance.
        if (noPasswordFragment == null) {
            noPasswordFragment = new NoPasswordSensitiveFragment();
        }
        return noPasswordFragment;
    }
}
