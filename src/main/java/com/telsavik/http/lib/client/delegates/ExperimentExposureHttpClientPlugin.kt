/*
 * Sends experiment exposures to the server. It wraps the list in ApiLogExperimentExposuresParams,
 * encodes that with the core client's Json and posts it as a raw request body.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.params.ApiLogExperimentExposure
import com.telsavik.http.lib.client.params.ApiLogExperimentExposuresParams
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString

class ExperimentExposureHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient
) : ExperimentExposureHttpClientDelegate {

	override suspend fun logExperimentExposures(exposures: List<ApiLogExperimentExposure>) {
		// No response is read, and this path starts with a slash, unlike the enterprise paths.
		coreAirtableHttpClient.makeRawRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "/internal/exposures",
			bodyJsonString = coreAirtableHttpClient.json.encodeToString(
				ApiLogExperimentExposuresParams(exposures)
			),
)
	}
}
