package network.json

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * A [Converter.Factory] which provides a [Converter] to convert [ResponseBody] into [JSONObject].
 */
internal class JsonConverterFactory : Converter.Factory() {
    /**
     * Only JSONObject response types are handled; returning null lets Retrofit try other
     * factories.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The converter reads the whole body into memory; malformed JSON throws JSONException.
        return if (type == JSONObject::class.java) parseJsonBody() else null
    }

    /**
     * Provides a converter from [ResponseBody] into [JSONObject].
     */
    private fun parseJsonBody(): Converter<ResponseBody, JSONObject> =
        Converter { value ->
            JSONObject(value.string())
        }
}
