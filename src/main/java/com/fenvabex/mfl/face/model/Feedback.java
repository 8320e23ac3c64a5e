/*
 * Collects feedback state into one object, created through a nested builder. A caller gets a
 * builder from newFeedback, sets its public livenessCheckState and calls build. The private
 * constructor then reads each field through the builder's static getters.
 */
package com.fenvabex.mfl.face.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class Feedback {
  public LivenessCheckState livenessCheckState;
  public BestFaceIsolationState bestFaceIsolationState;
  public Pose facePose;
  public Pose phonePose;
  public FeedbackMessage[] feedbackMessage;

  private Feedback(@NonNull FeedbackBuilder builder) {
    // Only the liveness state comes from the builder. The other four getters return null, so those
    // fields start as null on every built Feedback.
    livenessCheckState = FeedbackBuilder.getLivenessCheckState(builder);
    bestFaceIsolationState = FeedbackBuilder.getBestFaceIsolationState(builder);
    facePose = FeedbackBuilder.getFacePose(builder);
    phonePose = FeedbackBuilder.getPhonePose(builder);
    feedbackMessage = FeedbackBuilder.getFeedbackMessage(builder);
  }

  public static FeedbackBuilder newFeedback() {
    return new FeedbackBuilder();
  }

  public static final class FeedbackBuilder {

    public LivenessCheckState livenessCheckState;

    /**
     * Private, so builders can be created only through Feedback.newFeedback.
     */
    private FeedbackBuilder() {}

    @NonNull
    public Feedback build() {
      return new Feedback(this);
    }

    public static LivenessCheckState getLivenessCheckState(@NonNull FeedbackBuilder builder) {
      return builder.livenessCheckState;
    }

    public static BestFaceIsolationState getBestFaceIsolationState(@NonNull FeedbackBuilder builder) {
      return null;
    }

    public static Pose getFacePose(@NonNull FeedbackBuilder builder) {
      return null;
    }

    public static Pose getPhonePose(@NonNull FeedbackBuilder builder) {
      return null;
    }

    public static FeedbackMessage[] getFeedbackMessage(@NonNull FeedbackBuilder builder) {
      return null;
    }

  }
}
