/*
 * Converts DeliveryType to and from a plain string for kotlinx.serialization, reading it
 * case-insensitively and writing the lowercase id.
 */
package com.dalnevan.uae.model.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeliveryTypeSerializer : KSerializer<DeliveryType> {
    /**
     * Declared as a primitive string, so the enum encodes as a bare value, not an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DeliveryType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DeliveryType {
        // Lowercasing first lets "Delayed" or "DELAYED" both map to DELAYED; any other text
        // throws.
        return when (decoder.decodeString().lowercase()) {
            "delayed" -> DeliveryType.DELAYED
            "immediate" -> DeliveryType.IMMEDIATE
            else -> throw SerializationException("Unknown DeliveryType")
        }
    }

    override fun serialize(encoder: Encoder, value: DeliveryType) {
        encoder.encodeString(value.id)
    }
}
