package aw

/**
 * Marks a screen, or a member of one, whose use is reported to analytics.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Tracked
