// Stand-in for Sendbird Calls' User: who is on the other end of a call.
package com.sendbird.calls;

public class User {
  private final String userId;
  private final String nickname;
  private final String profileUrl;

  public User(String userId, String nickname, String profileUrl) {
    this.userId = userId;
    this.nickname = nickname;
    this.profileUrl = profileUrl;
  }

  public String getUserId() {
    return userId;
  }

  public String getNickname() {
    return nickname;
  }

  public String getProfileUrl() {
    return profileUrl;
  }
}
