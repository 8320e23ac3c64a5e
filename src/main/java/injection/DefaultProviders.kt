/*
 * Supplies the default DbProvider and CommandFactoryProvider used when MainProviders gets no
 * explicit ones. Each default is one shared lambda instance, so every MainProviders built with
 * defaults holds the same provider references and compares equal on them.
 */
package injection

import com.sendbird.android.internal.caching.w_2
import com.sendbird.android.internal.caching.x0_2
import com.sendbird.android.internal.main.e_2
import com.sendbird.android.params.d_2
import command.CommandFactory
import logging.LogCategory
import logging.Logger
import net.rentarex.CommandFactory2

/**
 * Dependency provider 의 default 인스턴스
 */
val defaultDbProvider: DbProvider
    get() = dbProvider

val defaultCommandFactory: CommandFactoryProvider
    get() = commandFactory

private val dbProvider = DbProvider { initParams -> createDb(initParams) }
private val commandFactory: CommandFactoryProvider = CommandFactoryProvider { context ->
    createCommandFactory(context)
}

private fun createCommandFactory(context: e_2): CommandFactory {
    return CommandFactory2(context)
}

/**
 * Always returns a new x0_2 after logging on the DB category; nothing from initParams is passed to
 * the store.
 */
private fun createDb(initParams: d_2): w_2 {
    initParams.g().g()
    Logger.log(LogCategory.DB, "No SqlcipherConfig. try initialize plain db")
    return x0_2()
}
