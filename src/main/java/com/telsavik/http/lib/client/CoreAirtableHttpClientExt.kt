/*
 * Turns reified Kotlin types into kotlinx.serialization serializers so callers can send typed
 * requests through CoreAirtableHttpClient without building serializers by hand. Each overload
 * encodes any params object or body to a JSON string with the client's json instance, picks a
 * deserializer for the expected type, and passes everything to the client's member function of the
 * same name. The CRUD variants return only the data field of an ApiCrudResponseWrapper, while the
 * raw variants take a body string and have no sequencing flag.
 */
package com.telsavik.http.lib.client

import com.telsavik.http.models.ApiCrudResponseWrapper
import io.ktor.http.HttpMethod
import kotlinx.serialization.serializer

/**
 * Decodes the response as ApiCrudResponseWrapper<DATA> and returns its data, so asking for
 * List<Foo> yields the list, not the wrapper; an empty string fills the params JSON slot because
 * this overload takes no params object.
 */
suspend inline fun <reified DATA> CoreAirtableHttpClient.makeCrudRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
    isSequential: Boolean = true,
) = this.makeRequest(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    stringifiedObjectParamsJson = "",
    isSequential = isSequential,
    deserializationStrategy = ApiCrudResponseWrapper.serializer(serializer<DATA>()),
).data


/**
 * RESPONSE is decoded directly with no wrapper, so it must describe the whole response body.
 */
suspend inline fun <reified RESPONSE> CoreAirtableHttpClient.makeRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
    isSequential: Boolean = true,
) = this.makeRequest(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    stringifiedObjectParamsJson = "",
    isSequential = isSequential,
    deserializationStrategy = serializer<RESPONSE>(),
)

/**
 * The body is encoded with the serializer that json's serializersModule gives for BODY, so
 * contextual serializers registered in that module are used.
 */
suspend inline fun <reified RESPONSE, reified BODY> CoreAirtableHttpClient.makeRawRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
    body: BODY
) = this.makeRawRequest(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    bodyJsonString = json.encodeToString(json.serializersModule.serializer(), body),
    deserializationStrategy = serializer<RESPONSE>(),
)

/**
 * No response type is decoded here, and the method still defaults to Get even though a body is
 * sent.
 */
suspend inline fun <reified BODY> CoreAirtableHttpClient.makeRawRequestWithoutResponse(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
    body: BODY
) = this.makeRawRequestWithoutResponse(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    bodyJsonString = json.encodeToString(json.serializersModule.serializer(), body),
)

/**
 * Passes no bodyJsonString argument at all, unlike the body-taking makeRawRequest overload.
 */
suspend inline fun <reified RESPONSE> CoreAirtableHttpClient.makeRawRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
) = this.makeRawRequest(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    deserializationStrategy = serializer<RESPONSE>(),
)

/**
 * Encodes objectParams with the client's json, then unwraps data as the parameterless
 * makeCrudRequest does.
 */
suspend inline fun <reified PARAMS, reified DATA> CoreAirtableHttpClient.makeCrudRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    objectParams: PARAMS,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
    isSequential: Boolean = true,
) = this.makeRequest(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    stringifiedObjectParamsJson = json.encodeToString(json.serializersModule.serializer(), objectParams),
    deserializationStrategy = ApiCrudResponseWrapper.serializer(serializer<DATA>()),
    isSequential = isSequential,
).data

/**
 * RESPONSE cannot be inferred from the arguments, so it must come from explicit type arguments or
 * the expected result type.
 */
suspend inline fun <reified PARAMS, reified RESPONSE> CoreAirtableHttpClient.makeRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    objectParams: PARAMS,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
    isSequential: Boolean = true,
) = this.makeRequest(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    stringifiedObjectParamsJson = json.encodeToString(json.serializersModule.serializer(), objectParams),
    deserializationStrategy = serializer<RESPONSE>(),
    isSequential = isSequential,
)

/**
 * Defaults to Post, and isSequential has no default and comes before parameters, so every caller
 * must supply it and positional calls must keep that order.
 */
suspend inline fun <reified PARAMS> CoreAirtableHttpClient.makeRequestWithoutResponse(
    requestMethod: HttpMethod = HttpMethod.Post,
    requestPath: String,
    objectParams: PARAMS,
    isSequential: Boolean,
    parameters: Map<String, Any?> = mapOf(),
    headers: Map<String, String> = mapOf(),
) = this.makeRequestWithoutResponse(
    requestMethod = requestMethod,
    requestPath = requestPath,
    parameters = parameters,
    headers = headers,
    stringifiedObjectParamsJson = json.encodeToString(json.serializersModule.serializer(), objectParams),
    isSequential = isSequential,
)
