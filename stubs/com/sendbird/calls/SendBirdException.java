// Stand-in for Sendbird Calls' SendBirdException: a message and a code.
package com.sendbird.calls;

public class SendBirdException extends Exception {
  private final int code;

  public SendBirdException(String message, int code) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
