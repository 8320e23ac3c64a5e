package com.dalnevan.uae.model.enums;

/**
 * This enum is used to determine the verification channel
 * 1 for sms, 2 for Email
 */
public enum VerificationChannel {
    SMS(1),
    EMAIL(2);

    /**
     * Public and not final; a write changes it for every user.
     */
    public int id;

    VerificationChannel(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
