package entrypoint

import android.content.Context
import componentlookup.EntryPointLookup
import contextlookup.ApplicationLookup

object EntryPoints {

    /**
     * Resolves [entryPoint] from the application that [context] belongs to.
     *
     * @param context Any context of the application.
     * @param entryPoint The entry point to get.
     * @return The entry point.
     */
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Resolving through applicationContext makes any activity or service context give the same
        // result as the application context.
        return EntryPointLookup.lookup(ApplicationLookup.fromContext(context.applicationContext), entryPoint)
    }
}
