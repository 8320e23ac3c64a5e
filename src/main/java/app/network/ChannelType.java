/*
 * Names two channel kinds, EVENTS and CORE, with no attached behaviour.
 */
package app.network;

public enum ChannelType {
    EVENTS,
    CORE
}
