/*
 * Holds an immutable text occlusion setting: whether gestures are left out, a list of screens with
 * a flag saying whether that list is excluded, and an ML Kit language. The constructor is private,
 * so instances come only from the nested Builder, which starts from defaults and returns itself
 * from each setter for chaining, and build passes the current values into a new instance.
 */
package com.uxcam.screenshot.model

class UXCamAITextOcclusion private constructor(
    override val withoutGesture: Boolean,
    override val screens: List<String>?,
    override val excludeMentionedScreens: Boolean,
    val language: MLKitLanguage,
) : UXCamOcclusion {
    class Builder {
        private var withoutGesture: Boolean = true
        /**
         * Stays null unless screens is called, and is handed to the instance as is.
         */
        private var toScreens: List<String>? = null
        private var excludeMentionedScreens: Boolean = false
        private var language: MLKitLanguage = MLKitLanguage.LATIN

        fun withoutGesture(withoutGesture: Boolean) = apply {
            this.withoutGesture = withoutGesture
        }

        fun screens(screens: List<String>) = apply {
            this.toScreens = screens
        }

        fun excludeMentionedScreens(excludeMentionedScreens: Boolean) = apply {
            this.excludeMentionedScreens = excludeMentionedScreens
        }

        fun language(language: MLKitLanguage) = apply {
            this.language = language
        }

        fun build() =
            UXCamAITextOcclusion(
                withoutGesture = withoutGesture,
                screens = toScreens,
                excludeMentionedScreens = excludeMentionedScreens,
                language = language,
            )
    }
}
