// Stand-in for the face-liveness SDK's ProcessStatus (absent from the tree): the state of a
// best-face or liveness run, as its model classes, SDK and callers use it.
package com.fenvabex.mfl.face.model;

public enum ProcessStatus {
    PENDING,
    PROCESSING,
    PASSED,
    FAILED,
    TIMEOUT,
    STOPPED
}
