/*
 * Hosts the store locator fragment under a toolbar that shows the activity title with an up arrow
 * and no navigation drawer.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.StoreLocatorFragment;

/**
 * Container activity for the store locator screen.
 */
public class StoreLocatorActivity extends BaseActivity2 {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_locator;
    }

    /**
     * The navigation drawer is switched off for this screen.
     */
    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
        // The fragment is added only on first creation and gets EXTRA_STORE_TYPE, which is null
        // when the intent lacks it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_fragment, StoreLocatorFragment.newInstance(getIntent().getStringExtra("EXTRA_STORE_TYPE")))
                    .commit();
        }
    }
}
