package app.pipeline

import kotlin.coroutines.CoroutineContext

internal fun <TSubject : Any, TContext : Any> createPipeline(
    context: TContext,
    interceptors: List<PipelineInterceptorFunction<TSubject, TContext>>,
    subject: TSubject,
    coroutineContext: CoroutineContext,
    useContext: Boolean
): Interceptor2<TSubject> =
    if (useContext)
        ContextPipeline(
            context,
            interceptors,
            subject,
            coroutineContext
        )
    else
        SubjectPipeline(
            subject,
            context,
            interceptors
        )
