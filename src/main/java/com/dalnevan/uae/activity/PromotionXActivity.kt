package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityPromotionXBinding

/**
 * The refer-a-friend promotion page that the menu, deep links, SIM activation and the sharing
 * screens open. Only the page and its toolbar are here; nothing in the tree supplies its code.
 */
class PromotionXActivity : BaseActivity2() {
    private lateinit var binding: ActivityPromotionXBinding

    override fun getLayoutResId(): Int = R.layout.activity_promotion_x

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionXBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
