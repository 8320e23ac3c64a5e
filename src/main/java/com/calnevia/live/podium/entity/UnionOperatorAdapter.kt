/*
 * Gson adapter that reads one JSON string and returns the first UnionOperator entry whose symbol
 * equals it, or null for an unknown symbol.
 */
package com.calnevia.live.podium.entity

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.liveness2.UnionOperator

class UnionOperatorAdapter : TypeAdapter<UnionOperator>() {

    override fun write(writer: JsonWriter?, value: UnionOperator?) {
    }

    override fun read(reader: JsonReader?): UnionOperator? {
        val string = reader?.nextString()
        return UnionOperator.entries.find { it.symbol == string }
    }
}
