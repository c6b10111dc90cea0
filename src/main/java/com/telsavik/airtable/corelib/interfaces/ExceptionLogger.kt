/*
 * Reporting contract for fatal and non-fatal exceptions, warnings, info messages, and the current
 * user id.
 */
package com.telsavik.airtable.corelib.interfaces

/**
 * Abstraction for exception and crash reporting.
 */
interface ExceptionLogger {
  fun reportNonFatalException(throwable: Throwable)
  /**
   * A call that passes only a throwable binds to the one-parameter overload above, because Kotlin
   * prefers the candidate that needs no defaults.
   */
  fun reportNonFatalException(throwable: Throwable, description: String? = null, crashIfDebug: Boolean = false)
  fun reportFatalException(throwable: Throwable)
  fun reportFatalException(throwable: Throwable, description: String? = null, crashIfDebug: Boolean = false)
  fun reportWarning(throwable: Throwable, description: String? = null)
  fun reportWarning(message: String, parameters: Map<String, String> = emptyMap())
  fun reportInfoMessage(message: String)
  fun reportInfoMessage(message: String, parameters: Map<String, String>)
  fun setUser(userId: String)
}
