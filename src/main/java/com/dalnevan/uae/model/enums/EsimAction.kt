package com.dalnevan.uae.model.enums

/**
 * Enum class to represent different action of eSIM.
 */
enum class EsimAction(var id: Int) {
    /**
     * Ids start at 1, so they differ from the ordinals.
     */
    MIGRATE_TO_ESIM(1),
    MANAGE_ESIM(2)
}
