/*
 * Declares a Gson JsonDeserializer for java.util.Date, which Gson calls with the JSON element, the
 * target type and a context whenever it reads a Date value.
 */
package ae.sdg.libraryuaepass.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

class AbstractHttpClient$DateDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            throw null;
        }
}
