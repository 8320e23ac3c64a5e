/*
 * No-op listener whose only override is its toString name.
 */
package app.atomics

internal object DefaultInterceptor : ReferenceListener() {
    override fun toString(): String = "DefaultInterceptor"
}
