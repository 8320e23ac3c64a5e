/*
 * Shows the active user's ID in one of two layouts: an ID card for EID and GCC ID, or a passport
 * card for passport and diplomat ID. bindIdCard picks the active or inactive background from the
 * user's ID status and the current update status, then calls updateNextStatusCard or
 * updateExpiryCard. Each of these hides the other layout, fills the type and days labels and sets
 * a coloured status label. The profile is read once at construction, while the update status is
 * read again from IdUpdateStatusProvider in each method; the constructor only inflates, so nothing
 * is shown until bindIdCard runs.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.StringListener
import com.dalnevan.uae.databinding.ViewMyIdCardBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.UserProfile
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.model.enums.IdType
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.IdUpdateStatusProvider
import com.dalnevan.uae.util.SessionManager

class IdCardView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    private val binding: ViewMyIdCardBinding =
        ViewMyIdCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Snapshot taken when the view is built; a user switched later in SessionManager is not
     * reflected until a new view is created.
     */
    private val userProfile: UserProfile = SessionManager.getActiveUser()

    init {
        init()
    }

    /**
     * Returns at once when the ID type is null. A null update status matches none of UNDER_REVIEW,
     * REJECTED or BLOCKED, so an Active user with no pending update gets the active background.
     */
    fun bindIdCard(listener: StringListener) {
        if (userProfile.idType == null) return
        val status = IdUpdateStatusProvider.getCurrentStatus()?.status
        // Any ID type other than the four handled here throws NoWhenBranchMatchedException.
        when (userProfile.idType) {
            IdType.EID -> {
                if (userProfile.idStatus == AccountStatus2.Active && status != IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW
                    && status != IDUpdateStatusDetails.IDUpdateStatus.REJECTED && status != IDUpdateStatusDetails.IDUpdateStatus.BLOCKED
                ) {
                    binding.idCardRootView.setBackgroundResource(R.drawable.ic_card_eid_active)
                } else {
                    binding.idCardRootView.setBackgroundResource(R.drawable.ic_card_eid_inactive)
                }
                updateNextStatusCard()
            }

            IdType.GCC_ID -> {
                if (userProfile.idStatus == AccountStatus2.Active && status != IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW
                    && status != IDUpdateStatusDetails.IDUpdateStatus.REJECTED && status != IDUpdateStatusDetails.IDUpdateStatus.BLOCKED
                ) {
                    binding.idCardRootView.setBackgroundResource(R.drawable.ic_card_gcc_active)
                } else {
                    binding.idCardRootView.setBackgroundResource(R.drawable.ic_card_gcc_inactive)
                }
                updateNextStatusCard()
            }

            // The same test as the two branches above, written in negated form: inactive when the
            // ID status is not Active or the update is under review, rejected or blocked.
            IdType.PASSPORT, IdType.DIPLOMAT_ID -> {
                if (userProfile.idStatus != AccountStatus2.Active || status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW
                    || status == IDUpdateStatusDetails.IDUpdateStatus.REJECTED || status == IDUpdateStatusDetails.IDUpdateStatus.BLOCKED
                ) {
                    binding.passportRootView.setBackgroundResource(R.drawable.ic_card_passport_inactive)
                } else {
                    binding.passportRootView.setBackgroundResource(R.drawable.ic_card_passport_active)
                }
                updateExpiryCard()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun init() {}

    /**
     * Fills the ID-card layout. The status label is changed only when a current update status
     * exists; otherwise it keeps its previous text and colour.
     */
    private fun updateNextStatusCard() {
        binding.passportCard.visibility = GONE
        binding.idCard.visibility = VISIBLE
        binding.idTypeLabel.text = context.getString(userProfile.idType.titleResId)
        val nextStatusDays = userProfile.idStatusDetails.daysUntilNextStatus
        // The quantity selects the plural form and is also the format argument. An Active user
        // with 5 days gets the form for 5, filled with 5. Every other status passes 0, and the
        // label is hidden below.
        binding.expiryDateLabel.text = resources.getQuantityString(
            R.plurals.s10_7_Home_WatchCard_Label_RenewalDays,
            if (userProfile.idStatus == AccountStatus2.Active) nextStatusDays else 0,
            if (userProfile.idStatus == AccountStatus2.Active) nextStatusDays else 0
        )
        // INVISIBLE rather than GONE keeps the space of both labels, so the card does not reflow.
        if (userProfile.idStatus == AccountStatus2.Active) {
            binding.idExpiryText.visibility = VISIBLE
            binding.expiryDateLabel.visibility = VISIBLE
        } else {
            binding.idExpiryText.visibility = INVISIBLE
            binding.expiryDateLabel.visibility = INVISIBLE
        }

        val status: IDUpdateStatusDetails.IDUpdateStatus =
            IdUpdateStatusProvider.getCurrentStatus()?.status ?: return
        // The checks run in order. The four suspended-like states defer to applyStatusBadge.
        // ALMOST_THERE always shows under review. INACTIVE shows under review only for an
        // UNDER_REVIEW update and rejected otherwise. Every other ID status, Active included, uses
        // the title and colour resource IDs carried by the update status.
        if (userProfile.idStatus == AccountStatus2.SUSPENDED || userProfile.idStatus == AccountStatus2.DEACTIVATION || userProfile.idStatus == AccountStatus2.GRACE_PERIOD
            || userProfile.idStatus == AccountStatus2.FROZEN
        ) {
            applyStatusBadge(status)
        } else if (userProfile.idStatus == AccountStatus2.ALMOST_THERE) {
            binding.cardStateLabel.text =
                context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_UnderReview)
            // SRC_ATOP paints the colour only over the background's existing pixels, so the label
            // keeps its shape and takes the new colour.
            binding.cardStateLabel.background.setColorFilter(
                ContextCompat.getColor(context, R.color.VIRGIN_BLUE),
                PorterDuff.Mode.SRC_ATOP
            )
        } else if (userProfile.idStatus == AccountStatus2.INACTIVE) {
            binding.cardStateLabel.text =
                context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected)
            binding.cardStateLabel.background.setColorFilter(
                ContextCompat.getColor(context, R.color.bg_profile_rejected_red),
                PorterDuff.Mode.SRC_ATOP
            )
            // This inner test decides the final text and colour, replacing the rejected values
            // just set when the update is under review.
            if (status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                binding.cardStateLabel.text =
                    context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_UnderReview)
                binding.cardStateLabel.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.VIRGIN_BLUE),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                binding.cardStateLabel.text =
                    context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected)
                binding.cardStateLabel.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.bg_profile_rejected_red),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        } else if (status.title != 0 && status.color != 0) {
            // Reached only when both the title and colour resource IDs are non-zero; if either is
            // 0, the label is left unchanged.
            binding.cardStateLabel.text = context.getString(status.title)
            binding.cardStateLabel.background.setColorFilter(
                ContextCompat.getColor(context, status.color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * The passport counterpart of updateNextStatusCard, working on the passport layout's labels.
     * It has the same status branches, except that suspended-like states go to applyStatusCaption.
     */
    private fun updateExpiryCard() {
        binding.passportCard.visibility = VISIBLE
        binding.idCard.visibility = GONE
        binding.idTypePassportLabel.text = context.getString(userProfile.idType.titleResId)
        // Days are counted from the expiry date whatever the ID status. This differs from the ID
        // card, where non-Active users get 0; here the label is only hidden for them.
        val daysUntilExpiry: Int = DateUtils.daysUntil(userProfile.idExpiryDate)
        binding.expiryDatePassportLabel.text = resources.getQuantityString(
            R.plurals.s10_7_Home_WatchCard_Label_RenewalDays,
            daysUntilExpiry, daysUntilExpiry
        )
        // Set before the status lookup, so it holds without a current update status too.
        if (userProfile.idStatus == AccountStatus2.Active) {
            binding.idExpiryPassportText.visibility = VISIBLE
            binding.expiryDatePassportLabel.visibility = VISIBLE
        } else {
            binding.idExpiryPassportText.visibility = INVISIBLE
            binding.expiryDatePassportLabel.visibility = INVISIBLE
        }

        val status: IDUpdateStatusDetails.IDUpdateStatus =
            IdUpdateStatusProvider.getCurrentStatus()?.status ?: return

        if (userProfile.idStatus == AccountStatus2.SUSPENDED || userProfile.idStatus == AccountStatus2.DEACTIVATION || userProfile.idStatus == AccountStatus2.GRACE_PERIOD
            || userProfile.idStatus == AccountStatus2.FROZEN
        ) {
            applyStatusCaption(status)
        } else if (userProfile.idStatus == AccountStatus2.ALMOST_THERE) {
            binding.cardStatePassportLabel.text =
                context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_UnderReview)
            binding.cardStatePassportLabel.background.setColorFilter(
                ContextCompat.getColor(context, R.color.VIRGIN_BLUE),
                PorterDuff.Mode.SRC_ATOP
            )
        } else if (userProfile.idStatus == AccountStatus2.INACTIVE) {
            binding.cardStatePassportLabel.text =
                context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected)
            binding.cardStatePassportLabel.background.setColorFilter(
                ContextCompat.getColor(context, R.color.bg_profile_rejected_red),
                PorterDuff.Mode.SRC_ATOP
            )
            if (status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                binding.cardStatePassportLabel.text =
                    context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_UnderReview)
                binding.cardStatePassportLabel.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.VIRGIN_BLUE),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                binding.cardStatePassportLabel.text =
                    context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected)
                binding.cardStatePassportLabel.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.bg_profile_rejected_red),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        } else if (status.title != 0 && status.color != 0) {
            binding.cardStatePassportLabel.text = context.getString(status.title)
            binding.cardStatePassportLabel.background.setColorFilter(
                ContextCompat.getColor(context, status.color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Sets the ID-card label for suspended-like users. UNDER_REVIEW shows under review in blue.
     * REJECTED or EXPIRED shows rejected in red. Any other value, including null and BLOCKED,
     * shows expired in red.
     */
    private fun applyStatusBadge(status: IDUpdateStatusDetails.IDUpdateStatus?) {
        when (status) {
            IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW -> {
                binding.cardStateLabel.text =
                    context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_UnderReview)
                binding.cardStateLabel.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.VIRGIN_BLUE),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            IDUpdateStatusDetails.IDUpdateStatus.REJECTED, IDUpdateStatusDetails.IDUpdateStatus.EXPIRED -> {
                binding.cardStateLabel.text =
                    context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected)
                binding.cardStateLabel.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.bg_profile_rejected_red),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            else -> {
                binding.cardStateLabel.text =
                    context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Expired)
                binding.cardStateLabel.background.setColorFilter(
                    ContextCompat.getColor(context, R.color.bg_profile_rejected_red),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    /**
     * The passport counterpart of applyStatusBadge, with one difference: only REJECTED shows
     * rejected. EXPIRED falls to the last branch and shows expired, as do null and every other
     * value.
     */
    private fun applyStatusCaption(status: IDUpdateStatusDetails.IDUpdateStatus?) {
        if (status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
            binding.cardStatePassportLabel.text =
                context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_UnderReview)
            binding.cardStatePassportLabel.background.setColorFilter(
                ContextCompat.getColor(context, R.color.VIRGIN_BLUE),
                PorterDuff.Mode.SRC_ATOP
            )
        } else if (status == IDUpdateStatusDetails.IDUpdateStatus.REJECTED) {
            binding.cardStatePassportLabel.text =
                context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected)
            binding.cardStatePassportLabel.background.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.bg_profile_rejected_red
                ), PorterDuff.Mode.SRC_ATOP
            )
        } else {
            binding.cardStatePassportLabel.text =
                context.getString(R.string.s2_1_Profile_MyIDCard_IDState_Label_Expired)
            binding.cardStatePassportLabel.background.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.bg_profile_rejected_red
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
