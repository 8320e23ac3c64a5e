/*
 * Gson adapter that reads one JSON string and returns the Comparison entry whose symbol equals it,
 * or null when no entry matches.
 */
package com.calnevia.live.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.liveness2.Comparison

class OperatorAdapter : TypeAdapter<Comparison>() {

    override fun write(writer: JsonWriter?, value: Comparison?) {
    }

    override fun read(reader: JsonReader?): Comparison? {
        val string = reader?.nextString()
        return Comparison.entries.find { it.symbol == string }
    }
}
