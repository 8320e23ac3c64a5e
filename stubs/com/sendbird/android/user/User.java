// Stand-in for Sendbird Chat's User.
package com.sendbird.android.user;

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

  /** profileUrl */
  public String l() {
    return profileUrl;
  }

  /** nickname */
  public String i() {
    return nickname;
  }

  /** profileUrl */
  public String d() {
    return profileUrl;
  }

  /** userId */
  public String e() {
    return userId;
  }
}
