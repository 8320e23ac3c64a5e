package com.fenvabex.mfl.face.model;

import androidx.annotation.Keep;

/**
 * POJO that holds Secret key
 */
@Keep
public class SecretKey {

    /**
     * Expiry datetime
     */
    private String expiryDateTime;
    /**
     * One time code
     */
    private long code;
    /**
     * Secret key value
     */
    private byte[] value;

    /**
     * Constructs SecretKey object.
     *
     * @param code           One time code
     * @param value          Secret key value
     * @param expiryDateTime Expiry datetime
     */
    public SecretKey(long code, byte[] value, String expiryDateTime) {
        // The array is stored as passed, so later changes by the caller show up in this key.
        this.code = code;
        this.value = value;
        this.expiryDateTime = expiryDateTime;
    }

    public long getCode() {
        return code;
    }

    public String getExpiryDateTime() {
        return expiryDateTime;
    }

    /**
     * Returns the stored array itself, so writes through it change this key's value.
     */
    public byte[] getValue() {
        return value;
    }

    /**
     * Takes an int, so a code outside the int range can only be set through the constructor.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setExpiryDateTime(String expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
