/*
 * Gson adapter for Integer that accepts values written as JSON numbers or as quoted strings.
 */
package ae.sdg.libraryuaepass.network;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class AbstractHttpClient$7 extends TypeAdapter<Integer> {
        @Override
        public Integer read(JsonReader reader) throws IOException {
            // A JSON null must be consumed with nextNull before returning; otherwise the reader
            // would stay on that token.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            try {
                // nextString also returns unquoted number tokens as text, so both 42 and "42"
                // parse to 42. An empty string gives null, and "4.5" or "abc" throws
                // JsonSyntaxException.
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
            // A null Integer is written as JSON null, and any other value as a plain JSON number.
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }
        }
}
