/*
 * Declares the single suspend call that exchanges a mobile transition code for a login response.
 */
package com.telsavik.http.client.delegates

import com.telsavik.http.models.login.ApiLoginWithTransitionTokenResponse

interface LoginAirtableHttpClientDelegate {
	suspend fun loginWithMobileTransitionToken(transitionCode: String): ApiLoginWithTransitionTokenResponse
}
