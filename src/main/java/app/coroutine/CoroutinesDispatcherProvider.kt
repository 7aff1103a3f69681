package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * May be used in code instead of running the coroutines on [kotlinx.coroutines.Dispatchers] properties in more segregated way.
 */
data class CoroutinesDispatcherProvider constructor(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
