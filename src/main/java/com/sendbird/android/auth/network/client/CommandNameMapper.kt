/*
 * Turns a command into its runtime class's simple name, for joining command lists into log text.
 */
package com.sendbird.android.auth.network.client

import command.BaseCommand

internal object CommandNameMapper : (BaseCommand) -> CharSequence {
    override fun invoke(it: BaseCommand): CharSequence {
        return it.javaClass.simpleName
    }
}
