/*
 * Flow variants, each carrying a lowercase flowName key.
 */
package com.dalnevan.uae.model.enums

enum class FlowType(val flowName: String) {
    MOBILE("mobile"),
    MOBILE_WITH_DEVICE("mobile_device"),
    MBB("mbb"),
    TOURIST("tourist"),
    ;
}
