/*
 * Gson serializer that writes each PureLiveAbstractMedia subtype as a JSON object. A "type"
 * discriminator is set to "video", "photo" or "shot", and the subtype's own fields are added under
 * fixed keys. Each field value is serialized through the supplied context, and a null source
 * becomes JsonNull.
 */
package com.calnevia.live.core.model

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PureLiveAbstractMediaSerializer : JsonSerializer<PureLiveAbstractMedia> {

    override fun serialize(
        src: PureLiveAbstractMedia?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The when is an expression with no else branch, so a new subtype will not compile until
        // it gets its own branch here.
        return when (src) {
            is PureLiveAbstractMedia.PureLiveVideo -> {
                JsonObject().apply {
                    addProperty("type", "video")
                    // If context is null, every context?.serialize call yields null, and
                    // JsonObject.add stores JsonNull for that key instead of skipping it.
                    add("tag", context?.serialize(src.tag))
                    add("videoPath", context?.serialize(src.videoPath))
                    add("bestShotPath", context?.serialize(src.bestShotPath))
                    add("preferredMediaPath", context?.serialize(src.preferredMediaPath))
                    add("additionalTags", context?.serialize(src.additionalTags))
                    add("hash", context?.serialize(src.hash))
                    // Only this key is snake_case while the others are camelCase, so anything
                    // reading the output must use "meta_data" exactly.
                    add("meta_data", context?.serialize(src.metaData))
                }
            }
            is PureLiveAbstractMedia.PureLiveDocumentPhoto -> {
                JsonObject().apply {
                    // Photos carry no hash, unlike videos and shot sets, so the "hash" key is
                    // missing from photo objects altogether.
                    addProperty("type", "photo")
                    add("tag", context?.serialize(src.tag))
                    add("photoPath", context?.serialize(src.photoPath))
                    add("additionalTags", context?.serialize(src.additionalTags))
                    add("meta_data", context?.serialize(src.metaData))
                }
            }
            is PureLiveAbstractMedia.PureLiveShotSet -> {
                JsonObject().apply {
                    addProperty("type", "shot")
                    add("tag", context?.serialize(src.tag))
                    add("archivePath", context?.serialize(src.archivePath))
                    add("additionalTags", context?.serialize(src.additionalTags))
                    add("hash", context?.serialize(src.hash))
                    add("meta_data", context?.serialize(src.metaData))
                }
            }
            null -> JsonNull.INSTANCE
        }
    }

}
