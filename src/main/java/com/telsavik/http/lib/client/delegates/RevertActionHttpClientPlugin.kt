/*
 * Undoes a recorded action by id with one sequential POST to revertAction. The id is sent in a
 * JSON body, and the application id is sent as a header only when one is given.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString

class RevertActionHttpClientPlugin(
    private val airtableHttpClient: CoreAirtableHttpClient
) : RevertActionHttpClientDelegate {

    override suspend fun revertAction(applicationId: ApplicationId?, actionId: String) {
        // filterNotNullValues drops the entry when applicationId is null, so the header is left
        // out rather than sent empty.
        val headersMap = mapOf(
            "X-Airtable-Application-Id" to applicationId?.value
        ).filterNotNullValues()

        airtableHttpClient.makeRequestWithoutResponse(
            requestMethod = HttpMethod.Post,
            requestPath = "revertAction",
            isSequential = true,
            headers = headersMap,
            stringifiedObjectParamsJson = airtableHttpClient.json.encodeToString(mapOf("actionId" to actionId)),
        )
    }
}
