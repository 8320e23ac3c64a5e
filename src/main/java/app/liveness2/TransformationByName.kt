/*
 * Finds the transformation with exactly this label, or null when none matches.
 */
package app.liveness2

object TransformationByName : Function1<String, Transformation?> {
    override fun invoke(str: String): Transformation? {
        return Transformation.values().find { it.label == str }
    }
}
