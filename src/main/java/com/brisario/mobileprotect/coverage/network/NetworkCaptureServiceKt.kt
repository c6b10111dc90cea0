@file:JvmName("NetworkCaptureServiceKt")

package com.brisario.mobileprotect.coverage.network

import android.net.Uri
import java.net.HttpURLConnection
import okhttp3.Request

// Volley request method codes mapped to their HTTP method names
internal val volleyMethodMap = mapOf(
    -1 to "DEPRECATED_GET_OR_POST",
    0 to "GET",
    1 to "POST",
    2 to "PUT",
    3 to "DELETE",
    4 to "HEAD",
    5 to "OPTIONS",
    6 to "TRACE",
    7 to "PATCH"
)

internal fun Request.toRequestData(): RequestData {
    return RequestData(url.toString().urlWithoutQueryParameters(), method)
}

internal fun HttpURLConnection.toRequestData(): RequestData {
    // A null connection content type is stored as an empty string.
    return RequestData(url.toString().urlWithoutQueryParameters(), requestMethod, contentType ?: "")
}

internal fun String.urlWithoutQueryParameters(): String {
    return Uri.parse(this).buildUpon().clearQuery().build().toString()
}
