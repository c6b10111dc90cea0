/*
 * Reverts one action by id with a raw POST through the shared client, sending the action id as a
 * plain JSON map body.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.corelib.utils.filterNotNullValues
import com.telsavik.http.client.CoreAirtableHttpClient
import io.ktor.http.HttpMethod

internal class RevertActionHttpClientPlugin(private val airtableHttpClient: CoreAirtableHttpClient) : RevertActionHttpClientDelegate {
	override suspend fun revertAction(
		applicationId: ApplicationId?,
		actionId: String
	) {
		airtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "revertAction",
			isRawRequest = true,
			headers = mapOf("X-Airtable-Application-Id" to applicationId?.value).filterNotNullValues(),
			body = mapOf(
				"actionId" to actionId,
			),
		)
	}
}
