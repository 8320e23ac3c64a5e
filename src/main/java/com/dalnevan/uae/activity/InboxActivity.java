/*
 * Shows the inbox inside a toolbar screen. During onCreate, initToolbar sets the toolbar as the
 * action bar with an up arrow and a title. It then places the single cached InboxFragment into the
 * container. The fragment hosted here can call openFragment to stack more screens on top, and the
 * back button removes them again.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.InboxFragment;

import invitation.ActivityHolder;

public class InboxActivity extends VirginBaseActivity implements ActivityHolder {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;


    private InboxFragment inboxFragment;

    /**
     * Needs the toolbar to be bound already, because it is handed to setSupportActionBar.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);

      if (getSupportActionBar() != null) {
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          getSupportActionBar().setDisplayShowTitleEnabled(true);
      }

      // The inbox list is added as soon as the toolbar is set up, unless the container already holds a restored fragment.
      if (getSupportFragmentManager().findFragmentById(R.id.container_fragment) == null) {
          showFragment(getContentFragment());
      }

    }

    /**
     * Adds the fragment without a back-stack entry, so it forms the base of the screen; a null
     * fragment is ignored.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_fragment, fragment)
                    .commit();
        }
    }

    /**
     * Creates the InboxFragment on first use and returns the same instance on every later call.
     */
    public Fragment getContentFragment() {
        if (inboxFragment == null) {
            inboxFragment = new InboxFragment();
            return inboxFragment;
        }
        return inboxFragment;

    }

    /**
     * Adds the new fragment over the current one and records it on the back stack under its class
     * name, so pressing back removes it and shows the inbox again.
     */
    @Override
    public void openFragment(Fragment fragment) {
        if (fragment != null ) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_fragment,fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    /**
     * Fragment events are ignored on this screen.
     */
    @Override
    public void onFragmentEvent(int i) {

    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        initToolbar();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inbox;
    }
}
