/*
 * Lists the time ranges that the payment history can be loaded for.
 */
package com.dalnevan.uae.ui.payment.screen

enum class HistoryPeriod {
    ONE_MONTH,
    TREE_MONTH,
    SIX_MONTH,
    CUSTOM
}
