/*
 * Sends HTTP requests to a private API through two Ktor clients on the OkHttp engine: a serial one
 * that runs one request at a time, and a concurrent one that retries on exceptions. A sequential
 * request made while the manager reports a last enqueued request id is parked in executeAfterMap
 * under that id. It is launched when the manager's completion listener fires for that id, or when
 * the timeout loop finds the entry too old. Other requests launch at once in scope, and callers
 * suspend on the wrapper's deferred. Response bodies are decoded from text with the given
 * strategy, and the validator turns failures into AirtableHttpException subtypes.
 */
package com.telsavik.http.client

import com.telsavik.airtable.corelib.interfaces.AppLogoutRunner
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.content.TextContent
import io.ktor.http.path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Interceptor
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

internal class CoreAirtableHttpClientImpl(
  private val logoutRunner: AppLogoutRunner,
  override val json: Json,
  private val webappSequentialCrudRequesterManager: WebappSequentialCrudRequesterManager,
  private val userAgent: String,
  private val authCookieJar: CookieJar,
  private val networkInterceptors: Set<Interceptor>,
  private val debugTrustManager: X509TrustManager?,
  private val scope: CoroutineScope,
  private val timeZoneString: String,
  private val localeString: String,
  fullHost: String
) : CoreAirtableHttpClient {

  private val httpRegex = "http[s]?://".toRegex()

  /**
   * Any fullHost not starting with "https" uses HTTP, including one given without a scheme.
   */
  private val protocol = if (fullHost.startsWith("https")) URLProtocol.HTTPS else URLProtocol.HTTP
  private val host = httpRegex.replace(fullHost, "")
  /**
   * Read inside the defaultRequest block and appended as a query parameter only when non-empty.
   */
  override var secretSocketId: String = ""

  /**
   * Keys are request ids from the manager; each value holds sequential requests, in the order they
   * arrived, that wait for that id to complete.
   */
  private val executeAfterMap = mutableMapOf<String, PerformAfterRequestEntry>()

  private val serialOkHttpDispatcher = Dispatcher().apply {
    // Send only one request at a time.
    maxRequests = 1
  }

  /**
   * Handles sequential requests only; it has no retry plugin, and it is the only client that uses
   * debugTrustManager.
   */
  private val serialKtorClient = HttpClient(OkHttp) {
    defaultPrivateApiRequest()

    engine {
      config {
        cookieJar(authCookieJar)
        dispatcher(serialOkHttpDispatcher)
        if (debugTrustManager != null) {
          // Use the supplied debug trust manager for TLS connections
          val sslContext: SSLContext = SSLContext.getInstance("TLS")
          sslContext.init(null, arrayOf<TrustManager>(debugTrustManager), SecureRandom())
          val sslSocketFactory = sslContext.socketFactory

          sslSocketFactory(sslSocketFactory, debugTrustManager)
        }
        // map is used only for its side effect of registering each interceptor.
        networkInterceptors.map { addNetworkInterceptor(it) }
      }
      // Allow only one thread, to ensure that requests are serialized.
      threadsCount = 1
    }
    airtableHttpResponseValidator()
  }

  /**
   * Serves non-sequential and raw requests; a failed attempt that throws is retried up to
   * MAX_RETRIES (5) times with exponential backoff.
   */
  private val concurrentKtorClient = HttpClient(OkHttp) {
    defaultPrivateApiRequest()

    install(HttpRequestRetry) {
      retryOnException(maxRetries = MAX_RETRIES)
      exponentialDelay()
    }

    engine {
      config {
        cookieJar(authCookieJar)
        networkInterceptors.map { addNetworkInterceptor(it) }
      }
    }
    airtableHttpResponseValidator()
  }

  /**
   * Runs at construction, so the completion listener and the timeout loop are active before the
   * first request is made.
   */
  init {
    webappSequentialCrudRequesterManager.setOnItemCompleteListener(::onExternalRequestCompleted)
    launchWaitingRequestTimeoutJob()
  }

  override suspend fun <RESPONSE : Any> makeSequentialRequest(
    requestMethod: HttpMethod,
    requestPath: String,
    parameters: Map<String, Any?>,
    headers: Map<String, String>,
    stringifiedObjectParamsJson: String,
    deserializationStrategy: DeserializationStrategy<RESPONSE>
  ): RESPONSE {
    return makeRequest(
      requestMethod,
      requestPath,
      isSequential = true,
      parameters,
      headers,
      stringifiedObjectParamsJson,
      deserializationStrategy
    )
  }

  /**
   * Builds the wrapper, routes it through request() (parked or launched now), then reads the body
   * as a String and decodes it with this client's Json.
   */
  override suspend fun <RESPONSE : Any> makeRequest(
    requestMethod: HttpMethod,
    requestPath: String,
    isSequential: Boolean,
    parameters: Map<String, Any?>,
    headers: Map<String, String>,
    stringifiedObjectParamsJson: String,
    deserializationStrategy: DeserializationStrategy<RESPONSE>
  ): RESPONSE {
    val requestWrapper = buildRequest(
      requestPath,
      requestMethod,
      parameters,
      headers,
      stringifiedObjectParamsJson,
      isSequential
    )
    val response = request(requestWrapper)
    val decodedString: String = response.body()
    return json.decodeFromString(deserializationStrategy, decodedString)
  }

  override suspend fun <RESPONSE : Any> makeRawRequest(
    requestMethod: HttpMethod,
    requestPath: String,
    parameters: Map<String, Any?>,
    headers: Map<String, String>,
    bodyJsonString: String,
    deserializationStrategy: DeserializationStrategy<RESPONSE>
  ): RESPONSE {
    val request = buildRawRequest(
      requestPath,
      requestMethod,
      parameters,
      headers,
      bodyJsonString,
    )
    // Skips the queue and scope: it runs in the caller's coroutine on the concurrent client, with
    // the body sent as given and not wrapped.
    val response = HttpStatement(request, concurrentKtorClient).execute()
    val decodedString: String = response.body()
    return json.decodeFromString(deserializationStrategy, decodedString)
  }

  override suspend fun makeRequestWithoutResponse(
    requestMethod: HttpMethod,
    requestPath: String,
    isSequential: Boolean,
    parameters: Map<String, Any?>,
    headers: Map<String, String>,
    stringifiedObjectParamsJson: String
  ) {
    // The response is discarded, but the call still awaits the deferred, so HTTP failures still
    // reach the caller.
    request(
      buildRequest(
        requestPath,
        requestMethod,
        parameters,
        headers,
        stringifiedObjectParamsJson,
        isSequential
      )
    )
  }

  override fun disconnect() {
    // Cancelling the scope stops the timeout loop and any launched request coroutines; the
    // deferreds of queued requests are cancelled here.
    executeAfterMap.values.forEach { entry -> entry.requests.forEach { it.responseDeferred.cancel() } }
    executeAfterMap.clear()
    scope.cancel()
  }

  /**
   * For example, if the manager returns id "r1", the first sequential request creates an entry
   * stamped with the current time. A second one is appended to the same list, and both launch in
   * list order once "r1" completes or the entry times out.
   */
  private suspend fun request(requestWrapper: HttpRequestWrapper): HttpResponse {
    val lastEnqueuedRequestId = webappSequentialCrudRequesterManager.getLastEnqueuedRequestId()
    if (requestWrapper.isSequential && lastEnqueuedRequestId != null) {
      val entry = executeAfterMap[lastEnqueuedRequestId]
      if (entry == null) {
        executeAfterMap[lastEnqueuedRequestId] = PerformAfterRequestEntry(mutableListOf(requestWrapper))
      } else {
        entry.requests.add(requestWrapper)
      }
    } else {
      launchAsyncRequest(requestWrapper)
    }
    // Suspends until launchAsyncRequest completes the deferred, and rethrows the stored exception
    // on failure.
    return requestWrapper.responseDeferred.await()
  }

  private fun buildRawRequest(
    requestPath: String,
    requestMethod: HttpMethod,
    parameters: Map<String, Any?>,
    headers: Map<String, String>,
    jsonBodyString: String
  ): HttpRequestBuilder {
    // The JSON body is attached whatever the method, GET included.
    return HttpRequestBuilder().apply {
      url(path = requestPath) {
        method = requestMethod
        for ((key, value) in parameters) {
          parameter(key, value)
        }
        for ((key, value) in headers) {
          header(key, value)
        }
        setBody(TextContent(jsonBodyString, ContentType.Application.Json))
      }
    }
  }

  private fun buildRequest(
    requestPath: String,
    requestMethod: HttpMethod,
    parameters: Map<String, Any?>,
    headers: Map<String, String>,
    stringifiedObjectParamsJson: String,
    isSequential: Boolean
  ): HttpRequestWrapper {
    val httpRequestBuilder = HttpRequestBuilder().apply {
      url(path = requestPath) {
        method = requestMethod
        for ((key, value) in parameters) {
          parameter(key, value)
        }

        for ((key, value) in headers) {
          header(key, value)
        }

        // An empty string adds nothing; for methods other than GET and POST the when has no
        // branch, so the string is not sent.
        if (stringifiedObjectParamsJson.isNotEmpty()) {
          // GET sends the params as a query parameter, POST wraps them in a JSON body
          when (requestMethod) {
            HttpMethod.Get -> parameter(KEY_STRINGIFIED_OBJECT_PARAMS, stringifiedObjectParamsJson)
            HttpMethod.Post -> {
              // For input {"a":1} the body becomes {"stringifiedObjectParams":"{\"a\":1}"}: the
              // inner JSON travels as a string value.
              val stringifiedObjectParams = json.encodeToString(
                RequestBodyWrapper.serializer(),
                RequestBodyWrapper(stringifiedObjectParamsJson)
              )
              setBody(TextContent(stringifiedObjectParams, ContentType.Application.Json))
            }
          }
        }
      }
    }
    return HttpRequestWrapper(
      request = httpRequestBuilder,
      isSequential = isSequential
    )
  }

  /**
   * Every TIMEOUT_JOB_DELAY (5000 ms) it launches entries older than SUSPENDED_TASKS_TIMEOUT
   * (120000 ms). An entry parked at t=0 is seen as expired at the first check after 120000 ms, so
   * its release waits at most about 125000 ms.
   */
  private fun launchWaitingRequestTimeoutJob() {
    scope.launch {
      while (isActive) {
        val now = System.currentTimeMillis()
        // Iterates a copy of the entries because launchRequests removes keys from the map during
        // the loop.
        for ((requestId, entry) in executeAfterMap.entries.toList()) {
          if ((now - entry.createdAt) > SUSPENDED_TASKS_TIMEOUT) {
            launchRequests(requestId, entry.requests)
          }
        }
        delay(TIMEOUT_JOB_DELAY)
      }
    }
  }

  /**
   * Each request is launched in list order, then the key is removed so neither the timeout loop
   * nor a later completion launches them again.
   */
  private fun launchRequests(requestId: String, requests: MutableList<HttpRequestWrapper>) {
    for (request in requests) {
      launchAsyncRequest(request)
    }
    executeAfterMap.remove(requestId)
  }

  private fun onExternalRequestCompleted(requestId: String) {
    val entry = executeAfterMap[requestId]
    // An id with no parked requests gives an empty list; nothing launches, and removing the absent
    // key has no effect.
    val requests = entry?.requests ?: mutableListOf()
    launchRequests(requestId, requests)
  }

  private fun launchAsyncRequest(requestWrapper: HttpRequestWrapper) {
    // The catch covers failures inside the body. invokeOnCompletion covers a coroutine cancelled
    // before or during its run, for example by disconnect; completing an already completed
    // deferred has no effect.
    scope.launch {
      try {
        val response = performRequest(requestWrapper)
        requestWrapper.responseDeferred.complete(response)
      } catch (e: Throwable) {
        requestWrapper.responseDeferred.completeExceptionally(e)
      }
    }.invokeOnCompletion { cause ->
      if (cause != null) requestWrapper.responseDeferred.completeExceptionally(cause)
    }
  }

  private suspend fun performRequest(requestWrapper: HttpRequestWrapper): HttpResponse {
    if (requestWrapper.isSequential) {
      return HttpStatement(requestWrapper.request, serialKtorClient).execute()
    }
    return HttpStatement(requestWrapper.request, concurrentKtorClient).execute()
  }

  /**
   * Every request from both clients gets the host, the protocol, the /v0.3/ path, the time zone
   * and locale headers, and the user agent. With expectSuccess set, non-2xx responses throw and so
   * reach the validator.
   */
  private fun <T : HttpClientEngineConfig> HttpClientConfig<T>.defaultPrivateApiRequest() {
    defaultRequest {
      host = this@CoreAirtableHttpClientImpl.host
      url {
        protocol = this@CoreAirtableHttpClientImpl.protocol
        if (secretSocketId.isNotEmpty()) parameters.append(PARAM_SECRET_SOCKET_ID, secretSocketId)
        path(PATH_PRIVATE_API)
      }
      header(HEADER_TIMEZONE, timeZoneString)
      header(HEADER_LOCALE, localeString)
    }
    install(HttpTimeout) {
      // Shares the 120000 ms value with the parking timeout.
      requestTimeoutMillis = SUSPENDED_TASKS_TIMEOUT
    }
    install(UserAgent) {
      agent = userAgent
    }
    expectSuccess = true
  }

  private fun HttpClientConfig<OkHttpConfig>.airtableHttpResponseValidator() {
    // Checks run in order: timeouts first, then 5xx becomes ServerError, then other exceptions
    // that are not client errors are rethrown unchanged. 4xx becomes ClientError with any parsed
    // details, which may be null.
    HttpResponseValidator {
      handleResponseExceptionWithRequest { cause, _ ->
        when {
          cause.isTimeoutException() -> {
            throw AirtableHttpException.Timeout(cause)
          }

          cause !is ClientRequestException -> {
            if (cause is ServerResponseException) {
              throw AirtableHttpException.ServerError(cause)
            } else {
              throw cause
            }
          }

          else -> {

            // A 401 calls logoutRunner.logout(true) before the ClientError is thrown, so the
            // caller still gets the exception.
            if (cause.response.status == HttpStatusCode.Unauthorized) {
              logoutRunner.logout(true)
            }

            val errorDetails = cause.getErrorDetails(json)
            throw AirtableHttpException.ClientError(errorDetails?.errorDetails, cause)
          }
        }
      }
    }
  }

  /**
   * createdAt is set when the entry is made for the first parked request, so later requests added
   * to the same list share that start time.
   */
  private data class PerformAfterRequestEntry(
    val requests: MutableList<HttpRequestWrapper>,
    val createdAt: Long = System.currentTimeMillis()
  )

  private companion object {
    private const val PRIVATE_API_VERSION = "0.3"
    private const val PARAM_SECRET_SOCKET_ID = "secretSocketId"
    /**
     * Resolves to "/v0.3/".
     */
    private const val PATH_PRIVATE_API = "/v$PRIVATE_API_VERSION/"
    private const val KEY_STRINGIFIED_OBJECT_PARAMS = "stringifiedObjectParams"
    private const val HEADER_TIMEZONE = "X-Time-Zone"
    private const val HEADER_LOCALE = "X-User-Locale"
    private const val MAX_RETRIES = 5

    @Deprecated("")
    const val SUSPENDED_TASKS_TIMEOUT = 120000L

    @Deprecated("")
    const val TIMEOUT_JOB_DELAY = 5000L

    /**
     * Serialized as a single-field object whose value is the already stringified params.
     */
    @Serializable
    data class RequestBodyWrapper(
      // Params are sent as an already JSON-stringified value
      val stringifiedObjectParams: String
    )
  }
}
