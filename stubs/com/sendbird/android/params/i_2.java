// Stand-in for Sendbird Chat's UserUpdateParams (minified i_2 in the callers): e() nickname, f() profile image url.
package com.sendbird.android.params;

public class i_2 {
  public String nickname;
  public String profileImageUrl;

  public void e(String nickname) {
    this.nickname = nickname;
  }

  public void f(String profileImageUrl) {
    this.profileImageUrl = profileImageUrl;
  }
}
