/*
 * Carries the serializable data a client sends to log that an experiment variant was shown for one
 * targeted entity, along with request and client context. The reason defaults to RANDOM, and the
 * client's createdTime defaults to the current instant.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.serializer.ArbitraryAirtableModelIdSerializer
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters for logging an experiment exposure from the client.
 */
@Serializable
data class ApiLogExperimentExposure(
	val featureName: String,
	val variant: String,
	@Serializable(with = ArbitraryAirtableModelIdSerializer::class)
	val targetedEntity: AirtableModelId,
	val featureFlagRequestContext: ApiRequestContext,
	val clientContext: ApiClientContext,
	val reason: ApiExperimentExposureReason = ApiExperimentExposureReason.RANDOM,
) {

	@Serializable
	enum class ApiExperimentExposureReason {
		/**
		 * Serializes as "random" rather than as the constant's name.
		 */
		@SerialName("random")
        RANDOM,
	}

	@Serializable
	data class ApiRequestContext(
		val androidAppVersion: String,
	)

	@Serializable
	data class ApiClientContext(
		val codeVersion: String,
		val createdTime: String = getCurrentIso8601Time(),
	)

	companion object {
		/**
		 * Runs each time ApiClientContext is built without a createdTime, so the stamp is taken at
		 * construction.
		 */
		private fun getCurrentIso8601Time(): String {
			// ISO_INSTANT writes UTC text ending in "Z", with fractional seconds only when
			// nonzero.
			return DateTimeFormatter.ISO_INSTANT.format(Instant.now())
		}
	}
}
