/*
 * Shows UpdateFamilyAccountsFragment inside a holder layout with a dark toolbar supplied through
 * getLayoutResId. onCreate relies on the base class to inflate that layout before it sets the
 * toolbar as the action bar with the activity title, then places the fragment.
 */
package com.dalnevan.uae.activity

import android.os.Bundle

import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.UpdateFamilyAccountsFragment

class UpdateFamilyAccountsActivity : BaseActivity() {
    // *************************** region Overriding ************************************

    // region Overridable defaults
    override fun getLayoutResId(): Int {
        // This layout must contain both the toolbar returned by getToolbar and the
        // container_fragment view used below.
        return R.layout.activity_fragment_holder_dark_toolbar
    }
    // endregion

    // region Activity Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(getToolbar())
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.title = title
        }

        // Places a new fragment instance on every onCreate, including recreation after a
        // configuration change.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, UpdateFamilyAccountsFragment())
            .commit()
    }
    // endregion

    // endregion
}
