/*
 * Groups ID update statuses into two pairs, under review or completed and rejected or expired; any
 * other status gives false for both properties.
 */
package app.idupdate

import com.dalnevan.uae.model.IDUpdateStatusDetails

val IDUpdateStatusDetails.isUnderReviewOrCompleted: Boolean
    get() = status in listOf(
        IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW,
        IDUpdateStatusDetails.IDUpdateStatus.COMPLETED,
    )

val IDUpdateStatusDetails.isRejectedOrExpired: Boolean
    get() = status in listOf(
        IDUpdateStatusDetails.IDUpdateStatus.REJECTED,
        IDUpdateStatusDetails.IDUpdateStatus.EXPIRED,
    )
