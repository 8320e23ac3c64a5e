/*
 * Closed set of event sections, where each subtype supplies the key that EventBuilder nests its
 * body under.
 */
package app.analytics

internal sealed class EventSection {
    abstract val name : String

    // Screen shot annotation logs
    internal object ScreenshotAnnotationsSection : EventSection() {
        private const val NAME = "screenshot_annotations"
        final override val name : String = NAME
    }
}
