/*
 * Shows the SDK log file in a scrolling text view, scrolls it to the end, and offers a button that
 * empties both the stored log and the view.
 */
package com.calnevia.live.screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.LogBinding
import app.logging.PureLogger

class LogActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val view = binding.logText
        view.text = PureLogger.readLogFile()
        // The scroll is posted with a short delay instead of run inline because the new text has
        // not been laid out yet, and fullScroll has no height to reach until layout finishes.
        Handler(Looper.getMainLooper()).postDelayed({ LogActivity.scrollToBottom(binding) }, 1)
        binding.clearButton.setOnClickListener{ t: View ->
            LogActivity.clearLog(
                binding,
                t
            )
        }
    }

    companion object {
        private fun scrollToBottom(binding: LogBinding) {
            binding.logScroll.fullScroll(View.FOCUS_DOWN)
        }

        private fun clearLog(binding: LogBinding, view: View) {
            // The stored log is cleared before the on-screen text, so reopening the screen shows
            // nothing old.
            PureLogger.clear()
            binding.logText.text = ""
        }
    }

}
