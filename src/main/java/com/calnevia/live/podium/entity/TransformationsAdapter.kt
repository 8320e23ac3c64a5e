/*
 * Gson adapter that reads a JSON array of strings and maps each one, in order, through
 * transformationToPodiumTransformation to build a Transformation list.
 */
package com.calnevia.live.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class TransformationsAdapter : TypeAdapter<List<Transformation>>() {

    override fun write(writer: JsonWriter?, value: List<Transformation>?) {
    }

    override fun read(reader: JsonReader): List<Transformation> {
        reader.beginArray()
        // The lazy sequence only pulls strings while toList runs, so endArray must come after it.
        // An empty array gives an empty list.
        val transformations = generateSequence { if (reader.hasNext()) reader.nextString() else null }
            .map(::transformationToPodiumTransformation)
            .toList()
        reader.endArray()
        return transformations
    }
}
