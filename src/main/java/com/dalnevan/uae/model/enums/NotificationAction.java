/*
 * Pairs each notification action with the string that getValue returns, such as "markasread" for
 * READ; the enum has no Gson annotations.
 */
package com.dalnevan.uae.model.enums;

public enum NotificationAction {
    READ("markasread"),
    DELETE("delete"),
    SEEN("seen"),
    MARKALLASREAD("MarkAllAsRead");

    private String value;

    NotificationAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
