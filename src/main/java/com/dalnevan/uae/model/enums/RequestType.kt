/*
 * Request kinds with numeric ids, where 3 is not assigned.
 */
package com.dalnevan.uae.model.enums

enum class RequestType(val id: Int) {
    IDUpdate(1),
    Activation(2),
    ESIM_ACTIVATION(4)
}
