/*
 * Lists feedback survey kinds, each with an Int value, and maps every kind to an event name string
 * through getEvent. The when inside getEvent has no else branch, so it must name every constant;
 * adding a constant without a branch stops compilation.
 */
package com.dalnevan.uae.model.enums

enum class FeedbackSurvey(var value: Int) {
    STORE_ACTIVATION_FEEDBACK(1),
    NPS_MONTHLY_FEEDBACK(2),
    CALL_FEEDBACK(3),
    CHAT_FEEDBACK(4),
    MNP_FEEDBACK(5),
    ADD_NEW_SIM_FEEDBACK(6),
    ON_DEMAND_FEEDBACK(7),
    RATE_APP(8),
    ROAMING_FEEDBACK(9),
    CHAT_END_FEEDBACK(10),
    TERMINATION_FEEDBACK(11),
    BEFORE_RENEWAL_FEEDBACK(12),
    AFTER_RENEWAL_FEEDBACK(13),
    UAE_PASS_ACTIVATION_FEEDBACK(14),
    DELIVERY_ACTIVATION_FEEDBACK(15),
    END_CHAT_AGENT_FEEDBACK(16),

    /**
     * The semicolon ends the constant list so that getEvent can follow it.
     */
    ;

    /**
     * Returns a fixed string for each constant. The strings mix camel case and snake case and do
     * not follow the constant names, so callers must use them exactly; for example, RATE_APP gives
     * "RateOurApp2".
     */
    fun getEvent(): String {
        return when (this) {
            NPS_MONTHLY_FEEDBACK -> "MonthlyFeedback"
            CALL_FEEDBACK -> "CallFeedback"
            CHAT_END_FEEDBACK -> "EndChatFeedback"
            CHAT_FEEDBACK -> "ChatFeedback"
            MNP_FEEDBACK -> "MNPFeedback"
            ADD_NEW_SIM_FEEDBACK -> "AddSIMFeedback"
            ON_DEMAND_FEEDBACK -> "OnDemandFeedback"
            RATE_APP -> "RateOurApp2"
            ROAMING_FEEDBACK -> "RoamingFeedback"
            TERMINATION_FEEDBACK -> "TerminationSurvey"
            BEFORE_RENEWAL_FEEDBACK -> "before_renewal"
            AFTER_RENEWAL_FEEDBACK -> "after_renewal"
            STORE_ACTIVATION_FEEDBACK -> "store_survey"
            DELIVERY_ACTIVATION_FEEDBACK -> "delivery_survey"
            UAE_PASS_ACTIVATION_FEEDBACK -> "BelmeTraSignUpFeedback"
            END_CHAT_AGENT_FEEDBACK -> "EndChatAgentFeedback"
        }
    }
}
