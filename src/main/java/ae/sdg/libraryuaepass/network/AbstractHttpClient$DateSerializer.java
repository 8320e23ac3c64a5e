/*
 * Declares a Gson JsonSerializer for java.util.Date, which Gson calls with the Date, its declared
 * type and a context when writing JSON.
 */
package ae.sdg.libraryuaepass.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

class AbstractHttpClient$DateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            throw null;
        }
}
