package ae.sdg.libraryuaepass.network;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for Double that accepts values written as JSON numbers or as quoted strings.
 */
class AbstractHttpClient$8 extends TypeAdapter<Double> {
        @Override
        public Double read(JsonReader reader) throws IOException {
            // A JSON null is consumed before returning so that the reader moves past it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            try {
                // Number tokens are also read as text, so 3 and "3" both give 3.0. An empty string
                // gives null, and "abc" throws JsonSyntaxException.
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
            // A null Double is written as JSON null, and any other value as a plain JSON number.
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }
        }
}
