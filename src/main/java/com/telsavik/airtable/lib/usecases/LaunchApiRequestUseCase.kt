/*
 * Starts an API call on the injected coroutine scope without suspending the caller, running the
 * lambda with the HTTP client as its receiver. AirtableHttpException failures go to the error
 * publisher instead of propagating.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Reusable
class LaunchApiRequestUseCase @Inject internal constructor(
    private val httpClient: AirtableHttpClient,
    private val errorPublisher: GenericHttpErrorPublisher,
    private val coroutineScope: CoroutineScope,
) {
    operator fun invoke(
        apiRequest: suspend AirtableHttpClient.() -> Unit,
    ) {
        coroutineScope.launch {
            try {
                apiRequest(httpClient)
            } catch (ex: AirtableHttpException) {
                errorPublisher.publishHttpErrorAndLogIfNotTimeout(ex)
            }
        }
    }
}
