/*
 * Shows the details of one inbox message. readExtras takes the message from the "extra_item" extra
 * and sets up the toolbar. It then puts an InboxDetailsFragment built from that message into the
 * container, unless a restored fragment is already there. If the extra is missing, a toast is
 * shown and the screen closes before any setup.
 */
package com.dalnevan.uae.activity;

import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.InboxDetailsFragment;
import com.dalnevan.uae.model.InboxMessage;

import invitation.ActivityHolder;

public class InboxDetailsActivity extends VirginBaseActivity implements ActivityHolder {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    protected InboxMessage message;

    private InboxDetailsFragment detailsFragment;

    /**
     * Unlike the inbox screen, this does not check for null; a null fragment reaches the
     * transaction.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_fragment, fragment)
                .commit();
    }

    @Override
    protected void readExtras() {
        super.readExtras();
        // The return stops setup: without a message, no toolbar is set and no fragment is added.
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("extra_item")) {
            Toast.makeText(this, "Must Pass Item object", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        message = getIntent().getExtras().getParcelable("extra_item");

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Skipping this when a fragment is already in the container, for example after a restore,
        // keeps two detail fragments from stacking up.
        if (getSupportFragmentManager().findFragmentById(R.id.container_fragment) == null) {
            showFragment(getContentFragment());
        }
    }

    /**
     * Built once from the message that was read. If called before readExtras, the fragment would
     * get a null message.
     */
    public Fragment getContentFragment() {
        if (detailsFragment == null) {
            detailsFragment = InboxDetailsFragment.newInstance(message);
        }
        return detailsFragment;
    }

    /**
     * Swaps the current fragment out and adds no back-stack entry, so pressing back does not bring
     * the old one back.
     */
    @Override
    public void openFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_fragment, fragment)
                .commit();
    }

    @Override
    public void onFragmentEvent(int i) {}

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_holder_dark_toolbar;
    }
}
