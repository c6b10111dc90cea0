/*
 * Serializable wrapper holding an optional scaffolding error, which defaults to null when absent.
 */
package com.telsavik.http.models.application

import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationScaffoldingData(
  val error: ApiApplicationScaffoldingError? = null,
)
