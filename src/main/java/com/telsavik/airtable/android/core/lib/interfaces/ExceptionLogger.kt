package com.telsavik.airtable.android.core.lib.interfaces

interface ExceptionLogger {
  fun setUser(userId: String)

  /**
   * The throwable-only overload lets Java callers skip the defaulted parameters.
   */
  fun reportFatalException(throwable: Throwable, description: String? = null, crashIfDebug: Boolean = false)

  fun reportFatalException(
    throwable: Throwable,
  )

  /**
   * When crashIfDebug is true, the report may also crash debug builds so the problem is not
   * missed.
   */
  fun reportNonFatalException(throwable: Throwable, description: String? = null, crashIfDebug: Boolean = false)

  fun reportNonFatalException(
    throwable: Throwable,
  )

  /** Warnings carry a customizable message and/or parameters. */
  fun reportWarning(
    throwable: Throwable,
    description: String? = null,
  )

  /** Warnings carry a customizable message and/or parameters. */
  fun reportWarning(message: String, params: Map<String, String> = mapOf())

  /**
   * Info messages record non-error messages of interest.
   */
  fun reportInfoMessage(message: String)

  /**
   * Info messages record non-error messages of interest, and attach some
   * params to it.
   */
  fun reportInfoMessage(message: String, params: Map<String, String>)
}
