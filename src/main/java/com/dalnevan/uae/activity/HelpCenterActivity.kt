/*
 * Hosts the help center: after the base setup it adds a HelpCenterSearchFragment to the
 * helpCenterFragment container.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.HelpCenterSearchFragment

class HelpCenterActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_help_center

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .add(R.id.helpCenterFragment, HelpCenterSearchFragment())
            .commit()
    }
}
