package com.dalnevan.uae.model.enums

/**
 * Enum class for different types of surveys.
 * @param value The integer value of the survey type
 */
enum class SurveyType(var value: Int) {
    // Survey when sim is activated from store
    STORE_ACTIVATION_FEEDBACK(1),

    // Survey when user want to give NPS monthly feedback
    NPS_MONTHLY_FEEDBACK(2),

    // Survey when user end the call from call to show call feedback
    CALL_FEEDBACK(3),

    // Survey when user end the chat from chat menu to show chat survey
    CHAT_FEEDBACK(4),

    // Survey when user wants to port in their number
    MNP_FEEDBACK(5),

    // Survey when user wants to buy a new line
    ADD_NEW_SIM_FEEDBACK(6),

    // Survey when user wants to give feedback on demand
    ON_DEMAND_FEEDBACK(7),

    // Survey when user wants to Rate Our App
    RATE_APP(8),

    // Survey when user wants to Roaming
    ROAMING_FEEDBACK(9),

    // Survey when the chat ends
    CHAT_END_FEEDBACK(10),

    // Survey When user wants to Terminate the plan
    TERMINATION_FEEDBACK(11),

    // Survey When user wants to Complete before renewal action
    BEFORE_RENEWAL_FEEDBACK(12),

    // Survey When user wants to Complete after renewal action
    AFTER_RENEWAL_FEEDBACK(13),

    // Survey when user signs up with Uae pass
    UAE_PASS_ACTIVATION_FEEDBACK(14),

    // Survey when sim is activated from delivery
    DELIVERY_ACTIVATION_FEEDBACK(15),

    // Survey when agent and end user terminated their chat
    END_CHAT_AGENT_FEEDBACK(16),

    // Survey to follow up on a support request
    SUPPORT_FOLLOW_UP_FEEDBACK(17);

    /**
     * Function to get the event category corresponding to the survey type.
     * @return The event category as a string.
     */
    fun getEvent(): String {
        // There is no else branch, so this when must cover every entry. Adding a new survey type
        // without a case here fails to compile.
        return when (this) {
            // Corresponding event categories for each survey type
            NPS_MONTHLY_FEEDBACK -> "MonthlyFeedback"
            CALL_FEEDBACK -> "CallFeedback"
            // The two chat surveys map to distinct strings, so they never share one category.
            CHAT_END_FEEDBACK -> "EndChatFeedback"
            CHAT_FEEDBACK -> "ChatFeedback"
            MNP_FEEDBACK -> "MNPFeedback"
            ADD_NEW_SIM_FEEDBACK -> "AddSIMFeedback"
            ON_DEMAND_FEEDBACK -> "OnDemandFeedback"
            RATE_APP -> "RateOurApp2"
            ROAMING_FEEDBACK -> "RoamingFeedback"
            TERMINATION_FEEDBACK -> "TerminationSurvey"
            // These keys are snake_case while most others are PascalCase. Each string is returned
            // exactly as written, so keep the spelling when editing.
            BEFORE_RENEWAL_FEEDBACK -> "before_renewal"
            AFTER_RENEWAL_FEEDBACK -> "after_renewal"
            STORE_ACTIVATION_FEEDBACK -> "store_survey"
            DELIVERY_ACTIVATION_FEEDBACK -> "delivery_survey"
            UAE_PASS_ACTIVATION_FEEDBACK -> "BelmeTraSignUpFeedback"
            END_CHAT_AGENT_FEEDBACK -> "EndChatAgentFeedback"
            SUPPORT_FOLLOW_UP_FEEDBACK -> "SupportFollowupFeedback"
        }
    }
}
