/*
 * Closed set of analytics sections, each exposing a fixed string name.
 */
package app.analytics

sealed class Section {

    abstract val name: String

    object ScreenshotAnnotationsSection : Section() {
        override val name: String = "screenshot_annotations"
    }
}
