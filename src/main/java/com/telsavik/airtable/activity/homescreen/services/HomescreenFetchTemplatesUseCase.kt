/*
 * Loads template metadata from the API, converts it to the app model and stores it through the
 * session mutator. An exception from the request propagates before the session is touched.
 */
package com.telsavik.airtable.activity.homescreen.services

import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.lib.client.AirtableHttpClient
import dagger.Reusable
import javax.inject.Inject

@Reusable
class HomescreenFetchTemplatesUseCase @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val sessionMutator: MobileSessionMutator,
) {
    suspend operator fun invoke() {
        val apiTemplateData = airtableHttpClient.loadTemplateMetadata()
        sessionMutator.setTemplateData(toAppModel(apiTemplateData))
    }
}
