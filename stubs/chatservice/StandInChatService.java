// Stand-in for the Sendbird chat and desk servers the chat SDK talks to (not to be had here): the session
// tokens the operator's gateway has issued, group channels with their messages, desk tickets with their
// agents, delivery drivers' channels. The SDK stand-in (com.sendbird) reads and writes it; the gateway stand-in issues its tokens.
package chatservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class StandInChatService {
    private static final StandInChatService INSTANCE = new StandInChatService();

    /** The one service of this process. */
    public static StandInChatService get() {
        return INSTANCE;
    }

    /** One message of a channel, as the server keeps it. */
    public static final class Message {
        public final long id;
        public final String channelUrl;
        public final String senderId;
        public final String senderName;
        public final String text;
        public final String customType;
        /** The desk's system data ({"type": "TICKET_ASSIGN"}, ...); "" for a person's message. */
        public final String data;
        /** An admin (system) message rather than a person's. */
        public final boolean admin;
        public final long createdAt;

        Message(long id, String channelUrl, String senderId, String senderName, String text, String customType, String data,
                boolean admin, long createdAt) {
            this.id = id;
            this.channelUrl = channelUrl;
            this.senderId = senderId;
            this.senderName = senderName;
            this.text = text;
            this.customType = customType == null ? "" : customType;
            this.data = data == null ? "" : data;
            this.admin = admin;
            this.createdAt = createdAt;
        }
    }

    /** A desk ticket: its customer, its channel, its state and the agent it is assigned to. */
    public static final class Ticket {
        public final long id;
        public final String title;
        public final String customerId;
        public final String customerName;
        public final String channelUrl;
        public final String groupKey;
        /** INITIALIZED until the customer's first message reaches the desk, then OPEN; CLOSED once closed. */
        public volatile String status = "INITIALIZED";
        public volatile String agentName;
        public final Map<String, String> customFields = new ConcurrentHashMap<>();

        Ticket(long id, String title, String customerId, String customerName, String channelUrl, String groupKey) {
            this.id = id;
            this.title = title;
            this.customerId = customerId;
            this.customerName = customerName;
            this.channelUrl = channelUrl;
            this.groupKey = groupKey;
        }
    }

    /** Issued session tokens to the user each was issued for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Channel URL to its messages, oldest first. */
    private final Map<String, List<Message>> channels = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Ticket> tickets = new CopyOnWriteArrayList<>();
    /** Who hears of each new message: the connected SDK of each user. */
    private final Map<String, Consumer<Message>> listeners = new ConcurrentHashMap<>();
    private long nextId = 1;

    private StandInChatService() {
    }

    /** The operator's gateway asks for a session token for this user (its platform call). */
    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** Whether this token was issued for this user. */
    public boolean accepts(String userId, String token) {
        return token != null && userId != null && userId.equals(tokens.get(token));
    }

    /** The SDK of this user, connected, hears of new messages in its users' channels; null stops it. */
    public void listen(String userId, Consumer<Message> listener) {
        if (listener == null) {
            listeners.remove(userId);
        } else {
            listeners.put(userId, listener);
        }
    }

    /** A new ticket of the customer, with a channel of its own. */
    public synchronized Ticket openTicket(String customerId, String customerName, String title, String groupKey) {
        long id = nextId++;
        String url = "sendbird_group_channel_" + id;
        channels.put(url, new CopyOnWriteArrayList<>());
        Ticket ticket = new Ticket(id, title, customerId, customerName, url, groupKey);
        tickets.add(ticket);
        return ticket;
    }

    /** Delivery drivers' channels, by URL: the driver's name. */
    private final Map<String, String> drivers = new ConcurrentHashMap<>();

    /** The delivery company opens a channel for a driver's delivery; the customer joins it by its URL. */
    public synchronized String openDriverChannel(String driverName) {
        String url = "sendbird_group_channel_driver_" + nextId++;
        channels.put(url, new CopyOnWriteArrayList<>());
        drivers.put(url, driverName);
        return url;
    }

    /** Delivery drivers' channels, by URL: the user who joined it (the customer). */
    private final Map<String, String> joined = new ConcurrentHashMap<>();

    /** A user joins a driver's channel and hears of the driver's messages there. */
    public void join(String channelUrl, String userId) {
        joined.put(channelUrl, userId);
    }

    /** Whether this is a delivery driver's channel. */
    public boolean isDriverChannel(String channelUrl) {
        return channelUrl != null && drivers.containsKey(channelUrl);
    }

    /** The customer's tickets, open (not closed) or closed, oldest first. */
    public List<Ticket> tickets(String customerId, boolean closed) {
        List<Ticket> found = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.customerId.equals(customerId) && "CLOSED".equals(ticket.status) == closed) {
                found.add(ticket);
            }
        }
        return found;
    }

    /** The ticket of this channel, or null. */
    public Ticket ticketOf(String channelUrl) {
        for (Ticket ticket : tickets) {
            if (ticket.channelUrl.equals(channelUrl)) {
                return ticket;
            }
        }
        return null;
    }

    /** The messages of the channel, oldest first. */
    public List<Message> messages(String channelUrl) {
        List<Message> messages = channels.get(channelUrl);
        return messages == null ? Collections.emptyList() : new ArrayList<>(messages);
    }

    /** A person's message in the channel: the customer's first one opens the ticket at the desk. */
    public Message send(String channelUrl, String senderId, String senderName, String text, String customType) {
        Ticket ticket = ticketOf(channelUrl);
        if (ticket != null && senderId.equals(ticket.customerId) && "INITIALIZED".equals(ticket.status)) {
            ticket.status = "OPEN";
        }
        return post(channelUrl, senderId, senderName, text, customType, null, false);
    }

    /** The agent writes in the ticket's channel; the ticket is assigned to the agent first if it was not. */
    public Message agentSays(String channelUrl, String agentName, String text) {
        Ticket ticket = ticketOf(channelUrl);
        if (ticket != null && ticket.agentName == null) {
            ticket.agentName = agentName;
            ticket.status = "OPEN";
            post(channelUrl, "desk", "", agentName + " joined", null, "{\"type\": \"TICKET_ASSIGN\"}", true);
        }
        return post(channelUrl, "agent-" + agentName, agentName, text, null, null, false);
    }

    /** The ticket is closed (by its customer or an agent); its channel gets the desk's notice. */
    public void close(Ticket ticket) {
        ticket.status = "CLOSED";
        post(ticket.channelUrl, "desk", "", "Ticket closed", null, "{\"type\": \"TICKET_CLOSE\"}", true);
    }

    private Message post(String channelUrl, String senderId, String senderName, String text, String customType, String data,
            boolean admin) {
        Message message;
        synchronized (this) {
            message = new Message(nextId++, channelUrl, senderId, senderName, text, customType, data, admin,
                    System.currentTimeMillis());
        }
        List<Message> messages = channels.get(channelUrl);
        if (messages == null) {
            throw new IllegalArgumentException("No channel " + channelUrl);
        }
        messages.add(message);
        Ticket ticket = ticketOf(channelUrl);
        String member = ticket == null ? joined.get(channelUrl) : ticket.customerId;
        Consumer<Message> listener = member == null ? null : listeners.get(member);
        if (listener != null && !senderId.equals(member)) {
            listener.accept(message);
        }
        return message;
    }
}
