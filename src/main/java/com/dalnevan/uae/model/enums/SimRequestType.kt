package com.dalnevan.uae.model.enums

/**
 * Enum class for different types of sim request services.
 */
enum class SimRequestType(val id: Int) {
    /**
     * Getting Customer info for ChangeNumber
     * @constructor
     */
    ChangeNumber(1),

    /**
     * Getting Customer info for MNPChangeNumber
     * @constructor
     */
    MNPChangeNumber(2),

    /**
     * Getting Customer info for VerificationOnly or lostSim
     * @constructor
     */
    VerificationOnly(3),

    /**
     * Getting Customer info for VerificationOnly or lostSim
     * @constructor
     */
    LostSIM(3),

    /**
     * Getting Customer info for ActivationSIM or lostSim and reactivate
     * @constructor
     */
    ActivationSIM(4),

    /**
     * Getting Customer info for ActivationSIM or lostSim and reactivate
     * @constructor
     */
    LostSIMAndReactivate(4),

    /**
     * Getting Customer info for CustomerHasSIM or change sim
     * @constructor
     */
    CustomerHasSIM(7),

    /**
     * Getting Customer info for ChangeID
     * @constructor
     */
    ChangeID(8),

    /**
     * Getting Customer info for UpdateID
     * @constructor
     */
    UpdateID(9),

    /**
     * Getting Customer info for BroadbandActivation
     * @constructor
     */
    BroadbandActivation(10),

    /**
     * Getting Customer info for DataSimActivation
     * @constructor
     */
    DataSimActivation(11),

    /**
     * Getting Customer info for ParentTermination
     * @constructor
     */
    ParentTermination(12),

}
