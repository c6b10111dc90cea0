package com.brisario.mobileprotect.coverage.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp interceptor that emits network request events to the coverage engine.
 *
 * <p>
 * An [Interceptor] is a component that can be added to an [OkHttpClient] object, and will allow
 * observing and/or modifying requests and responses. This particular interceptor reports URL accesses
 * along with some contextual data to the coverage engine, through [NetworkCaptureService].
 *
 * <p>
 * Register the interceptor like this:
 * <pre><code>
 * val client = OkHttpClient.Builder()
 *     .addNetworkInterceptor(MobileProtectOkhttpNetworkInterceptor())
 *     .build()
 * </code></pre>
 */
public class MobileProtectOkhttpNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestData: RequestData = request.toRequestData()

        // The finally block logs the request even when proceed throws, so failed requests are
        // still reported, just with an empty content type.
        return try {
            // The request is captured before proceeding, so the logged URL is the one this
            // interceptor saw.
            val response: Response = chain.proceed(request)
            // Content type is filled in after the response arrives; a missing body type becomes an
            // empty string rather than null.
            requestData.contentType = response.body?.contentType()?.toString() ?: ""
            return response
        } finally {
            NetworkCaptureService.logRequest(requestData)
        }
    }
}
