/*
 * Holds the serializable result of a login attempt.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Defaults let fields absent from the input decode as false or null.
 */
@Serializable
data class LoginResponse(
  val success: Boolean = false,
  val isFirstLogin: Boolean = false,
  val userId: String? = null,
  val reason: String? = null,
  val ssoLoginUrl: String? = null,
)
