package com.dalnevan.uae.model

/**
 * id is mutable; a change affects every use of that constant.
 */
enum class ResolutionState(var id: Int) {
    @w9.c_2("Resolved")
    Resolved(1),

    @w9.c_2("InProgress")
    InProgress(2)
}
