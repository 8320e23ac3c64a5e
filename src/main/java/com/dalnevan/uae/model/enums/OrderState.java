/*
 * Order states whose JSON form is the decimal text of their code. For example, "10" maps to
 * INITIAL_MNP, and getValue() then returns 10. Codes run from 1 to 11 in declaration order. There
 * is no fallback constant, so any other value matches none of them.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum OrderState {

    @SerializedName("1")
    INITIAL(1),
    @SerializedName("2")
    COMMITTED(2),
    @SerializedName("3")
    CANCELED(3),
    @SerializedName("4")
    AUTO_CANCELED(4),
    @SerializedName("5")
    ACTIVATED(5),
    @SerializedName("6")
    FROZEN(6),
    @SerializedName("7")
    DEACTIVATED(7),
    @SerializedName("8")
    TERMINATED(8),
    @SerializedName("9")
    INITIAL_N_CHANGE(9),
    @SerializedName("10")
    INITIAL_MNP(10),
    @SerializedName("11")
    LOST_SIM(11);

    private final int id;

    OrderState(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
