// Stand-in for the face-liveness SDK's LivenessCheck (absent from the tree): the liveness
// challenges the callers name.
package com.fenvabex.mfl.face.liveness;

public enum LivenessCheck {
    CLOSE_EYES_AND_OPEN,
    SMILE,
    RAISE_HEAD_UP,
    LOWER_HEAD_DOWN,
    TURN_HEAD_TO_LEFT,
    TURN_HEAD_TO_RIGHT
}
