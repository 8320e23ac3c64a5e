/*
 * Supplies Dispatchers.IO as the CoroutineDispatcher that other modules receive as a parameter.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
