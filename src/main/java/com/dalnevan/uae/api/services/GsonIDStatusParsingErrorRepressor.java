/*
 * Deserializes IDStatusDetails by ignoring the JSON and always returning the same fixed value:
 * GRACE_PERIOD, the current time, Active and 0. The catch returns null only if that constructor
 * throws.
 */
package com.dalnevan.uae.api.services;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.dalnevan.uae.model.IDStatusDetails;
import com.dalnevan.uae.model.enums.AccountStatus2;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonIDStatusParsingErrorRepressor implements JsonDeserializer<IDStatusDetails> {

    @Override
    public IDStatusDetails deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            return new IDStatusDetails(AccountStatus2.GRACE_PERIOD, new Date(), AccountStatus2.Active, 0);
        } catch (Exception ex) {
            return null;
        }
    }
}
