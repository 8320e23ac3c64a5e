// Stand-in for Sendbird Chat's ConnectHandler.
package com.sendbird.android.handler;

import com.sendbird.android.user.User;
import exception.SendbirdException;

public interface ConnectHandler {
  void a(User user, SendbirdException e);
}
