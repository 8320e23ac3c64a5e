/*
 * Delivers a successful custom-items result to an optional handler: the captured map and
 * affected-key list go through unchanged, with a null exception.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplDeleteCustomItems21(
    private val handler: CustomItemsHandler?,
    private val result: Map<String, String>,
    private val affectedKeys: List<String>
) : Function0<Unit> {
    override fun invoke() {
        handler?.onResult(result, affectedKeys, null)
    }
}
