package com.fenvabex.mfl.face.model;

import androidx.annotation.Keep;

/** Contains timeout related data from the Best Face Isolation process. */
@Keep
public class BestFaceIsolationState {
  /** The timeout period of this process in sec. */
  public byte timeoutSec;

  /** The elapsed time of this process in sec. */
  public float elapsedSec;

  /** The current state of the liveness process. */
  public ProcessStatus status;

  /** The total number of good face images captured so far. */
  public byte goodFaceCount;

  /** The total number of best face images detected so far. */
  public byte bestFaceCount;

  /**
   * Constructs an BestFaceIsolationState object
   * @param timeoutSec the timeout period of this process
   * @param elapsedSec the elapsed time of this process
   * @param status the current state of the liveness process.
   */
  public BestFaceIsolationState(byte timeoutSec, float elapsedSec, ProcessStatus status) {
    // goodFaceCount and bestFaceCount are not set here and start at 0. Because timeoutSec is a
    // byte, it can hold at most 127 seconds.
    this.timeoutSec = timeoutSec;
    this.elapsedSec = elapsedSec;
    this.status = status;
  }
}
