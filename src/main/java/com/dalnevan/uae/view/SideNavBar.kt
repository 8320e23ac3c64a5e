package com.dalnevan.uae.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ViewSideNavBarBinding

/**
 * Side navigation bar that lets the user switch between tabs.
 */
class SideNavBar(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Inflating with attachToParent true places the layout's views directly under this bar.
     */
    private var binding = ViewSideNavBarBinding.inflate(LayoutInflater.from(this.context), this, true)

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Int)
    }

    companion object

    /**
     * tab1Selected gates selectTab(2); tab2Selected is only stored.
     */
    private var tab1Selected = false
    private var tab2Selected = false

    /**
     * Listener that is called when a tab is selected. Setup by the user class that
     * uses [SideNavBar].
     */
    private var tabListener: OnTabSelectedListener? = null

    init {
        bindClickListeners()
    }

    /**
     * Moves the selection indicator vertically to the given position.
     */
    private fun animateIndicator(targetY: Float) {
        // Animates to an absolute translationY, not a relative one, over 200 ms.
        ObjectAnimator.ofFloat(binding.arrowImage, "translationY", targetY).apply {
            duration = 200
            start()
        }
    }

    private fun bindClickListeners() {
        binding.tab1Frame.setOnClickListener(::onTab1Click)
        binding.tab2Frame.setOnClickListener(::onTab2Click)
        // Tab 3 is addressed as index 4 everywhere, so selectTab(3) does nothing.
        binding.tab4Frame.setOnClickListener(::onTab3Click)
    }

    /**
     * Called on click of tab 1.
     */
    private fun onTab1Click(view: View) {
        selectTab(1)
    }

    /**
     * Called on click of tab 2.
     */
    private fun onTab2Click(view: View) {
        selectTab(2)
    }

    /**
     * Called on click of tab 3.
     */
    private fun onTab3Click(view: View) {
        selectTab(4)
    }

    /**
     * Returns the label of the given tab, or an empty text for other indexes.
     */
    fun getTabLabel(index: Int): CharSequence = when (index) {
        1 -> binding.tab1Label.text
        2 -> binding.tab2Label.text
        else -> ""
    }

    /**
     * Select a certain tab.
     * @param index The tab index starting from 1.
     */
    fun selectTab(index: Int) {
        when (index) {
            1 -> {
                // Centers the indicator on tab 1. For example, tab height 120 and indicator height
                // 40 give 60 - 20 = 40. Heights are read at call time, so before layout this
                // yields 0.
                animateIndicator(
                    (binding.tab1Frame.height / 2f) - (binding.arrowImage.height / 2f)
                )

                // Update ui
                binding.tab2Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.VERY_VERY_LIGHT_GRAY))
                binding.tab4Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.VERY_VERY_LIGHT_GRAY))
                binding.tab1Label.setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY))
                binding.tab2Label.setTextColor(ContextCompat.getColor(context, R.color.GRAY))

                // The listener fires after the indicator and colors are updated.
                tabListener?.onTabSelected(1)
            }
            2 -> {
                // Unless setTab1AsSelected(true) was called, index 2 is ignored entirely and the
                // listener is not notified.
                if (tab1Selected) {
                    // Center of tab 2 below tab 1. For example, 120 + 60 - 20 = 160.
                    animateIndicator(
                        binding.tab1Frame.height + (binding.tab2Frame.height / 2f) - (binding.arrowImage.height / 2f)
                    )

                    binding.tab2Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE))
                    binding.tab4Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.VERY_VERY_LIGHT_GRAY))
                    binding.tab1Label.setTextColor(ContextCompat.getColor(context, R.color.GRAY))
                    binding.tab2Label.setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY))

                    tabListener?.onTabSelected(2)
                }
            }
            4 -> {
                // Animate to the position
                animateIndicator(
                    binding.tab2Frame.height * 3 + binding.tab4Frame.height + (binding.spacer.height / 2f) - (binding.arrowImage.height / 2f)
                )

                binding.tab4Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE))
                tabListener?.onTabSelected(4)
            }
        }
    }

    fun setOnTabSelectedListener(onTabSelectedListener: OnTabSelectedListener) {
        this.tabListener = onTabSelectedListener
    }

    /**
     * Set whether the first tab is selected or not.
     * @param isTab1Selected Set to true to set tab1 as selected.
     */
    fun setTab1AsSelected(isTab1Selected: Boolean) {
        this.tab1Selected = isTab1Selected

        // true moves the indicator to tab 2's center and highlights tab 2's label, without
        // notifying the listener.
        if (tab1Selected) {
            animateIndicator(
                binding.tab1Frame.height + (binding.tab2Frame.height / 2f) - (binding.arrowImage.height / 2f)
            )

            binding.tab2Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE))
            binding.tab1Label.setTextColor(ContextCompat.getColor(context, R.color.GRAY))
            binding.tab2Label.setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY))
        } else {
            binding.tab2Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.VERY_VERY_LIGHT_GRAY))
            binding.tab2Label.setTextColor(ContextCompat.getColor(context, R.color.GRAY))
        }
    }

    /**
     * Set whether the second tab is selected or not.
     * @param isTab2Selected Set to true to set tab2 as selected.
     */
    fun setTab2AsSelected(isTab2Selected: Boolean) {
        this.tab2Selected = isTab2Selected

        // true uses the same tab 2 position but greys both labels. false only stores the flag.
        if (tab2Selected) {
            animateIndicator(
                binding.tab1Frame.height + (binding.tab2Frame.height / 2f) - (binding.arrowImage.height / 2f)
            )

            binding.tab4Frame.setBackgroundColor(ContextCompat.getColor(context, R.color.VERY_VERY_LIGHT_GRAY))
            binding.tab1Label.setTextColor(ContextCompat.getColor(context, R.color.GRAY))
            binding.tab2Label.setTextColor(ContextCompat.getColor(context, R.color.GRAY))
        }
    }
}
