/*
 * Collects the fragment's location request status only while the fragment is STARTED, ignoring
 * each value, and restarts collection on each return to STARTED.
 */
package com.dalnevan.uae.ui.moi.document

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun LocationCollector(fragment: MoiDocumentScanFragment, location: Location) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.locationViewModel.locationRequestStatus.collect { }
    }
}
