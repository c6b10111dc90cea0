/*
 * Implements the login calls through CoreAirtableHttpClient.makeRawRequest, which takes a raw JSON
 * body and decodes the response directly, with no ApiCrudResponseWrapper. Both paths begin with a
 * slash under /auth, unlike the relative paths used by the other plugins.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.models.login.ApiLoginWithTransitionTokenResponse
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString

class LoginAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient
) : LoginAirtableHttpClientDelegate {
    override suspend fun loginWithMobileTransitionToken(
        transitionCode: String,
        isFirstLogin: String
    ): ApiLoginWithTransitionTokenResponse {
        // The body is built from a string-to-string map, so isFirstLogin is sent as a JSON string
        // rather than a boolean.
        return coreAirtableHttpClient.makeRawRequest(
            requestMethod = HttpMethod.Post,
            requestPath = "/auth/logInWithMobileTransitionToken",
            bodyJsonString = coreAirtableHttpClient.json.encodeToString(
                mapOf(
                    "transitionCode" to transitionCode,
                    "isFirstLogin" to isFirstLogin
                )
            ),
            deserializationStrategy = ApiLoginWithTransitionTokenResponse.serializer(),
        )
    }

    override suspend fun beginMobileHandoffForLoggedInUser() {
        // Catching RedirectResponseException makes a redirect reply count as completion; any other
        // failure still propagates to the caller.
        try {
            // Unit.serializer() means no response content is used, and no body is sent.
            coreAirtableHttpClient.makeRawRequest(
                requestMethod = HttpMethod.Post,
                requestPath = "/auth/beginMobileHandoffForLoggedInUser",
                deserializationStrategy = Unit.serializer(),
            )
        } catch (e: RedirectResponseException) {
            // Redirect responses are ignored.
        }
    }
}
