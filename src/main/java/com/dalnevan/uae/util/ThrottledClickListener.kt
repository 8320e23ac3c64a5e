package com.dalnevan.uae.util

import android.view.View

class ThrottledClickListener(private val delayMillis: Long, private val doClick: (View) -> Unit) : View.OnClickListener {
    companion object {
        // Shared by all instances: a click on any listener blocks the others until the delay has passed.
        private var enabled = true

        private val resetRunnable = Runnable { enabled = true }
    }

    override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            // The reset is posted before doClick runs, so clicks are re-enabled after delayMillis
            // even if doClick throws.
            v.postDelayed(resetRunnable, delayMillis)
            doClick(v)
        }
    }
}
