/*
 * Immutable consent screen state with a loading flag, optional details, and private submission and
 * code fields.
 */
package com.dalnevan.uae.core.domain.model

import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.enums.ConsentType

data class ConsentState(
    val isLoading: Boolean = false,
    val consentDetails: ConsentDetails? = null,
    private val submissionSuccess: Boolean = false,
    private val code: ConsentType? = null
)
