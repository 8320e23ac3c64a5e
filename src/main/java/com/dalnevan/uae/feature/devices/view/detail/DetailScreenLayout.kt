/*
 * Supplies a loading body for a scaffold: a full-size box, inset by the padding the scaffold
 * passes in, with a centred progress indicator. The private constructor leaves instance as the
 * only object, so every screen shares one lambda.
 */
package com.dalnevan.uae.feature.devices.view.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The detail screen's body while it loads: a progress indicator inside the scaffold's padding. */
class DetailScreenLayout private constructor() {
    val paddedContent: @Composable (PaddingValues) -> Unit = { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    companion object {
        /**
         * Created once, when the companion object is first used.
         */
        val instance = DetailScreenLayout()
    }
}
