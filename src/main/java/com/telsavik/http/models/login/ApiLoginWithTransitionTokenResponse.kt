/*
 * Serializable login response that carries only a success flag.
 */
package com.telsavik.http.models.login

import kotlinx.serialization.Serializable

@Serializable
public data class ApiLoginWithTransitionTokenResponse(
    public val success: Boolean,
)
