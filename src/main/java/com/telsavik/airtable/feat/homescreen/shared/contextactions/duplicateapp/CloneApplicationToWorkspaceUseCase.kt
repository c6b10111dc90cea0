/*
 * Asks the HTTP client to clone an application into the given workspace, then syncs bridge data
 * for the new application before returning its ID. The copyAllRecords flag controls both row and
 * comment duplication. Any thrown failure turns into a null result, but only an
 * AirtableHttpException is passed to the generic error publisher.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import dagger.Reusable
import javax.inject.Inject

/**
 * Clones the application into the specified workspace.
 */
@Reusable
class CloneApplicationToWorkspaceUseCase @Inject constructor(
  private val httpClient: AirtableHttpClient,
  private val syncBridgeDataWithNewHttpCreatedApplication: SyncBridgeDataWithNewHttpCreatedApplicationUseCase,
  private val genericHttpErrorPublisher: GenericHttpErrorPublisher
) {
  suspend operator fun invoke(
    applicationIdToClone: ApplicationId,
    workspaceId: WorkspaceId,
    copyAllRecords: Boolean,
  ): ApplicationId? {
    // Because Throwable is caught, failures from both the clone request and the bridge sync yield
    // null, including errors that are not HTTP errors.
    return try {
      httpClient.addApplicationAsClone(
        workspaceId = workspaceId,
        applicationIdToClone = applicationIdToClone,
        shouldDuplicateRows = copyAllRecords,
        shouldDuplicateComments = copyAllRecords,
      ).let { newAppIdValue ->
        syncBridgeDataWithNewHttpCreatedApplication(
          applicationId = newAppIdValue,
          workspaceId = workspaceId,
        )
        newAppIdValue // Only return the new application ID after the bridge sync has completed.
      }
    } catch (e: Throwable) {
      // Other throwables are not published, so callers see only the null result.
      if (e is AirtableHttpException) {
        genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(
          httpError = e,
        )
      }
      null
    }
  }
}
