// Stand-in for Sendbird Chat's ConnectHandler (minified d_2 in the callers).
package com.sendbird.android.handler;

import com.sendbird.android.user.User;
import exception.SendbirdException;

public interface d_2 {
  void a(User user, SendbirdException e);
}
