/*
 * Builds OkHttp helpers: a cookie factory that turns stored "key=value" strings into cookies
 * scoped to the base host, an interceptor that logs each request's URL, headers and truncated body
 * before passing it on, and a call runner that returns null instead of throwing on interrupted
 * I/O.
 */
package com.telsavik.http.utils

import com.telsavik.airtable.android.core.lib.utils.LogDebug
import java.io.InterruptedIOException
import okhttp3.Call
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

fun transformSessionCookies(
  baseUrl: String,
  stringProvider: () -> Set<String>,
): (String) -> Set<Cookie> {
  return { url: String ->
    val normalizedUrl = url.replaceFirst("https://", "")
    val normalizedBaseURL = baseUrl.replaceFirst("https://", "")

    if (normalizedUrl.startsWith(normalizedBaseURL)) {
      stringProvider()
        .map { cookie ->
          // Split cookie string "key=value"
          val (key, value) = cookie.split("=", limit = 2)
          Cookie.Builder()
            .name(key)
            .value(value.trimEnd(';'))
            .expiresAt(Long.MAX_VALUE)
            .domain(normalizedBaseURL)
            .path("/")
            .httpOnly()
            .secure()
            .build()
        }
        .toSet()
    } else {
      emptySet()
    }
  }
}

fun debugLogger(): Interceptor  = Interceptor {
  val request = it.request()
  LogDebug.d(HttpConstants.HTTP_DEBUG_TAG, "Url: ${request.url}")
  val headers = request.headers.toList().map { "${it.first}:${it.second}" }
  LogDebug.d(HttpConstants.HTTP_DEBUG_TAG, "Headers: ${headers.joinToString("\n")}")
  val bodyString = request.body?.fullBodyToString()
  LogDebug.d(HttpConstants.HTTP_DEBUG_TAG, "Body: $bodyString")
  it.proceed(request)
}

fun RequestBody.fullBodyToString(): String {
  val okioBuffer = Buffer()
  writeTo(okioBuffer)
  val bodyString = okioBuffer.readUtf8()
  // The whole body is read into memory first, then cut to 4000 characters.
  return bodyString.take(HttpConstants.MAX_HTTP_BODY_SIZE_LOGCAT)
}

fun Call.executeOrNullOnInterrupt(): Response? =
  try {
    execute()
  } catch (e: InterruptedIOException) {
    null
  }
