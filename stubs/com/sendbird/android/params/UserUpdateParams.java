// Stand-in for Sendbird Chat's UserUpdateParams: e() nickname, f() profile image url.
package com.sendbird.android.params;

public class UserUpdateParams {
  public String nickname;
  public String profileImageUrl;

  public void e(String nickname) {
    this.nickname = nickname;
  }

  public void f(String profileImageUrl) {
    this.profileImageUrl = profileImageUrl;
  }
}
