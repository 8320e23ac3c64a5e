/*
 * Builds the Retrofit Gson converter factory with custom adapters for mobile numbers, prices,
 * package prices and dates. One CustomDateTypeAdapter serves Date, Timestamp and java.sql.Date; it
 * reads strings in the backend's day-month-year, 24-hour pattern with ISO 8601 as a last resort,
 * and always writes with the US-locale format. Both formats are used only under a lock on
 * localFormat, because DateFormat instances must not be used by several threads at once and a
 * single adapter is shared.
 */
package com.dalnevan.uae.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.dalnevan.uae.api.deserializers.MobileNumberDeserializer;
import com.dalnevan.uae.api.deserializers.PackagePriceDeserializer;
import com.dalnevan.uae.api.deserializers.PriceDeserializer;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.Price;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.converter.gson.GsonConverterFactory;

public class VirginGsonConverterFactory {

    public static GsonConverterFactory createConverterFactory() {
        final String BACKEND_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
        // The same instance is registered for three types, so deserialize checks the requested
        // type to decide what to return.
        CustomDateTypeAdapter customAdapter = new CustomDateTypeAdapter(BACKEND_DATE_FORMAT);

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(MobileNumber.class, new MobileNumberDeserializer())
                .registerTypeAdapter(Date.class, customAdapter)
                .registerTypeAdapter(Timestamp.class, customAdapter)
                .registerTypeAdapter(java.sql.Date.class, customAdapter)
                .registerTypeAdapter(Price.class, new PriceDeserializer())
                .registerTypeAdapter(PackagePrice.class, new PackagePriceDeserializer())
                .create();

        return GsonConverterFactory.create(gson);
    }

    public static class CustomDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private final DateFormat usFormat;
        private final DateFormat localFormat;

        /**
         * Uses the platform's medium date-time style instead of a pattern; createConverterFactory
         * uses the pattern constructor.
         */
        public CustomDateTypeAdapter() {
            this(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US),
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }

        public CustomDateTypeAdapter(String datePattern) {
            this(new SimpleDateFormat(datePattern, Locale.US),
                    new SimpleDateFormat(datePattern, Locale.getDefault()));
        }

        CustomDateTypeAdapter(DateFormat usFormat, DateFormat localFormat) {
            this.usFormat = usFormat;
            this.localFormat = localFormat;
        }

        // Tries the local format, then the US format, then ISO 8601.
        private Date parseDate(JsonElement json) {
            // serialize takes the same lock while using usFormat, so this one monitor guards both
            // formats.
            synchronized (localFormat) {
                try {
                    return localFormat.parse(json.getAsString());
                } catch (ParseException ignored) {
                }
                try {
                    return usFormat.parse(json.getAsString());
                } catch (ParseException ignored) {
                }
                try {
                    // Uses Gson's internal ISO 8601 parser; its ParseException becomes a
                    // JsonSyntaxException carrying the raw string.
                    return com.google.gson.internal.bind.util.ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
                } catch (ParseException e) {
                    throw new JsonSyntaxException(json.getAsString(), e);
                }
            }
        }

        @Override
        public Date deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) throws JsonParseException {
            // JSON numbers are primitives too, so they pass this check and go on to the string
            // parsers.
            if (!(json instanceof JsonPrimitive)) {
                throw new JsonParseException("The date should be a string value");
            }
            // An empty string becomes null rather than a parse error.
            if (json.getAsString().isEmpty()) return null;
            Date date = parseDate(json);
            if (type == Date.class) {
                return date;
            } else if (type == Timestamp.class) {
                return new Timestamp(date.getTime());
            } else if (type == java.sql.Date.class) {
                return new java.sql.Date(date.getTime());
            } else {
                // Reachable only if the adapter is registered for a type other than the three
                // handled here.
                throw new IllegalArgumentException(getClass() + " cannot deserialize to " + type);
            }
        }

        @Override
        public JsonElement serialize(final Date src, final Type typeOfSrc, final JsonSerializationContext context) {
            synchronized (localFormat) {
                // Output always uses the US-locale format, even though parsing tries the local
                // format first.
                String dateFormatAsString = usFormat.format(src);
                return new JsonPrimitive(dateFormatAsString);
            }
        }

        @Override
        public String toString() {
            // With the pattern constructor this reads CustomDateTypeAdapter(SimpleDateFormat).
            return CustomDateTypeAdapter.class.getSimpleName() + '(' + localFormat.getClass().getSimpleName() + ')';
        }
    }
}
