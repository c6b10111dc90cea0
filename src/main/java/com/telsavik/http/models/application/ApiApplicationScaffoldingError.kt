/*
 * Scaffolding error codes, each mapped to its wire name, are serialized through the companion
 * object, which receives every entry and a default value.
 */
package com.telsavik.http.models.application

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ApiApplicationScaffoldingError.Companion::class)
enum class ApiApplicationScaffoldingError {
  @SerialName("ekmKeyDisabled")
  EKM_KEY_DISABLED,
  @SerialName("mfaRequired")
  MFA_REQUIRED,
  @SerialName("ibmWatsonxBlocked")
  IBM_WATSONX_BLOCKED,
  /**
   * UNKNOWN carries no SerialName and is the value handed to the companion as its default.
   */
  UNKNOWN,
  ;

  companion object : EnumUnknownFallbackSerializer<ApiApplicationScaffoldingError>(
    entries,
    defaultValue = UNKNOWN,
  )
}
