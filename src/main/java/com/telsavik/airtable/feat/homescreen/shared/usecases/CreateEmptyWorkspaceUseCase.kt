/*
 * Makes a new workspace id on the client and asks the server to create an empty workspace with
 * that id and a localized default name. runCatching catches any failure. Only
 * AirtableHttpException failures reach the error publisher; every failure makes the call return
 * null.
 */
package com.telsavik.airtable.feat.homescreen.shared.usecases

import android.content.Context

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Creates an empty workspace with a default name using the server API.
 * Returns the new workspace's id, or null if the request failed.
 */
@Reusable
class CreateEmptyWorkspaceUseCase @Inject constructor(
    private val httpClient: AirtableHttpClient,
    private val workspaceRepository: WorkspaceRepository,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    @ApplicationContext private val applicationContext: Context,
) {
    suspend operator fun invoke(): WorkspaceId? {
        return runCatching {
            // The id is generated locally before the request, so the result never depends on the
            // response body.
            val workspaceId = AirtableElementUtils.generateWorkspaceId()

            httpClient.createEmptyWorkspace(
                workspaceId = workspaceId,
                name = getNewWorkspaceName(),
            )

            workspaceId
        }.onFailure { error ->
            if (error is AirtableHttpException) {
                // Exceptions of any other type, including any thrown while building the name,
                // produce null without being published.
                genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(error)
            }
        }.getOrNull()
    }

    private fun getNewWorkspaceName(): String {
        // The format argument is the workspace count read from the repository at request time. For
        // example, with 3 known workspaces the default title is formatted with 3.
        return applicationContext.getString(
            R.string.homescreen_create_workspace_default_title,
            workspaceRepository.workspaceById.value.size,
        )
    }
}
