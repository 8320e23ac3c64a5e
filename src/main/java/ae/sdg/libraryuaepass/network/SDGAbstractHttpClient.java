/*
 * Builds a Retrofit client for a JSON web API on top of an OkHttp stack and a lenient Gson that
 * tolerates loosely typed responses. The constructor stores the base URL, attaches a
 * BasicAuthInterceptor with optional credentials, and registers adapters that read numbers and
 * booleans from strings, dates from formats a subclass supplies, and lists from single values. The
 * constructor calls the overridable hooks getDateFormat, getMultipleDateFormats and
 * getCustomAdapters, so overrides must not rely on subclass fields. setBaseURL rebuilds Retrofit
 * with the same client and the same adapters.
 */
package ae.sdg.libraryuaepass.network;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class SDGAbstractHttpClient {

    /**
     * Static, so every instance and getBaseURL share the last URL set by any constructor or
     * setBaseURL call.
     */
    private static String baseURL;

    private Retrofit retrofit = null;
    private OkHttpClient client;
    /**
     * The header, debug and listener setters below all forward to this single object, which the
     * shared OkHttp client applies to each call.
     */
    private BasicAuthInterceptor interceptor = null;

    /**
     * Returns null here; a subclass returns a SimpleDateFormat pattern to enable Date parsing.
     */
    protected String getDateFormat() {
        return null;
    }

    /**
     * Wraps the single format in a one-element array, or returns null when there is none.
     * DateDeserializer tries these formats in order, so a subclass can override this method to
     * list several.
     */
    protected String[] getMultipleDateFormats() {
        if (getDateFormat() != null) {
            return new String[]{getDateFormat()};
        }
        return null;
    }

    /**
     * A map from type to Gson adapter object. Each entry is registered after the built-in
     * adapters, and Gson lets a later registration for the same type replace the earlier one, so a
     * key such as Integer.class overrides the default.
     */
    protected HashMap<Class, Object> getCustomAdapters() {
        return null;
    }

    /**
     * Cancels both queued and running calls on the shared client's dispatcher.
     */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    /**
     * Counts only calls that are executing right now, not calls still waiting in the queue.
     */
    public int runningCount() {
        return client.dispatcher().runningCallsCount();
    }

    public SDGAbstractHttpClient(@NonNull String mBaseURL, @Nullable String basicUsername, @Nullable String basicPassword) {

        // mBaseURL must be non-null, and an empty string raises RuntimeException.
        if (mBaseURL.isEmpty())
            throw new RuntimeException("baseURL can not be empty");

        baseURL = mBaseURL;
        interceptor = new BasicAuthInterceptor(basicUsername, basicPassword);

        // One client serves every Retrofit this instance builds, with a 1-minute connect timeout,
        // a 2-minute read timeout and the interceptor on each call.
        client = new OkHttpClient.Builder().addInterceptor(interceptor).connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES).build();

        // Both primitive and boxed types are registered because Gson looks adapters up by exact
        // type. Without the primitive entries, a field declared as int would bypass the
        // string-tolerant adapter. setLenient makes Gson accept relaxed JSON syntax.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapter(double.class, DoubleTypeAdapter)
                .registerTypeAdapter(Double.class, DoubleTypeAdapter)
                .registerTypeAdapter(int.class, IntegerTypeAdapter)
                .registerTypeAdapter(Integer.class, IntegerTypeAdapter)
                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .setLenient()
                .disableHtmlEscaping();

        // Runs during construction, before any subclass field initializers have run.
        HashMap<Class, Object> customAdapters = getCustomAdapters();
        if (customAdapters != null) {
            for (Class key : customAdapters.keySet()) {
                gsonBuilder.registerTypeAdapter(key, customAdapters.get(key));
            }
        }

        // The scalars converter is added first, so Retrofit uses it for String and primitive
        // bodies and falls back to Gson for every other type.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();
    }


    public void setDebug(boolean is_debug) {


        interceptor.setDebug(is_debug);
    }

    public void addHeader(String key, String value) {
        interceptor.addHeader(key, value);
    }

    public void setInterceptHeaders(BasicAuthInterceptor.ResponseListener responseListener) {
        interceptor.setResponseListener(responseListener);
    }

    public void setHttpFilter(@NonNull RequestListener requestListener) {
        interceptor.setRequestListener(requestListener);
    }

    public void removeHeader(String key) {
        interceptor.removeHeader(key);
    }

    public void removeAllHeaders() {
        interceptor.clearHeaders();
    }

    /**
     * A service is bound to the Retrofit that created it, so one made before setBaseURL keeps the
     * old base URL.
     */
    public <K> K createRequester(@NonNull final Class<K> service) {
        return retrofit.create(service);
    }

    /**
     * Static, so this returns the URL from the most recent constructor or setBaseURL call across
     * all instances.
     */
    public static String getBaseURL() {

        return baseURL;
    }

    /**
     * Replaces the Retrofit with one built on the new URL but the same OkHttp client, so
     * interceptor headers and credentials carry over.
     */
    public void setBaseURL(String url) {
        if (url == null || url.isEmpty())
            throw new IllegalArgumentException("Base URL cannot be null or empty");
        baseURL = url;
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create());

        // This Gson setup must match the constructor's; a change made in only one place would make
        // parsing behave differently after the URL is switched.
        GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapter(double.class, DoubleTypeAdapter)
                .registerTypeAdapter(Double.class, DoubleTypeAdapter)
                .registerTypeAdapter(int.class, IntegerTypeAdapter)
                .registerTypeAdapter(Integer.class, IntegerTypeAdapter)
                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .setLenient()
                .disableHtmlEscaping();
        HashMap<Class, Object> customAdapters = getCustomAdapters();
        if (customAdapters != null) {
            for (Class key : customAdapters.keySet()) {
                gsonBuilder.registerTypeAdapter(key, customAdapters.get(key));
            }
        }
        retrofit = builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder
                .create())).build();
    }

    /**
     * Reads an int from a JSON number or a numeric string: 7 and "7" give 7, while "" and null
     * give null, and "7.5" throws JsonSyntaxException.
     */
    private static TypeAdapter<Integer> IntegerTypeAdapter = new TypeAdapter<Integer>() {
        @Override
        public Integer read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            try {
                // nextString returns number tokens as text as well, which is why quoted and
                // unquoted numbers are handled by the same path.
                String result = reader.nextString();
                // Nothing or empty string.
                if ("".equals(result)) {
                    return null;
                }
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter writer, Integer value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }
        }
    };

    /**
     * Reads a double from a JSON number or a numeric string: 2 and "2.5" give 2.0 and 2.5, "" and
     * null give null, and "x" throws JsonSyntaxException.
     */
    private static TypeAdapter<Double> DoubleTypeAdapter = new TypeAdapter<Double>() {
        @Override
        public Double read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            try {
                String result = reader.nextString();
                // Nothing or empty string.
                if ("".equals(result)) {
                    return null;
                }
                return Double.parseDouble(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter writer, Double value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }
        }
    };

    /**
     * Reads true and false as usual. A number is true when it is non-zero, so 2 gives true. A
     * string is true only when it is exactly "1", so "true" and "yes" both read as false. Writes
     * plain true and false.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) out.nullValue();
            else out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    return in.nextInt() != 0;
                case STRING:
                    return "1".equals(in.nextString());
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };

    /**
     * A non-static inner class so that it can call the instance's overridable format methods. It
     * returns null when no formats are set; otherwise it tries each format in turn under Locale.US
     * and returns the first successful parse.
     */
    private class DateDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if (getMultipleDateFormats() == null)
                return null;

            // DateFormat.parse(String) accepts a match at the start of the text and ignores the
            // rest, so an earlier, shorter pattern can win over a later exact one. Order the
            // formats from most to least specific.
            for (String format : getMultipleDateFormats()) {
                try {
                    // A new formatter is built for each attempt because SimpleDateFormat instances
                    // are not thread-safe.
                    DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
                    return dateFormat.parse(json.getAsString());
                } catch (ParseException e) {
                    // try the next format
                }
            }
            // Reached only when every format failed; the message lists all the formats that were
            // tried.
            throw new JsonParseException("Unparseable date: \"" + json.getAsString()
                    + "\". Supported formats: " + Arrays.toString(getMultipleDateFormats()));
        }
    }

    /**
     * Handles only List and ArrayList types; for any other type it returns null, which tells Gson
     * to try the next factory.
     */
    private final class ArrayAdapterFactory implements TypeAdapterFactory {
        private final String logTag = ArrayAdapterFactory.class.getName();

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            TypeAdapter<T> result = null;
            try {
                if (type.getRawType() == List.class || type.getRawType() == ArrayList.class) {
                    // Takes the first type argument as a Class, so List<String> gives
                    // String.class. A raw List, a wildcard or a nested argument such as
                    // List<List<X>> raises ClassCastException, which is caught below, so the
                    // factory returns null and Gson's default list handling applies.
                    result = new ArrayAdapter((Class) ((ParameterizedType) type.getType()).getActualTypeArguments()[0]);
                }
            } catch (Exception e) {
                Log.d(logTag, e.getMessage());
            }

            return result;
        }
    }

    /**
     * Reads a list from a JSON array, from a single scalar or object, or from null, so a field
     * that is sometimes one value and sometimes an array always becomes a List.
     */
    private final class ArrayAdapter<T> extends TypeAdapter<List<T>> {
        private Class<T> elementType;

        public ArrayAdapter(Class<T> elementType) {
            this.elementType = elementType;
        }

        @Override
        public void write(JsonWriter out, List<T> value) throws IOException {
            // A fresh Gson is built on each write with the built-in adapters but without the
            // entries from getCustomAdapters.
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory())
                    .setLenient()
                    .disableHtmlEscaping()
                    .registerTypeAdapter(double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(Double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(int.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Integer.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .create();
            out.beginArray();
            for (T item : value) {
                // Null elements are written as JSON null so that the array keeps its positions.
                if (item == null) {
                    out.nullValue();
                } else {
                    // Each element is written using its runtime class, so fields declared in
                    // subclasses are included.
                    gson.toJson(item, item.getClass(), out);
                }
            }
            out.endArray();
        }

        @Override
        public List<T> read(JsonReader in) throws IOException {
            List<T> list = new ArrayList<T>();
            // A new Gson is built on each read and includes the subclass's custom adapters, so
            // list elements parse under the same rules as top-level fields.
            GsonBuilder gsonBuilder = new GsonBuilder()
                    .registerTypeAdapterFactory(new ArrayAdapterFactory())
                    .setLenient()
                    .disableHtmlEscaping()
                    .registerTypeAdapter(double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(Double.class, DoubleTypeAdapter)
                    .registerTypeAdapter(int.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Integer.class, IntegerTypeAdapter)
                    .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(Date.class, new DateDeserializer());

            HashMap<Class, Object> customAdapters = getCustomAdapters();
            if (customAdapters != null) {
                for (Class key : customAdapters.keySet()) {
                    gsonBuilder.registerTypeAdapter(key, customAdapters.get(key));
                }
            }

            Gson gson = gsonBuilder.create();

            JsonToken peek = in.peek();
            // A single scalar becomes a one-element list: "x" read as List<String> gives ["x"].
            if (peek == JsonToken.STRING || peek == JsonToken.NUMBER || peek == JsonToken.BOOLEAN) {
                list.add(gson.fromJson(in, elementType));
            } else if (peek == JsonToken.BEGIN_OBJECT) {
                // A single object likewise becomes a list holding just that object.
                list.add(gson.fromJson(in, elementType));
            } else if (peek == JsonToken.BEGIN_ARRAY) {
                // An array is read element by element, so [1,"2"] read as List<Integer> gives [1,
                // 2] through IntegerTypeAdapter.
                in.beginArray();
                while (in.hasNext()) {
                    list.add(gson.fromJson(in, elementType));
                }
                in.endArray();
            } else if (peek == JsonToken.NULL) {
                // A JSON null gives an empty list rather than null.
                in.nextNull();
            }
            return list;
        }
    }
}
