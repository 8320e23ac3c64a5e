/*
 * Lists activation reasons with Int ids; with no name annotations, Gson uses the constant names.
 */
package com.dalnevan.uae.model.enums

enum class ActivationReason(val id: Int) {
    ChangeNumber(1),
    MNPChangeNumber(2),
    VerificationOnly(3),
    /**
     * Ids are not unique: 3 and 4 each belong to two constants.
     */
    LostSIM(3),
    ActivationSIM(4),
    LostSIMAndReactivate(4),
    CustomerHasSIM(7),
    ChangeID(8),
    UpdateID(9),
    BroadbandActivation(10),
    DataSimActivation(11),
    ParentTermination(12)
}
