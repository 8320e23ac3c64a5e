/*
 * Hosts RoamingHomeFragment in the container view. getLayoutResId supplies the layout id and also
 * inflates a view binding, so viewBinding exists only after the base class has called it.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityRoamingBinding
import com.dalnevan.uae.ui.home.roamingpage.RoamingHomeFragment

class RoamingActivity : BaseActivity2() {
    lateinit var viewBinding: ActivityRoamingBinding
    override fun getLayoutResId(): Int {
        // viewBinding is set only when getLayoutResId runs; reading it earlier throws.
        viewBinding = ActivityRoamingBinding.inflate(layoutInflater)
        return R.layout.activity_roaming

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commit() only schedules the transaction, so the fragment attaches after onCreate
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, RoamingHomeFragment()).commit()

    }
}
