// Stand-in for Microblink BlinkID's Recognizer.
package com.microblink.entities.recognizers;

import com.microblink.entities.Entity;

public abstract class Recognizer<R extends Recognizer.Result> extends Entity<R> {
  protected Recognizer(R result) {
    super(result);
  }

  public abstract static class Result extends Entity.Result {
    public enum State {
      Empty,
      Uncertain,
      Valid,
      StageValid
    }

    /**
     * Always Empty unless a subclass overrides it, whereas in BlinkID the state follows the
     * recognition.
     */
    public State getResultState() {
      return State.Empty;
    }
  }
}
