/*
 * Event model holding a list of form modules plus optional campaign, targeting, banner and timing
 * fields, with value equality over all nine constructor properties. equals, hashCode and toString
 * are written by hand and cover the same fields.
 */
package app.model

import form.Module

/**
 * lastModifiedTime defaults to createdAt as passed to the constructor; assigning createdAt later
 * does not change it.
 */
class DefaultEventModel(
    val id: String,
    val modules: List<Module<Any>>,
    var campaignId: String? = null,
    var campaignFormId: String? = null,
    var targetingId: String? = null,
    var bannerPosition: String? = null,
    var createdAt: String? = null,
    var resetDuration: Long = 0,
    var lastModifiedTime: String? = createdAt
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultEventModel) return false

        if (id != other.id) return false
        // List equality compares modules element by element and in order, so the same modules in
        // another order are not equal.
        if (modules != other.modules) return false
        if (campaignId != other.campaignId) return false
        if (campaignFormId != other.campaignFormId) return false
        if (targetingId != other.targetingId) return false
        if (bannerPosition != other.bannerPosition) return false
        if (createdAt != other.createdAt) return false
        if (resetDuration != other.resetDuration) return false
        if (lastModifiedTime != other.lastModifiedTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each step multiplies the running hash by 31 and adds the next field's hash, with 0 for a
        // null field, in the same order equals checks them.
        result = 31 * result + modules.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (campaignFormId?.hashCode() ?: 0)
        result = 31 * result + (targetingId?.hashCode() ?: 0)
        result = 31 * result + (bannerPosition?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        // Long.hashCode folds the upper and lower 32 bits of resetDuration into one Int.
        result = 31 * result + resetDuration.hashCode()
        result = 31 * result + (lastModifiedTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DefaultEventModel(id=$id, modules=$modules, campaignId=$campaignId, campaignFormId=$campaignFormId, targetingId=$targetingId, bannerPosition=$bannerPosition, createdAt=$createdAt, resetDuration=$resetDuration, lastModifiedTime=$lastModifiedTime)"
    }
}
