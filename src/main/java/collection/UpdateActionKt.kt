/*
 * Chooses an UpdateAction from the receiver's data. When f() is true or a() is null, the result is
 * ADD if belongsTo and shouldAddToView both hold, else NONE. Otherwise d() reports whether the
 * channel is already held: held and eligible gives UPDATE, eligible but not held gives ADD, and
 * held but not eligible gives DELETE.
 */
package collection

import com.sendbird.android.internal.channel.v_2
import logging.Logger2

internal fun v_2.calculateUpdateAction(): UpdateAction {
    val belongsTo = c().invoke(b())
    val shouldAddToView = shouldAddChannelToView()
    Logger2.log("++ calculateUpdateAction(). sortData: $this, belongsTo: $belongsTo, shouldAddChannelToView: $shouldAddToView")
        return if (f() || a() == null) {
            if (belongsTo && shouldAddToView) UpdateAction.ADD else UpdateAction.NONE
        } else {
            val hasChannel = d().invoke(b())
            when {
                belongsTo && shouldAddToView -> if (hasChannel) UpdateAction.UPDATE else UpdateAction.ADD
                hasChannel -> UpdateAction.DELETE
                else -> UpdateAction.NONE
            }
        }
}

private fun v_2.shouldAddChannelToView(): Boolean {
    "sortData=$this".let { Logger2.log(it) }
    a().let { sortedKey ->
        if (sortedKey == null) {
            return !e()
        } else if (e()) {
            val compareTo = b().z0(
                    sortedKey.b(),
                    sortedKey.a(),
                    sortedKey.c(),
                    sortedKey.d(),
                    g(),
                    g().channelSortOrder
            )
            "compareTo=$compareTo".let { Logger2.log(it) }
            // A comparison of zero or less is accepted, so -1 or 0 gives true and 1 gives false;
            // when e() is false, the result is true.
            return compareTo <= 0
        }
    }

    return true
}
