package com.telsavik.http.lib.client

import io.ktor.http.HttpMethod
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * Low-level transport that every delegate builds on; "raw" calls skip the Base API request
 * wrapping that makeRequest applies.
 */
public interface CoreAirtableHttpClient {
    public val json: Json
    /**
     * Mutable so it can be replaced when the realtime socket is (re)established.
     */
    public var secretSocketId: String

    /**
     * Make a raw request
     */
    public suspend fun <RESPONSE> makeRawRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        bodyJsonString: String = "",
        deserializationStrategy: DeserializationStrategy<RESPONSE>,
    ): RESPONSE

    /**
     * Make a raw request and don't return a body
     */
    public suspend fun makeRawRequestWithoutResponse(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        bodyJsonString: String = "",
    )

    /**
     * Make a request to the Airtable Base API
     */
    public suspend fun <RESPONSE> makeRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String = "",
        deserializationStrategy: DeserializationStrategy<RESPONSE>,
    ): RESPONSE

    /**
     * Make a request to the Airtable Base API and don't return a body
     * @param requestMethod Default POST.
     */
    public suspend fun makeRequestWithoutResponse(
        requestMethod: HttpMethod = HttpMethod.Post,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String = "",
    )

    /**
     * Make a sequential request to the Airtable Base API
     */
    public suspend fun <RESPONSE> makeSequentialRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String = "",
        deserializationStrategy: DeserializationStrategy<RESPONSE>,
    ): RESPONSE

    /**
     * Disconnect the client / callbacks
     */
    public fun disconnect()
}
