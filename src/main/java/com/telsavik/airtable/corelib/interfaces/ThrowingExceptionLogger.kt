/*
 * Makes reported errors surface at the call site: both report paths rethrow the original throwable
 * unchanged, so the caller's stack unwinds as if no logger were involved.
 */
package com.telsavik.airtable.corelib.interfaces

/**
 * Implementation that will immediately throw any exception passed to it and do nothing otherwise.
 */
internal object ThrowingExceptionLogger : ExceptionLogger {
    override fun reportFatalException(throwable: Throwable) {
        throw throwable
    }

    /**
     * description and crashIfDebug are ignored, and the throwable is rethrown regardless.
     */
    override fun reportFatalException(
        throwable: Throwable,
        description: String?,
        crashIfDebug: Boolean
    ) {
        throw throwable
    }

    override fun reportNonFatalException(throwable: Throwable) {
        throw throwable
    }

    override fun reportNonFatalException(
        throwable: Throwable,
        description: String?,
        crashIfDebug: Boolean
    ) {
        throw throwable
    }

    override fun reportInfoMessage(message: String) {}

    override fun reportInfoMessage(message: String, params: Map<String, String>) {}

    override fun reportWarning(message: String, params: Map<String, String>) {}

    /**
     * A warning that carries a Throwable is dropped rather than thrown.
     */
    override fun reportWarning(throwable: Throwable, description: String?) {}
    override fun setUser(userId: String) {}

}
