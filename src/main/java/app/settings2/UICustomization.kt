/*
 * Bundles the settings for toolbar, center hint, hint animation, face frame, version label and
 * background into one read-only value, each defaulting to a fresh default instance. The status bar
 * is hidden unless told otherwise, and the dialog style, anti-scam and logo settings are optional
 * and start null. The properties cannot be reassigned, but nested parts such as the version-label
 * settings have mutable fields that can still change after construction.
 */
package app.settings2

/**
 * Equality, hashing and copy cover all ten properties. A call passing exactly the eight leading
 * arguments resolves to the secondary constructor, because Kotlin prefers an overload that needs
 * no default values; either way the anti-scam and logo values end up null.
 */
data class UICustomization(
    val toolbarCustomization: ToolbarCustomization = ToolbarCustomization(),
    val centerHintCustomization: CenterHintCustomization = CenterHintCustomization(),
    val hintAnimation: HintAnimation = HintAnimation(),
    val faceFrameCustomization: FaceFrameCustomization = FaceFrameCustomization(),
    val versionLabelCustomization: VersionLabelCustomization = VersionLabelCustomization(),
    val backgroundCustomization: BackgroundCustomization = BackgroundCustomization(),
    val hideStatusBar: Boolean = true,
    val dialogStyle: Int? = null,
    val antiScamCustomization: AntiScamCustomization? = null,
    val logoCustomization: PlanCardData? = null
) {
    // Leaves the anti-scam and logo customizations at their defaults
    constructor(
        toolbarCustomization: ToolbarCustomization,
        centerHintCustomization: CenterHintCustomization,
        hintAnimation: HintAnimation,
        faceFrameCustomization: FaceFrameCustomization,
        versionLabelCustomization: VersionLabelCustomization,
        backgroundCustomization: BackgroundCustomization,
        hideStatusBar: Boolean,
        dialogStyle: Int?
    ) : this(
        toolbarCustomization = toolbarCustomization,
        centerHintCustomization = centerHintCustomization,
        hintAnimation = hintAnimation,
        faceFrameCustomization = faceFrameCustomization,
        versionLabelCustomization = versionLabelCustomization,
        backgroundCustomization = backgroundCustomization,
        hideStatusBar = hideStatusBar,
        dialogStyle = dialogStyle,
        antiScamCustomization = null
    )
}
