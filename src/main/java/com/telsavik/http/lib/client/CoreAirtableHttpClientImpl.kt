/*
 * Sends requests to a private HTTP API through two Ktor clients on OkHttp: a serial one whose
 * dispatcher runs one call at a time, and a concurrent one that retries on exceptions with
 * exponential backoff. A sequential request is held back while the CRUD requester manager reports
 * a last enqueued id. It is parked in a map under that id and launched when the manager reports
 * the id complete, or when a periodic job finds the entry older than a minute. Each caller
 * suspends on its wrapper's deferred, which the launched coroutine completes with the response or
 * the error. Response bodies are read as text and decoded with the injected Json, and error
 * statuses become AirtableHttpException values through a validator shared by both clients.
 */
package com.telsavik.http.lib.client

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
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
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlin.time.Duration.Companion.seconds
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

/**
 * fullHost is split into a protocol and a bare host. The scope owns every launched request and the
 * timeout loop, so cancelling it in disconnect ends all of them.
 */
internal class CoreAirtableHttpClientImpl(
    internal val logoutRunner: AppLogoutRunner,
    override val json: Json,
    private val webappSequentialCrudRequesterManager: WebappSequentialCrudRequesterManager,
    private val userAgent: String,
    private val authCookieJar: CookieJar,
    private val networkInterceptors: Set<Interceptor>,
    private val debugTrustManager: X509TrustManager?,
    private val scope: CoroutineScope,
    private val timeZoneString: String,
    private val localeString: String,
    fullHost: String,
) : CoreAirtableHttpClient {

    private val httpRegex = Regex("http[s]?://")
    /**
     * Any host string starting with "https" selects HTTPS; everything else, including a host given
     * without a scheme, falls back to HTTP.
     */
    private val protocol = if (fullHost.startsWith("https")) {
        URLProtocol.HTTPS
    } else {
        URLProtocol.HTTP
    }
    private val host: String = httpRegex.replace(fullHost, "")

    /**
     * defaultPrivateApiRequest adds it as a query parameter only while it is non-empty. The
     * default-request block is evaluated for each request, so a later assignment reaches the
     * requests sent after it.
     */
    override var secretSocketId = ""

    // Sequential requests waiting for the keyed external request to complete
    private val executeAfterMap = mutableMapOf<String, PerformAfterRequestEntry>()

    /**
     * maxRequests = 1 lets OkHttp run at most one call of the serial client at a time, so
     * sequential requests are handled one after another.
     */
    private val serialOkHttpDispatcher = Dispatcher().apply { maxRequests = 1 }

    /**
     * Carries only sequential requests. It installs no retry plugin, so a failed sequential
     * request reports its error to the caller instead of being repeated.
     */
    private val serialKtorClient = HttpClient(OkHttp) {
        defaultPrivateApiRequest()

        engine {
            config {
                // Completely disable timeouts on the OkHttp client so that it never times out on its own
                disableTimeouts()
                cookieJar(authCookieJar)
                // Use sequential dispatcher to ensure these network requests are handled in order.
                dispatcher(serialOkHttpDispatcher)
                // Allow setting a specific trust manager.
                debugTrustManager?.let { trustManager ->
                    val sslContext = SSLContext.getInstance("TLS")
                    // A null key manager array presents no client certificate, and the single
                    // given trust manager decides which server certificates are accepted; only the
                    // serial client gets this setup.
                    sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                    sslSocketFactory(sslContext.socketFactory, trustManager)
                }
                // Adds each injected interceptor as a network interceptor; map is used here only
                // for its side effect.
                networkInterceptors.map { this.addNetworkInterceptor(it) }
            }
        }

        airtableHttpResponseValidator()
    }
    /**
     * Carries non-sequential and raw requests, which never wait on the manager's queue and may run
     * in parallel.
     */
    private val concurrentKtorClient = HttpClient(OkHttp) {
        defaultPrivateApiRequest()

        install(HttpRequestRetry) {
            // An attempt that throws is retried up to MAX_RETRIES more times, with delays that
            // grow exponentially between attempts.
            retryOnException(maxRetries = MAX_RETRIES)
            exponentialDelay()
        }

        engine {
            config {
                // Completely disable timeouts on the OkHttp client so that it never times out on its own; retries
                // use exponential backoff instead
                disableTimeouts()
                cookieJar(authCookieJar)
                networkInterceptors.map { this.addNetworkInterceptor(it) }
            }
        }

        airtableHttpResponseValidator()
    }

    /**
     * The listener is registered at construction, so completions reported by the manager from then
     * on reach onExternalRequestCompleted; the timeout loop runs in scope until scope is
     * cancelled.
     */
    init {
        webappSequentialCrudRequesterManager.setOnItemCompleteListener(::onExternalRequestCompleted)
        launchWaitingRequestTimeoutJob()
    }

    /**
     * A sequential wrapper is appended to the entry of the manager's last enqueued id, and the
     * entry is created on first use. Any other wrapper is launched at once. Example: two
     * sequential calls made while id "a" is pending both join the "a" entry and are launched
     * together, in list order, when "a" completes. The caller then suspends until
     * launchAsyncRequest completes the deferred or disconnect cancels it.
     */
    private suspend fun request(wrapper: HttpRequestWrapper): HttpResponse {
        val lastEnqueuedRequestId = webappSequentialCrudRequesterManager.getLastEnqueuedRequestId()
        if (wrapper.isSequential && lastEnqueuedRequestId != null) {
            // Add request to the lastEnqueued's entry
            val entry = executeAfterMap[lastEnqueuedRequestId]
            if (entry == null) {
                executeAfterMap[lastEnqueuedRequestId] =
                    PerformAfterRequestEntry(mutableListOf(wrapper))
            } else {
                // Appending keeps the entry's original createdAt, so the one-minute timeout counts
                // from the first request parked under this id.
                entry.requests += wrapper
            }
        } else {
            launchAsyncRequest(wrapper)
        }

        return wrapper.responseDeferred.await()
    }

    override fun disconnect() {
        // Cancelling the scope also stops the timeout loop and any in-flight launched requests.
        // Their deferreds, and those of requests still parked, are cancelled.
        executeAfterMap.values.forEach { entry -> entry.requests.forEach { it.responseDeferred.cancel() } }
        // With the map cleared, a completion reported after disconnect finds no entry and launches
        // nothing.
        executeAfterMap.clear()
        scope.cancel()
    }

    /**
     * Delegates to makeRequest with isSequential fixed to true, so the request may wait behind the
     * manager's last enqueued request and then runs on the serial client.
     */
    override suspend fun <RESPONSE> makeSequentialRequest(
        requestMethod: HttpMethod,
        requestPath: String,
        parameters: Map<String, Any?>,
        headers: Map<String, String>,
        stringifiedObjectParamsJson: String,
        deserializationStrategy: DeserializationStrategy<RESPONSE>
    ): RESPONSE {
        return makeRequest(
            requestMethod = requestMethod,
            requestPath = requestPath,
            isSequential = true,
            parameters = parameters,
            headers = headers,
            stringifiedObjectParamsJson = stringifiedObjectParamsJson,
            deserializationStrategy = deserializationStrategy,
        )
    }

    override suspend fun <RESPONSE> makeRequest(
        requestMethod: HttpMethod,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?>,
        headers: Map<String, String>,
        stringifiedObjectParamsJson: String,
        deserializationStrategy: DeserializationStrategy<RESPONSE>,
    ): RESPONSE {
        val wrapper = buildRequest(requestPath, requestMethod, parameters, headers, stringifiedObjectParamsJson, isSequential)
        // The body is read as a String and then decoded with the caller's strategy, so a decoding
        // failure surfaces as a serialization exception even though the HTTP call succeeded.
        return request(wrapper).call.body<String>().let { json.decodeFromString(deserializationStrategy, it) }
    }

    override suspend fun <RESPONSE> makeRawRequest(
        requestMethod: HttpMethod,
        requestPath: String,
        parameters: Map<String, Any?>,
        headers: Map<String, String>,
        bodyJsonString: String,
        deserializationStrategy: DeserializationStrategy<RESPONSE>
    ): RESPONSE {
        val request = buildRawRequest(
            requestPath = requestPath,
            requestMethod = requestMethod,
            headers = headers,
            parameters = parameters,
            jsonBodyString = bodyJsonString,
        )

        // Skips the wrapper, the wait map and the stringifiedObjectParams handling: the request
        // goes straight to the concurrent client with its body exactly as given.
        return HttpStatement(request, concurrentKtorClient).execute().call.body<String>().let { json.decodeFromString(deserializationStrategy, it) }
    }

    override suspend fun makeRawRequestWithoutResponse(
        requestMethod: HttpMethod,
        requestPath: String,
        parameters: Map<String, Any?>,
        headers: Map<String, String>,
        bodyJsonString: String,
    ) {
        val request = buildRawRequest(
            requestPath = requestPath,
            requestMethod = requestMethod,
            headers = headers,
            parameters = parameters,
            jsonBodyString = bodyJsonString,
        )

        HttpStatement(request, concurrentKtorClient).execute()
    }

    /**
     * Uses the same queueing as makeRequest but discards the response; validator errors still
     * propagate through the awaited deferred.
     */
    override suspend fun makeRequestWithoutResponse(
        requestMethod: HttpMethod,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?>,
        headers: Map<String, String>,
        stringifiedObjectParamsJson: String
    ) {
        val wrapper =
            buildRequest(requestPath, requestMethod, parameters, headers, stringifiedObjectParamsJson, isSequential)
        request(wrapper)
    }

    /**
     * Unlike buildRequest, this sets the JSON body for every method, GET included, as TextContent
     * typed application/json.
     */
    private fun buildRawRequest(
        requestPath: String,
        requestMethod: HttpMethod,
        parameters: Map<String, Any?>,
        headers: Map<String, String>,
        jsonBodyString: String,
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        url(path = requestPath) {
            method = requestMethod

            parameters.forEach { parameter(it.key, it.value) }

            headers.forEach { header(it.key, it.value) }

            val jsonBody = TextContent(
                text = jsonBodyString,
                contentType = ContentType.Application.Json,
            )

            setBody(jsonBody)
        }
    }

    /**
     * The stringified params travel by method. For GET they become a stringifiedObjectParams query
     * parameter. For POST they are wrapped in RequestBodyWrapper and JSON-encoded, so {"a":1} is
     * sent as {"stringifiedObjectParams":"{\"a\":1}"}. For other methods, or when the string is
     * empty, they are dropped.
     */
    private fun buildRequest(
        requestPath: String,
        requestMethod: HttpMethod,
        parameters: Map<String, Any?>,
        headers: Map<String, String>,
        stringifiedObjectParamsJson: String,
        isSequential: Boolean,
    ): HttpRequestWrapper {
        val request = HttpRequestBuilder().apply {
            url(path = requestPath) {
                method = requestMethod

                // Ktor's parameter helper skips a null value and adds any other value through
                // toString.
                parameters.forEach { parameter(it.key, it.value) }

                headers.forEach { header(it.key, it.value) }

                if (stringifiedObjectParamsJson.isNotEmpty()) {
                    if (requestMethod == HttpMethod.Get) {
                        parameter(KEY_STRINGIFIED_OBJECT_PARAMS, stringifiedObjectParamsJson)
                    } else if (requestMethod == HttpMethod.Post) {
                        val jsonBody = TextContent(
                            text = json.encodeToString(
                                RequestBodyWrapper.serializer(),
                                RequestBodyWrapper(
                                    stringifiedObjectParams = stringifiedObjectParamsJson,
                                )
                            ),
                            contentType = ContentType.Application.Json,
                        )

                        setBody(jsonBody)
                    }
                }
            }
        }

        return HttpRequestWrapper(request, isSequential)
    }

    /**
     * The manager calls this when an external request finishes. If nothing was parked under that
     * id, the empty placeholder launches nothing and the remove has no effect.
     */
    private fun onExternalRequestCompleted(requestId: String) {
        val entry = executeAfterMap[requestId] ?: PerformAfterRequestEntry(requests = mutableListOf())
        launchRequests(requestId, entry.requests)
    }

    /**
     * Runs the request in scope and hands its outcome to the deferred. The completion handler
     * covers a job cancelled before or during performRequest, for example by disconnect, so the
     * waiting caller resumes with the cancellation instead of hanging. If the deferred is already
     * complete, that second completion has no effect.
     */
    private fun launchAsyncRequest(wrapper: HttpRequestWrapper) {
        scope.launch {
            try {
                val response = performRequest(wrapper)
                wrapper.responseDeferred.complete(response)
            } catch (e: Throwable) {
                wrapper.responseDeferred.completeExceptionally(e)
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) wrapper.responseDeferred.completeExceptionally(cause)
        }
    }

    /**
     * Scans the map every TIMEOUT_JOB_DELAY (5 s) and releases each entry older than
     * SUSPENDED_TASKS_TIMEOUT (60 s), so parked requests still run if no completion arrives.
     * Example: an entry created just after a scan at t=0 first exceeds 60 s at the scan near t=65
     * s, so a wait can last about 65 s.
     */
    private fun launchWaitingRequestTimeoutJob() {
        scope.launch {
            while (isActive) {
                val now = System.currentTimeMillis()

                // toMap iterates over a copy because launchRequests removes entries from
                // executeAfterMap during the loop.
                for ((requestId, entry) in executeAfterMap.toMap()) {
                    if ((now - entry.createdAt) > SUSPENDED_TASKS_TIMEOUT) {
                        launchRequests(requestId, entry.requests)
                    }
                }

                delay(TIMEOUT_JOB_DELAY)
            }
        }
    }

    /**
     * Launches the parked requests in list order, then drops the id's entry so that neither the
     * timeout loop nor a later completion launches them again.
     */
    private fun launchRequests(
        requestId: String,
        requests: List<HttpRequestWrapper>,
    ) {
        requests.forEach(::launchAsyncRequest)
        executeAfterMap.remove(requestId)
    }

    /**
     * The wrapper's flag alone picks the client: sequential requests go to the one-at-a-time
     * dispatcher, the rest to the retrying concurrent client.
     */
    private suspend fun performRequest(wrapper: HttpRequestWrapper): HttpResponse {
        return if (wrapper.isSequential) {
            HttpStatement(wrapper.request, serialKtorClient).execute()
        } else {
            HttpStatement(wrapper.request, concurrentKtorClient).execute()
        }
    }

    /**
     * Both clients share this setup: each request gets the host, the protocol, the /v0.3/ path,
     * the time zone and locale headers, and the injected user agent. expectSuccess = true makes
     * non-2xx responses throw, and those exceptions feed airtableHttpResponseValidator.
     */
    private fun <T : HttpClientEngineConfig> HttpClientConfig<T>.defaultPrivateApiRequest() {
        defaultRequest {
            host = this@CoreAirtableHttpClientImpl.host
            url {
                protocol = this@CoreAirtableHttpClientImpl.protocol
                if (secretSocketId.isNotEmpty()) {
                    parameters.append(PARAM_SECRET_SOCKET_ID, secretSocketId)
                }

                path(PATH_PRIVATE_API)
            }
            header(HEADER_TIMEZONE, timeZoneString)
            header(HEADER_LOCALE, localeString)
        }

        install(HttpTimeout) {
            // 60 s becomes 60_000 ms for the socket, connect and whole-request timeouts; these
            // take the place of the OkHttp timeouts disabled in the engine config.
            val timeoutDuration = 60.seconds.inWholeMilliseconds
            socketTimeoutMillis = timeoutDuration
            connectTimeoutMillis = timeoutDuration
            requestTimeoutMillis = timeoutDuration
        }
        install(UserAgent) {
            agent = userAgent
        }
        expectSuccess = true
    }

    /**
     * Timeouts are checked first and become Timeout. A 5xx ServerResponseException becomes
     * ServerError, and any other exception outside the 4xx ClientRequestException is rethrown
     * unchanged. A 4xx becomes ClientError with the details from getErrorDetails. A 401 also runs
     * logout, including the webview client, before that ClientError is thrown.
     */
    private fun HttpClientConfig<OkHttpConfig>.airtableHttpResponseValidator() {
        HttpResponseValidator {
            handleResponseExceptionWithRequest { exception, _ ->
                when {
                    exception.isTimeoutException() -> throw AirtableHttpException.Timeout(exception)
                    exception !is ClientRequestException -> when (exception) {
                        is ServerResponseException -> throw AirtableHttpException.ServerError(exception)
                        else -> throw exception
                    }
                    else -> {
                        when (exception.response.status) {
                            HttpStatusCode.Unauthorized -> logoutRunner.logout(needToLogoutOfWebviewClient = true)
                            else -> Unit
                        }

                        val errorDetails = exception.getErrorDetails(json)?.errorDetails
                        throw AirtableHttpException.ClientError(
                            errorDetails = errorDetails,
                            cause = exception,
                        )
                    }
                }
            }
        }
    }

    /**
     * createdAt is stamped when the entry is created, and the timeout loop measures the entry's
     * age from it.
     */
    private data class PerformAfterRequestEntry(
        val requests: MutableList<HttpRequestWrapper>,
        val createdAt: Long = System.currentTimeMillis(),
    )

    private companion object {
        private const val HEADER_LOCALE = "X-User-Locale"
        private const val HEADER_TIMEZONE = "X-Time-Zone"

        // Version of the Airtable Private API used for all requests.
        private const val PRIVATE_API_VERSION = "0.3"
        /**
         * Resolves to "/v0.3/", the path set on each request's default URL.
         */
        private const val PATH_PRIVATE_API = "/v$PRIVATE_API_VERSION/"

        private const val KEY_STRINGIFIED_OBJECT_PARAMS =
            "stringifiedObjectParams"

        private const val PARAM_SECRET_SOCKET_ID = "secretSocketId"

        /**
         * Number of retries the concurrent client makes after the first attempt.
         */
        private const val MAX_RETRIES = 5

        /**
         * Age in milliseconds after which parked sequential requests are launched anyway.
         */
        @Deprecated("Use `delay()` in a looping coroutine instead of scheduling timeout tasks")
        const val SUSPENDED_TASKS_TIMEOUT = 60_000L

        /**
         * Pause in milliseconds between scans of the wait map.
         */
        @Deprecated("Use `delay()` in a looping coroutine instead of scheduling timeout tasks")
        const val TIMEOUT_JOB_DELAY = 5_000L

        /**
         * Gives the POST body the shape {"stringifiedObjectParams": "..."}, with the params string
         * encoded as a JSON string value.
         */
        @Serializable
        data class RequestBodyWrapper(val stringifiedObjectParams: String)
    }
}
