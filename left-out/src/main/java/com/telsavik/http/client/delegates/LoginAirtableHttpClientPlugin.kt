/*
 * Exchanges a mobile transition code for login data with one POST through makeRawRequest. The body
 * is a one-entry JSON object keyed "transitionCode", and the reply is decoded straight into
 * ApiLoginWithTransitionTokenResponse with no CRUD wrapper around it.
 */
package com.telsavik.http.client.delegates

import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.models.login.ApiLoginWithTransitionTokenResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class LoginAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : LoginAirtableHttpClientDelegate {
	/**
	 * No auth-token flag or extra headers are passed to this raw request.
	 */
	override suspend fun loginWithMobileTransitionToken(transitionCode: String): ApiLoginWithTransitionTokenResponse {
		return coreAirtableHttpClient.makeRawRequest(
			method = HttpMethod.Post,
			urlPath = "/auth/logInWithMobileTransitionToken",
			data = coreAirtableHttpClient.json.encodeToString(
				MapSerializer(String.serializer(), String.serializer()),
				mapOf("transitionCode" to transitionCode)
			),
			subSerializer = ApiLoginWithTransitionTokenResponse.serializer()
		)
	}
}
