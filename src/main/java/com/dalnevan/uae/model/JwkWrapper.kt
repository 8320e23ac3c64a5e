package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

/**
 * The "flx" member of a capture-context payload: it carries the key that encrypts the card.
 */
@Serializable
data class JwkWrapper(
    val jwk: JwkResponse,
)
