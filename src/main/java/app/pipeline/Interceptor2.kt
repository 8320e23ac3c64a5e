package app.pipeline

import hu.e_2

@e_2
internal interface Interceptor2<R : Any> {
    suspend fun intercept(value: R): R
}
