package com.fenvabex.mfl.face.model;

import androidx.annotation.Keep;

/**
 * POJO to hold payload (data) and status exchanged between SDK and backend.
 */
@Keep
public class EFRSDKResponseData {
    /**
     * statusCode carries the HTTP status of the exchange. data holds either the payload or an info
     * text.
     */
    public int statusCode;
    public String data;

    /**
     * Constructs EFRSDKResponseData object
     * @param data       payload or info
     * @param statusCode Http status code
     */
    public EFRSDKResponseData(String data, int statusCode) {
        this.data = data;
        this.statusCode = statusCode;
    }
}
