/*
 * Describes one rule read by Gson: output names, a list of transformations and a comparison
 * operator parsed by custom adapters, a threshold, a message key, an optional animation key and
 * optional nested rules. toFeedback turns the rule into a user hint in two steps. It first maps
 * the message key to an ActionIcons code through messageCode, then picks an icon by the animation
 * key from the client icon set configured on SdkEntry. A rule with an unknown message key yields
 * no hint at all, while an unknown or missing animation key still yields a hint, just without an
 * icon.
 */
package app.liveness2

import app.async.SdkEntry
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calnevia.live.podium.entity.OperatorAdapter
import com.calnevia.live.podium.entity.TransformationsAdapter
import hints.ActionIcons

data class Rule(
    @SerializedName("output")
    val output: List<String>,
    @SerializedName("transformation")
    @JsonAdapter(TransformationsAdapter::class)
    val transformation: List<Transformation>,
    @SerializedName("operator")
    @JsonAdapter(OperatorAdapter::class)
    val operator: Comparison?,
    @SerializedName("threshold")
    val threshold: Float,
    @SerializedName("message_key")
    val message_key: String,
    @SerializedName("animation_key")
    private val animation_key: String?,
    @SerializedName("sub_rules")
    val sub_rules: List<Rule>?,
) {

    fun toFeedback(): RuleResult.Hint? {
        // messageCode gates the hint: a null code makes the whole result null, and the icon lookup
        // into the SDK config is then skipped entirely.
        val hint = messageCode()?.let { code ->
            val icon = SdkEntry.sdkConfig.sdkVersion.appContext.client.icons.let {
                // Horizontal shift keys map to the opposite-side fade icons (shift_right to
                // fadeLeft), while turn keys map to same-side arrows.
                when (animation_key) {
                    "occlusion" -> it.accessories
                    "tilt_up" -> it.arrowUp
                    "shift_up" -> it.fadeUp
                    "tilt_down" -> it.arrowDown
                    "shift_right" -> it.fadeLeft
                    "turn_left" -> it.arrowLeft
                    "zoom_in" -> it.zoomIn
                    "turn_right" -> it.arrowRight
                    "light_off" -> it.lightOff
                    "zoom_out" -> it.zoomOut
                    "light_on" -> it.lightOn
                    "no_smile" -> it.fromSmile
                    "open_eyes" -> it.openEyeWide
                    "shift_down" -> it.fadeDown
                    "shift_left" -> it.fadeRight
                    else -> null
                }
            }
            // The icon may be null here; the hint still carries the message code.
            RuleResult.Hint(code, icon)
        }
        return hint
    }



    /**
     * Exact, case-sensitive match of message_key; any unlisted key gives null, which also
     * suppresses the hint in toFeedback.
     */
    fun messageCode(): Int? {
        val code = when (message_key) {
            "no_face" -> ActionIcons.noFace
            "underexposed_face" -> ActionIcons.underexposedFace
            "smile_later" -> ActionIcons.smileLater
            "too_many_faces" -> ActionIcons.tooManyFaces
            "overexposed_face" -> ActionIcons.overexposedFace
            "blink" -> ActionIcons.blink
            "not_frontal_up" -> ActionIcons.notFrontalUp
            "object_or_blur" -> ActionIcons.objectOrBlur
            "not_central_x" -> ActionIcons.notCentralX
            "object_on_face" -> ActionIcons.objectOnFace
            "dark_background" -> ActionIcons.darkBackground
            "overexposed_face_and_dark_background" -> ActionIcons.overexposedFaceAndDarkBackground
            "bright_background" -> ActionIcons.brightBackground
            "not_frontal_left_right" -> ActionIcons.notFrontalLeftRight
            "object_or_overexposed_face" -> ActionIcons.objectOrOverexposedFace
            "no_face_and_dark" -> ActionIcons.noFaceAndDark
            "blink_or_underexposed_face" -> ActionIcons.blinkOrUnderexposedFace
            "low_confidence" -> ActionIcons.lowConfidence
            "nonuniform_lighting" -> ActionIcons.nonuniformLighting
            "smile" -> ActionIcons.smile
            "object_or_light_or_shadow_on_face" -> ActionIcons.objectOrLightOrShadowOnFace
            "not_frontal_down" -> ActionIcons.notFrontalDown
            "object_or_underexposed_face" -> ActionIcons.objectOrUnderexposedFace
            "overexposed_face_and_background" -> ActionIcons.overexposedFaceAndBackground
            "not_central_y" -> ActionIcons.notCentralY
            "too_far" -> ActionIcons.tooFar
            "too_close" -> ActionIcons.tooClose
            "blur" -> ActionIcons.blur
            else -> null
        }
        return code
    }
}
