package ae.sdg.libraryuaepass.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for Boolean that also reads numbers and strings. Any non-zero number is true, and a
 * string is true only when it is exactly "1", so "true" reads as false.
 */
class AbstractHttpClient$9 extends TypeAdapter<Boolean> {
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
                    // nextInt throws for a fractional value such as 0.5, so such input does not
                    // map to a boolean.
                    return in.nextInt() != 0;
                case STRING:
                    return "1".equals(in.nextString());
                default:
                    // Objects and arrays end up here and are rejected with IllegalStateException
                    // rather than a Gson parse exception.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was "+peek);
            }
        }
}
