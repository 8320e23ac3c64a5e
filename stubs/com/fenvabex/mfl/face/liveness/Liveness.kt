// Stand-in for the face-liveness SDK's Liveness (absent from the tree): the liveness challenges of a run; go lets
// a pending challenge begin.
package com.fenvabex.mfl.face.liveness

class Liveness {
    var processingLivenessChecks: List<LivenessCheckProcess> = emptyList()
        private set
    var started = false
        private set

    fun setLivenessChecks(checks: Array<LivenessCheckProcess>) {
        processingLivenessChecks = checks.toList()
        started = false
    }

    fun go() {
        started = true
    }
}
