/*
 * Add, replace and remove actions that Gson reads from the JSON strings "1" to "3", which are the
 * same numbers getValue() returns.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ChangeAction {

    @SerializedName("1")
    ADD(1),
    @SerializedName("2")
    REPLACE(2),
    @SerializedName("3")
    REMOVE(3);

    int id;

    ChangeAction(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
