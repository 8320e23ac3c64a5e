/*
 * Reads Dates for Gson and returns null instead of failing the whole parse when a value can't be
 * read. parseDate tries dd-MM-yyyy HH:mm:ss in the device's default locale, then the same pattern
 * in Locale.US, then ISO 8601 through Gson's ISO8601Utils. It throws only when all three fail, and
 * deserialize turns that into null.
 */
package com.dalnevan.uae.api.services;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


public class GsonDateParsingErrorRepressor implements JsonDeserializer<Date> {

    private final DateFormat usDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

    private final DateFormat defaultDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

    private Date parseDate(JsonElement json) {

        // SimpleDateFormat is not thread-safe, so parsing is serialized on defaultDateFormat; that
        // lock also covers usDateFormat, which is used only inside this block.
        synchronized (defaultDateFormat) {
            try {
                return defaultDateFormat.parse(json.getAsString());
            } catch (ParseException e) {
                try {
                    return usDateFormat.parse(json.getAsString());
                } catch (ParseException e1) {
                    try {
                        return com.google.gson.internal.bind.util.ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
                    } catch (ParseException e2) {
                        throw new JsonSyntaxException(json.getAsString(), e2);
                    }
                }
            }
        }
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT,
                            JsonDeserializationContext context) {
        try {
            return parseDate(json);
        } catch (Exception ex) {
            return null;
        }
    }

}
