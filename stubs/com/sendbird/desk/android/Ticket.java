// Stand-in for Sendbird Desk's Ticket: no desk server here, so lists come back empty and every call fails.
package com.sendbird.desk.android;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.s_2;
import exception.SendbirdException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Ticket {
  private final String title;
  private final GroupChannel channel;
  private final Agent agent;
  private final Map<String, String> customFields;

  public Ticket(String title, GroupChannel channel, Agent agent, Map<String, String> customFields) {
    this.title = title;
    this.channel = channel;
    this.agent = agent;
    this.customFields = customFields;
  }

  public interface h_2 {
    void a(List<Ticket> tickets, boolean hasNext, SendbirdException e);
  }

  public interface TicketHandler {
    void onResult(Ticket ticket, SendbirdException e);
  }

  public static class Agent {
    private final String name;

    public Agent(String name) {
      this.name = name;
    }

    /** name */
    public String a() {
      return name;
    }

    public String getName() {
      return name;
    }

    /** profileUrl: not known here */
    public String b() {
      return null;
    }
  }

  /** getOpenedList */
  public static void d0(int offset, h_2 handler) {
    handler.a(Collections.emptyList(), false, s_2.notAvailable());
  }

  /** getByChannelUrl */
  public static void V(String channelUrl, TicketHandler handler) {
    handler.onResult(null, s_2.notAvailable());
  }

  /** create */
  public static void S(String title, String userName, String groupKey, Map<String, String> customFields, String priority,
      List<String> relatedChannelUrls, String botKey, TicketHandler handler) {
    handler.onResult(null, s_2.notAvailable());
  }

  /** refresh */
  public void X0(TicketHandler handler) {
    handler.onResult(this, s_2.notAvailable());
  }

  /** refresh with a relation */
  public void O(String key, TicketHandler handler) {
    handler.onResult(this, s_2.notAvailable());
  }

  /** close, with a comment */
  public void Q(String comment, TicketHandler handler) {
    handler.onResult(this, s_2.notAvailable());
  }

  /** reopen */
  public void Y0(TicketHandler handler) {
    handler.onResult(null, s_2.notAvailable());
  }

  /** setCustomFields */
  public void b1(Map<String, String> fields, TicketHandler handler) {
    handler.onResult(this, s_2.notAvailable());
  }

  /** confirmEndOfChat: answers the desk's closure inquiry */
  public void confirmEndOfChat(com.sendbird.android.message.UserMessage message, boolean confirm, TicketHandler handler) {
    handler.onResult(this, s_2.notAvailable());
  }

  /** getStatus: this stand-in never opens a ticket, so no status is known */
  public String f0() {
    return null;
  }

  public String getTitle() {
    return title;
  }

  /** getChannel */
  public GroupChannel W() {
    return channel;
  }

  /** getAgent */
  public Agent U() {
    return agent;
  }

  /** getCustomFields */
  public Map<String, String> a0() {
    return customFields;
  }
}
