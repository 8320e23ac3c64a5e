package com.dalnevan.uae.util

import com.dalnevan.uae.model.CancelReason

/** The operator's closure reasons by their id, as the reasons screen labels its options 1 to 4. */
object ReasonMapper {
    fun toReasonMap(reasons: List<CancelReason>): Map<Int, String> = reasons.associate { it.id to it.reason }
}
