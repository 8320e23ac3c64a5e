package com.dalnevan.uae.model.enums

/** The tabs of the roaming purchase screen: roaming passes, preferred partners, rest of world. */
enum class RoamingTab {
    Pass,
    PreferredPartners,
    RestOfWorld,
}
