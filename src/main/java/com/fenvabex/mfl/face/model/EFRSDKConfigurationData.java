package com.fenvabex.mfl.face.model;

import androidx.annotation.Keep;

/**
 * POJO wrapper for configuration data
 */
@Keep
public class EFRSDKConfigurationData {
    /**
     * The configuration received from the backend.
     */
    public EFRSDKResponseData configuration;
    /**
     * The secret key received from the backend.
     */
    public SecretKey secretKey;
}
