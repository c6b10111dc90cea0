/*
 * Declares the login operations: exchanging a mobile transition code for a login response, and
 * starting a mobile handoff for an already logged-in user.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.http.models.login.ApiLoginWithTransitionTokenResponse

interface LoginAirtableHttpClientDelegate {
    suspend fun loginWithMobileTransitionToken(
        transitionCode: String,
        isFirstLogin: String
    ): ApiLoginWithTransitionTokenResponse

    suspend fun beginMobileHandoffForLoggedInUser()
}
