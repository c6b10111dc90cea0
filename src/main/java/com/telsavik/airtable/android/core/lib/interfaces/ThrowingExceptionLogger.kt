/*
 * Implements ExceptionLogger so that every fatal and non-fatal report rethrows the given throwable
 * unchanged, ignoring any description and crashIfDebug flag, while info messages, warnings and
 * setUser calls do nothing.
 */
package com.telsavik.airtable.android.core.lib.interfaces

/**
 * An [ExceptionLogger] that re-throws instead of silently logging to an exception logging service.
 */
object ThrowingExceptionLogger : ExceptionLogger {
  override fun reportFatalException(throwable: Throwable) { throw throwable }
  override fun reportFatalException(throwable: Throwable, description: String?, crashIfDebug: Boolean) { throw throwable }
  override fun reportNonFatalException(throwable: Throwable) { throw throwable }
  override fun reportNonFatalException(throwable: Throwable, description: String?, crashIfDebug: Boolean) { throw throwable }
  override fun reportInfoMessage(message: String) { }
  override fun reportInfoMessage(message: String, params: Map<String, String>) { }
  override fun reportWarning(message: String, params: Map<String, String>) { }
  /**
   * A warning with a throwable is dropped, not thrown, unlike the report methods above.
   */
  override fun reportWarning(throwable: Throwable, description: String?) { }
  override fun setUser(userId: String) { }
}
