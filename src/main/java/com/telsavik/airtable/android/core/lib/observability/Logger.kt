/*
 * Forwards verbose, warning and error calls to android.util.Log unchanged and returns Log's int
 * result.
 */
package com.telsavik.airtable.android.core.lib.observability

import android.util.Log

class Logger {

  fun v(tag: String, message: String): Int {
    return Log.v(tag, message)
  }

  fun w(tag: String, message: String): Int {
    return Log.w(tag, message)
  }

  fun e(tag: String, message: String): Int {
    return Log.e(tag, message)
  }
}
