// Stand-in for the face-liveness SDK's LivenessCheckProcess (absent from the tree): one liveness challenge to run,
// with its timeout in seconds and how many times it is repeated.
package com.fenvabex.mfl.face.liveness

class LivenessCheckProcess(val code: LivenessCheck, val timeoutSec: Byte, val cycle: Byte)
