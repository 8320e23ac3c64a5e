/*
 * Defines the default set of icons for guidance animations, one for each prompt such as eye,
 * smile, light, zoom and direction cues. Each default wraps a Lottie animation resource. The left,
 * right and down arrows also pass an explicit direction, while the up arrow relies on the default
 * of AnimatedIcon.
 */
package app.settings2

import xe.AnimationResources

/**
 * Because this is a data class, callers can use copy to swap individual icons and keep the
 * remaining defaults.
 */
data class Icons(
    val accessories: Icon = Icon.AnimatedIcon(AnimationResources.lottie_accessories),
    val arrowDown: Icon = Icon.AnimatedIcon(AnimationResources.lottie_arrow_down, Direction2.BOTTOM),
    val arrowLeft: Icon = Icon.AnimatedIcon(AnimationResources.lottie_arrow_left, Direction2.LEFT),
    val arrowRight: Icon = Icon.AnimatedIcon(AnimationResources.lottie_arrow_right, Direction2.RIGHT),
    val arrowUp: Icon = Icon.AnimatedIcon(AnimationResources.lottie_arrow_up),
    val closeEye: Icon = Icon.AnimatedIcon(AnimationResources.lottie_close_eye),
    val fadeDown: Icon = Icon.AnimatedIcon(AnimationResources.lottie_dots_down),
    val fadeLeft: Icon = Icon.AnimatedIcon(AnimationResources.lottie_dots_left),
    val fadeRight: Icon = Icon.AnimatedIcon(AnimationResources.lottie_dots_right),
    val fadeUp: Icon = Icon.AnimatedIcon(AnimationResources.lottie_dots_up),
    val fromSmile: Icon = Icon.AnimatedIcon(AnimationResources.lottie_from_smile),
    val lightOff: Icon = Icon.AnimatedIcon(AnimationResources.lottie_light_off),
    val lightOn: Icon = Icon.AnimatedIcon(AnimationResources.lottie_light_on),
    val openEye: Icon = Icon.AnimatedIcon(AnimationResources.lottie_open_eye),
    val openEyeWide: Icon = Icon.AnimatedIcon(AnimationResources.lottie_open_eye_wide),
    val toSmile: Icon = Icon.AnimatedIcon(AnimationResources.lottie_to_smile),
    val zoomIn: Icon = Icon.AnimatedIcon(AnimationResources.lottie_zoom_in),
    val zoomOut: Icon = Icon.AnimatedIcon(AnimationResources.lottie_zoom_out),
)
