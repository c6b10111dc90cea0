/*
 * Turns a throwable into a home error message and stores it in the view model's mutable UI state.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.R
import com.telsavik.http.lib.client.getErrorDetails

import io.ktor.client.plugins.ClientRequestException

import kotlinx.coroutines.flow.update

internal class HomescreenV2ViewModelShowServerErrorMessage(private val throwable: Throwable, private val viewModel: HomescreenV2ViewModel) {
    suspend operator fun invoke() {
        // Only a ClientRequestException whose parsed details carry a message yields a server
        // message. Any other throwable, or a null at any step, falls back to the generic
        // server_error_message string.
        val errorMessage: HomeErrorMessage = (throwable as? ClientRequestException)?.getErrorDetails(viewModel.json)?.errorDetails?.message
            ?.let { HomeErrorMessage.ServerErrorMessage(it) }
            ?: HomeErrorMessage.GenericErrorMessage(R.string.server_error_message)
        // Update applies the copy to the state flow's current value atomically, retrying if
        // another writer changes it in the meantime.
        viewModel.mutableUiState.update {
            it.copy(errorMessage)
        }
    }

}
