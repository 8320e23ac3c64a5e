/*
 * Scheduling modes, each with a capitalized type string, and no Gson annotation.
 */
package com.dalnevan.uae.model.enums

enum class ScheduleType(val type: String) {
    SCHEDULED("Scheduled"),
    IMMEDIATE("Immediate"),
}
