/*
 * Pairs a liveness check descriptor with a selection flag and cycle and timeout bytes.
 */
package com.dalnevan.uae.ui.moi.face

import com.fenvabex.mfl.face.liveness.LivenessCheckDescriptor

data class LivenessCheckConfig(
    val livenessCheckDescriptor: LivenessCheckDescriptor,
    val isSelected: Boolean,
    val cycle: Byte,
    val timeout: Byte
)
