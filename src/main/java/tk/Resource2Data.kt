package tk

import resource.Resource2

/** The data of a Success; for any other state null, passed on unchecked as T. */
@Suppress("UNCHECKED_CAST")
val <T> Resource2<T>.data: T
    get() = (this as? Resource2.Success<T>)?.data as T
