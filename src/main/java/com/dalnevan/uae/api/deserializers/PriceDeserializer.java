/*
 * Reads a bare JSON number, or a numeric string, which getAsFloat also parses, and wraps it in a
 * Price built from that single float.
 */
package com.dalnevan.uae.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dalnevan.uae.model.Price;

import java.lang.reflect.Type;

public class PriceDeserializer implements JsonDeserializer<Price> {
    @Override
    public Price deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Price(json.getAsFloat());
    }
}
