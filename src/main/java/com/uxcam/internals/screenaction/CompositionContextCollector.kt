package com.uxcam.internals.screenaction

import androidx.compose.runtime.CompositionContext

internal object CompositionContextCollector : (CompositionContext) -> Any? {
    override fun invoke(context: CompositionContext): Any? {
        // Children are read reflectively; empty when reflection is unavailable or the context type does not match
        val reflection = contextReflection
        val children: Iterable<*> = if (reflection != null) {
            if (!reflection.contextClass.isInstance(context)) {
                emptyList<Any>()
            } else {
                // A null or non-Iterable field value also gives an empty list instead of a failed
                // cast.
                reflection.childrenField.get(context) as? Iterable<*> ?: emptyList<Any>()
            }
        } else {
            emptyList<Any>()
        }
        // toList copies the children into a new list.
        return children.toList()
    }

}
