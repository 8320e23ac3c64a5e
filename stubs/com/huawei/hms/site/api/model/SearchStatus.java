// Stand-in for Huawei HMS Site Kit's SearchStatus.
package com.huawei.hms.site.api.model;

public class SearchStatus {
  private final String errorCode;
  private final String errorMessage;

  public SearchStatus(String errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
