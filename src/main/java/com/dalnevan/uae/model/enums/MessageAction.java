/*
 * Message operations, each mapped to a request string by getValue(); all values are lowercase
 * except MARKALLASREAD's, and none has a Gson annotation.
 */
package com.dalnevan.uae.model.enums;

public enum MessageAction {

    READ("markasread"),
    DELETE("delete"),
    SEEN("seen"),
    MARKALLASREAD("MarkAllAsRead");

    private String value;

    private MessageAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
