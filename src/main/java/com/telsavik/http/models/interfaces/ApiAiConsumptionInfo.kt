/*
 * Serializable payload holding AI consumption state, with a single optional out-of-credits field.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ApiAiConsumptionInfo(
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val isOutOfCredits: ApiOptional<ApiIsOutOfCredits> = ApiOptional.None,
)
