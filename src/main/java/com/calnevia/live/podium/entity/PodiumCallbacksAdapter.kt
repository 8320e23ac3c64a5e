/*
 * Gson adapter that reads a JSON array of strings into a Comparison list. Each string passes first
 * through callbackSymbols, then through callbackToComparison, and the results keep the array's
 * order.
 */
package com.calnevia.live.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.liveness2.Comparison

class PodiumCallbacksAdapter : TypeAdapter<List<Comparison>>() {
    override fun write(writer: JsonWriter?, value: List<Comparison>?) {
    }

    override fun read(reader: JsonReader): List<Comparison> {
        reader.beginArray()
        // generateSequence ends at the first null, which comes once hasNext is false. Because the
        // sequence is lazy, toList must drain it before endArray is called below.
        val comparisons = generateSequence { if (reader.hasNext()) reader.nextString() else null }
            .map(::callbackSymbols)
            .map(::callbackToComparison)
            .toList()
        reader.endArray()
        return comparisons
    }
}
