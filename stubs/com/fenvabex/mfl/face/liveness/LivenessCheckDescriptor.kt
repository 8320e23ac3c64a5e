// Stand-in for the face-liveness SDK's LivenessCheckDescriptor (absent from the tree): names one liveness
// challenge by its code.
package com.fenvabex.mfl.face.liveness

class LivenessCheckDescriptor(val code: LivenessCheck)
