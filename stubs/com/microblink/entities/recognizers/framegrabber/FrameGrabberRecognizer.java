// Stand-in for Microblink BlinkID's FrameGrabberRecognizer: no camera frames here.
package com.microblink.entities.recognizers.framegrabber;

import com.microblink.entities.recognizers.Recognizer;

public class FrameGrabberRecognizer extends Recognizer<FrameGrabberRecognizer.Result> {
  private final FrameCallback callback;
  private boolean grabFocusedFrames = true, grabUnfocusedFrames;

  public FrameGrabberRecognizer(FrameCallback callback) {
    super(new Result());
    // Kept but never called here; BlinkID calls it with camera frames.
    this.callback = callback;
  }

  public FrameCallback getFrameCallback() {
    return callback;
  }

  public void setGrabFocusedFrames(boolean value) {
    grabFocusedFrames = value;
  }

  public void setGrabUnfocusedFrames(boolean value) {
    grabUnfocusedFrames = value;
  }

  public static class Result extends Recognizer.Result {}
}
