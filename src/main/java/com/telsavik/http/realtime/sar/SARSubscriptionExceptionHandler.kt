package com.telsavik.http.realtime.sar

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A [CoroutineExceptionHandler] for [SARSubscription] which reports
 * exceptions to the subscription's exception logger as fatal exceptions.
 */
class SARSubscriptionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val subscription: SARSubscription
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Any exception reaching here is reported as fatal, together with the coroutine context to
     * help tell which child failed.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        subscription.exceptionLogger.reportFatalException(
            exception,
            "Unexpected exception in SARSubscription with coroutineContext $context",
            true,
        )
    }
}
