/*
 * Returns a new SubcompositionInfo with the stored name and the input's bounds and children, and
 * leaves the input unchanged.
 */
package com.uxcam.internals.screenaction

internal class SubcompositionRenamer(val name: String) : (SubcompositionInfo) -> Any? {
    override fun invoke(info: SubcompositionInfo): Any? {
        return SubcompositionInfo(name, info.bounds, info.children)
    }

}
