/*
 * Pairs each feedback code with a longer description and a short message, and supplies a fixed
 * table of these pairs for lookup by code. Every call builds a new array, so a caller that changes
 * the returned array does not affect later calls. Each descriptor has only final fields and
 * getters.
 */
package com.fenvabex.mfl.face.model;

import static com.fenvabex.mfl.face.model.FeedbackMessage.*;

import androidx.annotation.Keep;

@Keep
public class FeedbackMessageDescriptor {

  private final FeedbackMessage code;
  private final String description;
  private final String message;

  public FeedbackMessageDescriptor(
      FeedbackMessage code, String description, String message) {
    this.code = code;
    this.description = description;
    this.message = message;
  }

  public static FeedbackMessageDescriptor[] getFeedbackMessageDescriptor() {
    // The table holds nine entries and is not in enum order. INVALID_CONFIGURATION, ACTION_STOPPED
    // and ACTION_NOT_DETECTED have no entry, so a search by code for any of them finds nothing.
    return new FeedbackMessageDescriptor[] {
      new FeedbackMessageDescriptor(
          INVALID_LICENSE, "SDK trial license expired.", "SDK trial license expired."),
      new FeedbackMessageDescriptor(
          INCOMPATIBLE_HARDWARE,
          "No front-camera device found",
          "Use a phone with a front facing camera."),
      new FeedbackMessageDescriptor(
          PARTIAL_FACE_DETECTED,
          "Detected face is too close or cut by one of the margins that results into incomplete face image data.",
          "Center your face inside the displayed frame."),
      new FeedbackMessageDescriptor(
          CAMERA_ACCESS_DENIED,
          "Access to the phone’s camera is denied",
          "Provide access to the phone’s camera"),
      new FeedbackMessageDescriptor(OK, "Everything’s fine", ""),
      new FeedbackMessageDescriptor(
          SERVER_FAILURE, "Passive liveness server failure", "Passive liveness server failure"),
      new FeedbackMessageDescriptor(
          SERVER_TIMEOUT, "Passive liveness server Timeout", "Passive liveness server Timeout"),
      new FeedbackMessageDescriptor(
              SPOOFING_DETECTED, "Detected spoof images", "Detected spoof images"),
      new FeedbackMessageDescriptor(
          INSUFFICIENT_IMAGES, "Insufficient images", "Insufficient images"),
    };
  }

  /**
   * Returns the code this entry describes, which is the key for matching against a
   * FeedbackMessage.
   */
  public FeedbackMessage getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }

  public String getMessage() {
    return message;
  }
}
