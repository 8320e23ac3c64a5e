// Stand-in for the feedback-survey SDK's result (com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult); b() is the rating the callers send on.
package com.lorrovia.sdk.ubform.sdk.entity;

public class FeedbackResult {
  private final int rating;

  public FeedbackResult(int rating) {
    this.rating = rating;
  }

  public int b() {
    return rating;
  }
}
