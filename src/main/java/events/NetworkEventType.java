package events;

/** Posted on the event bus when the network connection changes. */
public enum NetworkEventType {
    NETWORK_CONNECTED_WIFI_TYPE,
    NETWORK_CONNECTED_MOBILE_TYPE,
    NETWORK_DISCONNECTED_TYPE
}
