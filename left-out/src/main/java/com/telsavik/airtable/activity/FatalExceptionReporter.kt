package com.telsavik.airtable.activity

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import kotlin.jvm.internal.FunctionReferenceImpl

// A FunctionReferenceImpl is the Kotlin object that is generated from a function reference.
private class FatalExceptionReporter(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ExceptionLogger::class.java,
        "reportFatalException",
        "reportFatalException(Ljava/lang/Throwable;)V",
        0
    ),
    (Throwable) -> Unit {

    /**
     * Forwards the throwable to ExceptionLogger.reportFatalException. The receiver must be an
     * ExceptionLogger, or the cast throws.
     */
    override fun invoke(p0: Throwable) {
        (receiver as ExceptionLogger).reportFatalException(p0)
    }
}
