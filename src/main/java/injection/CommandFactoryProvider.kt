/*
 * Declares a single-method factory that turns an e_2 context into a CommandFactory.
 */
package injection

import com.sendbird.android.internal.main.e_2
import command.CommandFactory

fun interface CommandFactoryProvider {
    fun create(sendbirdContext: e_2): CommandFactory
}
