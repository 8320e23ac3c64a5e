package com.dalnevan.uae.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes an ID update status as its numeric code, the one the server sends, and reads it back. */
object IdUpdateStatusSerializer : KSerializer<IDUpdateStatusDetails.IDUpdateStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("IdUpdateStatus", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: IDUpdateStatusDetails.IDUpdateStatus) =
        encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): IDUpdateStatusDetails.IDUpdateStatus {
        val code = decoder.decodeInt()
        return IDUpdateStatusDetails.IDUpdateStatus.entries.first { it.value == code }
    }
}
