/*
 * Declares a two-way converter between objects and HTTP bodies: serialize returns OutgoingContent
 * or null, and deserialize reads a body for a given TypeDescriptor.
 */
package serialization

import common.KeepMethod
import content.OutgoingContent
import io.ktor.client.call.i_2
import io.ktor.http.c_2
import io.ktor.utils.io.core.b0_2
import reflection.TypeDescriptor

interface BodyConverter {
    fun serialize(value: Any, contentType: c_2): OutgoingContent?
    fun deserialize(source: TypeDescriptor, body: b0_2): Any?

    // Delegates to deserialize with the call's type information.
    @KeepMethod
    fun receive(type: i_2, body: b0_2): Any? {
        // This call compiles only because i_2 is a subtype of TypeDescriptor.
        return deserialize(type, body)
    }
}
