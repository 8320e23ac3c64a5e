package events

import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult

/** Posted on the event bus when a feedback survey closes, with what the user answered. */
class FeedbackEvent(val feedbackResult: FeedbackResult?)
