/*
 * Shows a list of quick tips chosen by the current product's customer segment and contract length,
 * with a matching title, and closes when the user taps the confirm button. onCreate inflates the
 * view binding and then calls populateTips. populateTips picks the title and tip strings from
 * resources, wraps them in QuickTipAdapter and wires the adapter's link callback to openLink. Each
 * tip is a pair of display text and an optional link, and only the sixth tip of each set carries a
 * link.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.QuickTipAdapter
import com.dalnevan.uae.databinding.ActivityQuickTipsBinding
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.util.ProductStore

/**
 * Product data is read from ProductStore only once, in populateTips during onCreate, so a product
 * change while the screen is open is not reflected.
 */
class QuickTipsActivity : VirginBaseActivity() {

    /**
     * Assigned in onCreate before populateTips runs; because the property is lateinit, any access
     * before that throws.
     */
    private lateinit var binding: ActivityQuickTipsBinding

    private fun populateTips() {
        setStatusBarColorRes(R.color.VIRGIN_RED)
        binding.tipsRecycler.setHasFixedSize(true)
        binding.tipsRecycler.layoutManager = LinearLayoutManager(this)

        // PAYG and BROADBAND are matched first; every other segment falls through to the
        // contract-length branch below, where period alone decides the tip set.
        val customerSegment = ProductStore.getCurrentProduct().customerSegment
        val period = ProductStore.getCurrentProduct().contractMonths

        // Each entry pairs the tip text with a link string or null, and the list order is the
        // display order. A tip whose resource string is empty is skipped, so a translation can
        // drop a tip by leaving it blank.
        var tips = ArrayList<Pair<CharSequence, CharSequence?>>()

        if (customerSegment == CustomerSegment.PAYG) {

            binding.titleLabel.text = getString(R.string.s10_24_1_QuickTips_PAYG_Title_Label)

            // getString is used only for the emptiness check, while getText keeps any styled
            // markup the resource holds for display.
            if (getString(R.string.s10_24_1_QuickTips_PAYG_Tip1_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_1_QuickTips_PAYG_Tip1_Label) to null)
            }
            if (getString(R.string.s10_24_1_QuickTips_PAYG_Tip2_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_1_QuickTips_PAYG_Tip2_Label) to null)
            }
            if (getString(R.string.s10_24_1_QuickTips_PAYG_Tip3_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_1_QuickTips_PAYG_Tip3_Label) to null)
            }
            if (getString(R.string.s10_24_1_QuickTips_PAYG_Tip4_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_1_QuickTips_PAYG_Tip4_Label) to null)
            }
            if (getString(R.string.s10_24_1_QuickTips_PAYG_Tip5_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_1_QuickTips_PAYG_Tip5_Label) to null)
            }
            if (getString(R.string.s10_24_1_QuickTips_PAYG_Tip6_Label).isNotEmpty()) {
                // Unlike tips 1 to 5, the sixth tip is added as a plain string, so any styling is
                // dropped. It also carries the google_play_hemayati string as its link.
                tips.add(getString(R.string.s10_24_1_QuickTips_PAYG_Tip6_Label) to getString(R.string.google_play_hemayati))
            }
        } else if (customerSegment == CustomerSegment.BROADBAND) {

            binding.titleLabel.text = getString(R.string.s10_24_4_QuickTips_MobileBroadband_Title_Label)

            if (getString(R.string.s10_24_4_QuickTips_MobileBroadband_Tip1_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_4_QuickTips_MobileBroadband_Tip1_Label) to null)
            }
            if (getString(R.string.s10_24_4_QuickTips_MobileBroadband_Tip2_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_4_QuickTips_MobileBroadband_Tip2_Label) to null)
            }
            if (getString(R.string.s10_24_4_QuickTips_MobileBroadband_Tip3_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_4_QuickTips_MobileBroadband_Tip3_Label) to null)
            }
            if (getString(R.string.s10_24_4_QuickTips_MobileBroadband_Tip4_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_4_QuickTips_MobileBroadband_Tip4_Label) to null)
            }
            if (getString(R.string.s10_24_4_QuickTips_MobileBroadband_Tip5_Label).isNotEmpty()) {
                tips.add(getText(R.string.s10_24_4_QuickTips_MobileBroadband_Tip5_Label) to null)
            }
            if (getString(R.string.s10_24_4_QuickTips_MobileBroadband_Tip6_Label).isNotEmpty()) {
                tips.add(getString(R.string.s10_24_4_QuickTips_MobileBroadband_Tip6_Label) to getString(R.string.google_play_hemayati))
            }
        } else {

            // Only periods 1, 6 and 12 produce tips; any other value leaves the title as set in
            // the layout and the list empty.
            when (period) {
                1 -> {
                    binding.titleLabel.text = getString(R.string.s10_24_2_QuickTips_Monthly_Title_Label)

                    if (getString(R.string.s10_24_2_QuickTips_Monthly_Tip1_Label).isNotEmpty()) {
                        tips.add(getText(R.string.s10_24_2_QuickTips_Monthly_Tip1_Label) to null)
                    }
                    if (getString(R.string.s10_24_2_QuickTips_Monthly_Tip2_Label).isNotEmpty()) {
                        tips.add(getText(R.string.s10_24_2_QuickTips_Monthly_Tip2_Label) to null)
                    }
                    if (getString(R.string.s10_24_2_QuickTips_Monthly_Tip3_Label).isNotEmpty()) {
                        tips.add(getText(R.string.s10_24_2_QuickTips_Monthly_Tip3_Label) to null)
                    }
                    if (getString(R.string.s10_24_2_QuickTips_Monthly_Tip4_Label).isNotEmpty()) {
                        tips.add(getText(R.string.s10_24_2_QuickTips_Monthly_Tip4_Label) to null)
                    }
                    if (getString(R.string.s10_24_2_QuickTips_Monthly_Tip5_Label).isNotEmpty()) {
                        tips.add(getText(R.string.s10_24_2_QuickTips_Monthly_Tip5_Label) to null)
                    }
                    if (getString(R.string.s10_24_2_QuickTips_Monthly_Tip6_Label).isNotEmpty()) {
                        tips.add(getString(R.string.s10_24_2_QuickTips_Monthly_Tip6_Label) to getString(R.string.google_play_hemayati))
                    }

                }
                else -> {
                    if (period == 6 || period == 12) {
                        // The period is passed as a format argument, so for a 12-month contract
                        // the title's placeholder shows 12.
                        binding.titleLabel.text = getString(R.string.s10_24_3_QuickTips_6_12m_Title_Label, period)

                        if (getString(R.string.s10_24_3_QuickTips_6_12m_Tip1_Label).isNotEmpty()) {
                            tips.add(getText(R.string.s10_24_3_QuickTips_6_12m_Tip1_Label) to null)
                        }
                        if (getString(R.string.s10_24_3_QuickTips_6_12m_Tip2_Label).isNotEmpty()) {
                            tips.add(getText(R.string.s10_24_3_QuickTips_6_12m_Tip2_Label) to null)
                        }
                        if (getString(R.string.s10_24_3_QuickTips_6_12m_Tip3_Label).isNotEmpty()) {
                            tips.add(getText(R.string.s10_24_3_QuickTips_6_12m_Tip3_Label) to null)
                        }
                        if (getString(R.string.s10_24_3_QuickTips_6_12m_Tip4_Label).isNotEmpty()) {
                            tips.add(getText(R.string.s10_24_3_QuickTips_6_12m_Tip4_Label) to null)
                        }
                        if (getString(R.string.s10_24_3_QuickTips_6_12m_Tip5_Label).isNotEmpty()) {
                            tips.add(getText(R.string.s10_24_3_QuickTips_6_12m_Tip5_Label) to null)
                        }
                        if (getString(R.string.s10_24_3_QuickTips_6_12m_Tip6_Label).isNotEmpty()) {
                            tips.add(getString(R.string.s10_24_3_QuickTips_6_12m_Tip6_Label) to getString(R.string.google_play_hemayati))
                        }
                    }
                }
            }
        }

        // The adapter receives the finished list, and its listener hands a tapped tip's link
        // string to openLink.
        binding.tipsRecycler.adapter = QuickTipAdapter(tips).apply {
            setListener { link ->
                openLink(link)
            }
        }

        // A method reference works here because finishOnClick takes a single View, matching the
        // click listener's signature.
        binding.gotItButton.setOnClickListener(this@QuickTipsActivity::finishOnClick)
    }

    /**
     * Opens the link in whichever app handles ACTION_VIEW for that URI. If no app can handle it,
     * startActivity throws; the exception is caught and printed so the screen stays open.
     */
    private fun openLink(URL: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URL)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before populateTips, which reaches every view through it.
        binding = ActivityQuickTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        populateTips()
    }
}
