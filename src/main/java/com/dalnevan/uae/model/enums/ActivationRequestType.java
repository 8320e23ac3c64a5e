/*
 * Maps request-type codes to constants: Gson reads and writes each constant as the quoted code in
 * its SerializedName, and getValue returns the same number as an int.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ActivationRequestType {
    @SerializedName("2")
    MNP_CHANGE_NUMBER(2),
    @SerializedName("4")
    LOST_SIM(4),
    @SerializedName(value = "5")
    ACTIVATION_SIM(5),
    @SerializedName(value = "8")
    ID_VERIFICATION(8),
    @SerializedName(value = "9")
    UPDATE_ACTIVATION_TYPE_ID(9),
    /**
     * Gson reads both "10" and "11" as BROADBAND but writes "10", so getValue gives 10 even for an
     * incoming 11.
     */
    @SerializedName(value = "10", alternate = "11")
    BROADBAND(10),
    @SerializedName(value = "14")
    IPHONE(14);

    private final int id;
    ActivationRequestType(int id){
        this.id=id;
    }
    public int getValue(){
        return id;
    }
}
