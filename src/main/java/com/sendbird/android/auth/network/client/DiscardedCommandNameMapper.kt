/*
 * Turns a command into its runtime class's simple name for the log line listing discarded
 * commands.
 */
package com.sendbird.android.auth.network.client

import command.BaseCommand

internal object DiscardedCommandNameMapper : (BaseCommand) -> CharSequence {
    override fun invoke(it: BaseCommand): CharSequence {
        return it.javaClass.simpleName
    }
}
