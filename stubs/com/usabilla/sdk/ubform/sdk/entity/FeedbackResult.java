// Stand-in for the feedback-survey SDK's result (com.usabilla.sdk.ubform.sdk.entity.FeedbackResult): b() rating, a() abandoned page (-1 when finished), c() sent.
package com.usabilla.sdk.ubform.sdk.entity;

public class FeedbackResult {
  private final int rating;
  private final int abandonedPageIndex;
  private final boolean sent;

  public FeedbackResult(int rating, int abandonedPageIndex, boolean sent) {
    this.rating = rating;
    this.abandonedPageIndex = abandonedPageIndex;
    this.sent = sent;
  }

  public int b() {
    return rating;
  }

  public int a() {
    return abandonedPageIndex;
  }

  public boolean c() {
    return sent;
  }
}
