/*
 * Gson deserializer that turns a JSON value into a MobileNumber by passing its string form
 * straight to the constructor, with no checking or reformatting here.
 */
package com.dalnevan.uae.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dalnevan.uae.model.MobileNumber;

import java.lang.reflect.Type;

public class MobileNumberDeserializer implements JsonDeserializer<MobileNumber> {
    @Override
    public MobileNumber deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new MobileNumber(json.getAsString());
    }
}
