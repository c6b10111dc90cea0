/*
 * Checks an application's scaffolding data from the server and turns any error it reports into
 * title and body string resources for a dialog. The fetch result is captured with runCatching so
 * that failures are reported, apart from a 404 response, and are then treated like no error at
 * all. A null return means there is nothing to show.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.application.ApiApplicationScaffoldingError
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import javax.inject.Inject

class ValidateApplicationScaffoldingUseCase @Inject constructor(
        private val airtableHttpClient: AirtableHttpClient,
        private val exceptionLogger: ExceptionLogger
) {

    suspend operator fun invoke(applicationId: String): ApplicationScaffoldingErrorMessage? {
        // runCatching stops a thrown request error from propagating to the caller, who gets null
        // in that case instead.
        val scaffoldingDataResult = runCatching { airtableHttpClient.getApplicationScaffoldingData(applicationId.asModelId()) }

        // Report every failure except a 404 response
        scaffoldingDataResult.exceptionOrNull()?.let { exception ->
            if (exception !is ClientRequestException || exception.response.status != HttpStatusCode.NotFound) {
                exceptionLogger.reportFatalException(exception)
            }
        }
        // Returns null when the fetch failed or the response carries no error.
        val error = scaffoldingDataResult.getOrNull()?.error ?: return null

        return ApplicationScaffoldingErrorMessage(
                errorMessageTitleResId = when (error) {
                    // Only MFA_REQUIRED gets its own title; the other three errors share the
                    // access-restricted title.
                    ApiApplicationScaffoldingError.EKM_KEY_DISABLED -> R.string.dialog_base_access_restricted_title
                    ApiApplicationScaffoldingError.MFA_REQUIRED -> R.string.dialog_mfa_required_title
                    ApiApplicationScaffoldingError.IBM_WATSONX_BLOCKED -> R.string.dialog_base_access_restricted_title
                    ApiApplicationScaffoldingError.UNKNOWN -> R.string.dialog_base_access_restricted_title
                },
                errorMessageBodyResId = when (error) {
                    ApiApplicationScaffoldingError.EKM_KEY_DISABLED -> R.string.dialog_ekm_restricted_message
                    ApiApplicationScaffoldingError.MFA_REQUIRED -> R.string.dialog_mfa_required_message
                    ApiApplicationScaffoldingError.IBM_WATSONX_BLOCKED -> R.string.dialog_watsonx_restricted_message
                    // UNKNOWN gets the blank_filler body under the generic title.
                    ApiApplicationScaffoldingError.UNKNOWN -> R.string.blank_filler
                })
    }
}
