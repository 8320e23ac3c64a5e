// Stand-in for Sendbird Chat's BaseChannel core (minified h_2 in the callers): x() url, v() name (the desk names a ticket's channel after the ticket).
package com.sendbird.android.channel;

import chatservice.StandInChatService;

public abstract class h_2 {
  private final String url;

  protected h_2(String url) {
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
