package com.dalnevan.uae.model

/** One analytics event parameter: a key and its value (String, Long, Double or Int). */
data class AnalyticsParam(val key: String, val value: Any?)
