// Stand-in for Sendbird Chat's UserMessageCreateParams.
package com.sendbird.android.params;

public class UserMessageCreateParams {
  private String message, customType;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getCustomType() {
    return customType;
  }

  public void setCustomType(String customType) {
    this.customType = customType;
  }
}
