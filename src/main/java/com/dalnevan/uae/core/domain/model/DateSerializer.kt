/*
 * Converts a java.util.Date to and from one long value, the milliseconds since the epoch, so
 * kotlinx.serialization can write dates as plain numbers. Serialize writes the long and
 * deserialize reads it back, so each undoes the other exactly.
 */
package com.dalnevan.uae.core.domain.model

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    /**
     * A primitive LONG descriptor makes formats such as JSON emit a bare number rather than an
     * object, e.g. Date(1500) becomes 1500.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Date {
        val timestamp = decoder.decodeLong()
        return Date(timestamp)
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeLong(value.time)
    }
}
