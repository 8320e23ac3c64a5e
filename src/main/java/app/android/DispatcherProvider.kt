package app.android

import dv.CoroutineDispatcher
import dv.Dispatchers

class DispatcherProvider(
    main: CoroutineDispatcher = Dispatchers.Main,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
)
