package com.telsavik.http.client

import io.ktor.http.HttpMethod
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * Low-level transport that the feature delegates build on.
 */
interface CoreAirtableHttpClient {
    var secretSocketId: String?

    /**
     * Kotlinx JSON Instance
     */
    val json: Json

    /**
     * Runs a raw HTTP request
     *
     * @param requestMethod the HTTP Method to handle the call
     * @param requestPath  the path to the API endpoint
     * @param parameters   the parameters to send to the endpoint
     * @param headers      the headers to send to the endpoint
     * @return the server response
     */
    suspend fun <R> makeRawRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        bodyJsonString: String = "",
        deserializationStrategy: DeserializationStrategy<R>
    ): R

    /**
     * When isSequential is true the call presumably goes through makeSequentialRequest; otherwise
     * it runs without ordering.
     */
    suspend fun <R> makeRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String? = "",
        deserializationStrategy: DeserializationStrategy<R>
    ): R

    /**
     * Defaults to POST because a call with no response body is usually a write.
     */
    suspend fun makeRequestWithoutResponse(
        requestMethod: HttpMethod = HttpMethod.Post,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String? = "",
    )

    /**
     * For calls that must keep their order relative to other sequential calls.
     */
    suspend fun <R> makeSequentialRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers : Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String? = "",
        deserializationStrategy: DeserializationStrategy<R>
    ): R

    /**
     * Disconnects the client when it's needed to close the connection
     */
    fun disconnect()
}
