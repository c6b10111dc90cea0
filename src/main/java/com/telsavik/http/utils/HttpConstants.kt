/*
 * Holds the log tag and the body-length cap used by the HTTP logger below.
 */
package com.telsavik.http.utils

object HttpConstants {
  const val HTTP_DEBUG_TAG = "HttpDebugLogger"
  const val MAX_HTTP_BODY_SIZE_LOGCAT = 4000
}
