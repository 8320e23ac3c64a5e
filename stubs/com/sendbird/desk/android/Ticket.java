// Stand-in for Sendbird Desk's Ticket (also named r0_2 in some callers): the authenticated customer's tickets at
// the service (chatservice.StandInChatService), each with its group channel; lists are pages of ten. Callbacks
// come later, on the main thread, as the SDK's do.
package com.sendbird.desk.android;

import chatservice.StandInChatService;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.SendbirdChat;
import exception.SendbirdException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Ticket {
  static final int PAGE = 10;
  private final StandInChatService.Ticket record;

  Ticket(StandInChatService.Ticket record) {
    this.record = record;
  }

  public interface h_2 {
    void a(List<Ticket> tickets, boolean hasNext, SendbirdException e);
  }

  /** The closed-list handler. */
  public interface g_2 {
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

    /** profileUrl: agents have no picture here */
    public String b() {
      return "";
    }
  }

  private static SendbirdException notAuthenticated() {
    return new SendbirdException("The customer is not authenticated.", 400302);
  }

  /** A page of the customer's open or closed tickets from the offset, newest first. */
  private static void list(int offset, boolean closed, h_2 handler) {
    String customer = SendBirdDesk.customer();
    if (customer == null) {
      SendbirdChat.answer(() -> handler.a(null, false, notAuthenticated()));
      return;
    }
    List<StandInChatService.Ticket> all = new ArrayList<>(StandInChatService.get().tickets(customer, closed));
    Collections.reverse(all);
    List<Ticket> page = new ArrayList<>();
    for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) {
      page.add(new Ticket(all.get(i)));
    }
    boolean hasNext = offset + PAGE < all.size();
    SendbirdChat.answer(() -> handler.a(page, hasNext, null));
  }

  /** getOpenedList */
  public static void d0(int offset, h_2 handler) {
    list(offset, false, handler);
  }

  public static void getOpenedList(int offset, h_2 handler) {
    d0(offset, handler);
  }

  /** getClosedList */
  public static void Y(int offset, g_2 handler) {
    list(offset, true, handler::a);
  }

  /** getByChannelUrl: the customer's ticket of this channel */
  public static void V(String channelUrl, TicketHandler handler) {
    StandInChatService.Ticket record = channelUrl == null ? null : StandInChatService.get().ticketOf(channelUrl);
    if (SendBirdDesk.customer() == null) {
      SendbirdChat.answer(() -> handler.onResult(null, notAuthenticated()));
    } else if (record == null || !record.customerId.equals(SendBirdDesk.customer())) {
      SendbirdChat.answer(() -> handler.onResult(null, new SendbirdException("Ticket not found.", 400201)));
    } else {
      SendbirdChat.answer(() -> handler.onResult(new Ticket(record), null));
    }
  }

  public static void getByChannelUrl(String channelUrl, TicketHandler handler) {
    V(channelUrl, handler);
  }

  /** create: a new ticket of the authenticated customer, in the group given */
  public static void S(String title, String userName, String groupKey, Map<String, String> customFields, String priority,
      List<String> relatedChannelUrls, String botKey, TicketHandler handler) {
    String customer = SendBirdDesk.customer();
    if (customer == null) {
      SendbirdChat.answer(() -> handler.onResult(null, notAuthenticated()));
      return;
    }
    StandInChatService.Ticket record = StandInChatService.get().openTicket(customer, userName, title, groupKey);
    if (customFields != null) record.customFields.putAll(customFields);
    SendbirdChat.answer(() -> handler.onResult(new Ticket(record), null));
  }

  /** refresh */
  public void X0(TicketHandler handler) {
    SendbirdChat.answer(() -> handler.onResult(this, SendBirdDesk.customer() == null ? notAuthenticated() : null));
  }

  /** refresh with a relation */
  public void O(String key, TicketHandler handler) {
    X0(handler);
  }

  /** close, with a comment */
  public void Q(String comment, TicketHandler handler) {
    if (SendBirdDesk.customer() == null) {
      SendbirdChat.answer(() -> handler.onResult(this, notAuthenticated()));
      return;
    }
    StandInChatService.get().close(record);
    SendbirdChat.answer(() -> handler.onResult(this, null));
  }

  /** reopen: a closed ticket is not reopened here; the customer opens a new one */
  public void Y0(TicketHandler handler) {
    SendbirdChat.answer(() -> handler.onResult(null, new SendbirdException("The ticket cannot be reopened.", 400111)));
  }

  /** setCustomFields */
  public void b1(Map<String, String> fields, TicketHandler handler) {
    for (Map.Entry<String, String> field : fields.entrySet()) {
      if (field.getKey() != null && field.getValue() != null) record.customFields.put(field.getKey(), field.getValue());
    }
    SendbirdChat.answer(() -> handler.onResult(this, null));
  }

  /** confirmEndOfChat: answers the desk's closure inquiry; yes closes the ticket */
  public void confirmEndOfChat(com.sendbird.android.message.UserMessage message, boolean confirm, TicketHandler handler) {
    if (confirm) StandInChatService.get().close(record);
    SendbirdChat.answer(() -> handler.onResult(this, null));
  }

  /** getStatus */
  public String f0() {
    return record.status;
  }

  public String getStatus() {
    return f0();
  }

  /** getId */
  public long c0() {
    return record.id;
  }

  public long getId() {
    return c0();
  }

  public String getTitle() {
    return record.title;
  }

  /** getChannel */
  public GroupChannel W() {
    return new GroupChannel(record.channelUrl);
  }

  public GroupChannel getChannel() {
    return W();
  }

  /** getAgent: null until an agent takes the ticket */
  public Agent U() {
    return record.agentName == null ? null : new Agent(record.agentName);
  }

  public Agent getAgent() {
    return U();
  }

  /** getCustomFields */
  public Map<String, String> a0() {
    return record.customFields;
  }
}
