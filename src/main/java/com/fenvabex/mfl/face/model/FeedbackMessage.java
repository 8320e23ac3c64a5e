package com.fenvabex.mfl.face.model;

import androidx.annotation.Keep;

/**
 * It contains values of various messages sent by SDK to its calling apps.
 * */
@Keep
public enum FeedbackMessage {

  /**
   * User use a wrong configuration settings.
   */
  INVALID_CONFIGURATION(-104),

  /**
   * Trial version for develop licence expired
   * */
  INVALID_LICENSE(-101),

  /**
   * Android device does not have front camera
   * */
  INCOMPATIBLE_HARDWARE(-100),

  /**
   * Action stopped
   * */
  ACTION_STOPPED(-27),

  /**
   * Action needs to be performed by the user
   * */
  ACTION_NOT_DETECTED(-25),

  /**
   * Spoofing is detected
   * */
  SPOOFING_DETECTED(-23),

  /**
   * Liveness server timeout occurred
   * */
  SERVER_TIMEOUT(-22),

  /**
   * Liveness server failed to respond
   * */
  SERVER_FAILURE(-21),

  /**
   * Face is not fully visible
   * */
  PARTIAL_FACE_DETECTED(-8),

  /**
   * User does not allow access to camera
   * */
  CAMERA_ACCESS_DENIED(-1),

  /**
   * Insufficient images recived by the server to process the liveness result.
   */
  INSUFFICIENT_IMAGES(-24),

  /**
   * Everything is fine
   * */
  OK(0);

  /**
   * This is the stable numeric code. Negative values are errors and 0 is OK. Codes are not in
   * declaration order (INSUFFICIENT_IMAGES, -24, comes after -1), so use getValue(), not
   * ordinal().
   */
  private final int value;

  private FeedbackMessage(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

}
