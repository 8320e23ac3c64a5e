// Stand-in for Sendbird Chat's BaseChannel: x() url, v() name (the desk names a ticket's channel after the ticket).
package com.sendbird.android.channel;

import chatservice.StandInChatService;

public abstract class BaseChannel {
  private final String url;

  protected BaseChannel(String url) {
    this.url = url;
  }

  public String x() {
    return url;
  }

  public String getUrl() {
    return url;
  }

  public String v() {
    StandInChatService.Ticket ticket = StandInChatService.get().ticketOf(url);
    return ticket == null ? "" : ticket.title;
  }
}
