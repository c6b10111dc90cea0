/*
 * Serializable payload that carries a required color string and an optional EnterpriseColorId.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateColor(
  val color: String,
  val enterpriseColorId: EnterpriseColorId? = null,
)
