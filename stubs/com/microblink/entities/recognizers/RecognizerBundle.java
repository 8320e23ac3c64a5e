// Stand-in for Microblink BlinkID's RecognizerBundle.
package com.microblink.entities.recognizers;

public class RecognizerBundle {
  private final Recognizer<?>[] recognizers;

  public RecognizerBundle(Recognizer<?>... recognizers) {
    this.recognizers = recognizers;
  }

  public Recognizer<?>[] getRecognizers() {
    return recognizers;
  }
}
