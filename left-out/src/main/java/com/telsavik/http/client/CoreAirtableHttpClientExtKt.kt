/*
 * Reified inline wrappers over CoreAirtableHttpClient that turn a call-site type into kotlinx
 * serializers and then delegate to the non-reified request overloads. When object parameters are
 * given, they are encoded to a JSON string with the client's json instance and sent as the body;
 * otherwise the body is an empty string. The CRUD variants decode an ApiCrudResponseWrapper around
 * the wanted type and return only its data property.
 */
package com.telsavik.http.client

import com.telsavik.http.models.ApiCrudResponseWrapper
import io.ktor.http.HttpMethod
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer

//region Extension Functions
suspend inline fun <reified DATA> CoreAirtableHttpClient.makeCrudRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, *> = emptyMap<String, Any>(),
    headers: Map<String, String> = emptyMap<String, String>(),
    isSequential: Boolean = true,
): DATA {
    // Builds the wrapper serializer from DATA's serializer, so makeCrudRequest<List<Foo>> decodes
    // ApiCrudResponseWrapper<List<Foo>> and returns the list.
    return makeRequest<ApiCrudResponseWrapper<DATA>>(
        requestMethod = requestMethod,
        requestPath = requestPath,
        isSequential = isSequential,
        parameters = parameters,
        headers = headers,
        body = "",
        returnTypeSerializer = ApiCrudResponseWrapper.serializer(serializer<DATA>())
    ).data
}

/**
 * Because RESPONSE is reified and the function is inlined, serializer<RESPONSE>() is resolved
 * here, and the delegate receives that serializer explicitly.
 */
suspend inline fun <reified RESPONSE> CoreAirtableHttpClient.makeRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, *> = emptyMap<String, Any>(),
    headers: Map<String, String> = emptyMap<String, String>(),
    isSequential: Boolean = true,
): RESPONSE {
    return makeRequest(
        requestMethod = requestMethod,
        requestPath = requestPath,
        isSequential = isSequential,
        parameters = parameters,
        headers = headers,
        body = "",
        serializer<RESPONSE>(),
    )
}

/**
 * Unlike the other wrappers, this one has no isSequential parameter and always encodes body, so
 * BODY must have a serializer.
 */
suspend inline fun <reified RESPONSE, reified BODY> CoreAirtableHttpClient.makeRawRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    parameters: Map<String, *> = mapOf<String, Any>(),
    headers: Map<String, String> = mapOf<String, String>(),
    body: BODY,
): RESPONSE {
    return makeRawRequest(
        requestMethod = requestMethod,
        requestPath = requestPath,
        parameters = parameters,
        headers = headers,
        body = json.encodeToString(json.serializersModule.serializer<BODY>(), body),
        returnTypeSerializer = serializer<RESPONSE>(),
    )
}

suspend inline fun <reified PARAMS, reified DATA> CoreAirtableHttpClient.makeCrudRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    objectParams: PARAMS,
    parameters: Map<String, *> = emptyMap<String, Any>(),
    headers: Map<String, String> = emptyMap<String, String>(),
    isSequential: Boolean = true,
): DATA {
    // Looks up the PARAMS serializer through the client's serializersModule, so contextual
    // serializers registered there are used for the body.
    val bodyParam = json.encodeToString(
        serializer = json.serializersModule.serializer<PARAMS>(),
        value = objectParams,
    )
    // Unwraps the response the same way as the bodyless makeCrudRequest, but sends the encoded
    // PARAMS as the body.
    return makeRequest<ApiCrudResponseWrapper<DATA>>(
        requestMethod = requestMethod,
        requestPath = requestPath,
        isSequential = isSequential,
        headers = headers,
        parameters = parameters,
        body = bodyParam,
        returnTypeSerializer = ApiCrudResponseWrapper.serializer(serializer<DATA>()),
    ).data
}

suspend inline fun <reified PARAMS, reified RESPONSE> CoreAirtableHttpClient.makeRequest(
    requestMethod: HttpMethod = HttpMethod.Get,
    requestPath: String,
    objectParams: PARAMS,
    parameters: Map<String, *> = emptyMap<String, Any>(),
    headers: Map<String, String> = emptyMap<String, String>(),
    isSequential: Boolean = true,
): RESPONSE {
    val bodyParam = json.encodeToString(
        serializer = json.serializersModule.serializer<PARAMS>(),
        value = objectParams,
    )
    // Calls the same delegate as the bodyless makeRequest; only the body string differs.
    return makeRequest(
        requestMethod = requestMethod,
        requestPath = requestPath,
        isSequential = isSequential,
        parameters = parameters,
        headers = headers,
        body = bodyParam,
        returnTypeSerializer = serializer<RESPONSE>()
    )
}

/**
 * requestMethod defaults to Post and isSequential has no default, so every caller must choose the
 * sequencing.
 */
suspend inline fun <reified PARAMS> CoreAirtableHttpClient.makeRequestWithoutResponse(
    requestMethod: HttpMethod = HttpMethod.Post,
    requestPath: String,
    objectParams: PARAMS,
    isSequential: Boolean,
    parameters: Map<String, *> = emptyMap<String, Any>(),
    headers: Map<String, String> = emptyMap<String, String>(),
) {
    val bodyParam = json.encodeToString(
        serializer = json.serializersModule.serializer<PARAMS>(),
        value = objectParams,
    )
    // Resolves to the overload that takes an encoded body string; this function returns Unit, so
    // nothing from the response reaches the caller.
    makeRequestWithoutResponse(
        requestMethod = requestMethod,
        requestPath = requestPath,
        isSequential = isSequential,
        parameters = parameters,
        headers = headers,
        body = bodyParam,
    )
}
//endregion Extension Functions
