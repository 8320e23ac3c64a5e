/*
 * Maintenance phases that Gson reads from snake_case strings. There is no id, so reordering the
 * constants changes their ordinals but not parsing.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class MaintenanceState {
    @SerializedName("off")
    OFF,
    @SerializedName("pre_maintenance")
    PRE_MAINTENANCE,
    @SerializedName("maintenance_blocking")
    MAINTENANCE_BLOCKING,
    @SerializedName("maintenance_nonblocking")
    MAINTENANCE_NONBLOCKING,
    @SerializedName("post_maintenance")
    POST_MAINTENANCE
}
