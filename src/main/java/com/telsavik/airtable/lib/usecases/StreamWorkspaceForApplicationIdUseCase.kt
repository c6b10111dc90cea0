/*
 * Streams the workspace that owns an application and follows the application as it changes. Each
 * application emission is turned into a workspace id, whose workspace stream replaces the previous
 * one; a missing application or workspace id emits a single null.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Workspace
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

@Reusable
@Suppress("EXPERIMENTAL_API_USAGE")
class StreamWorkspaceForApplicationIdUseCase @Inject constructor(
  val applicationRepository: ApplicationRepository,
  val workspaceRepository: WorkspaceRepository,
) {
  operator fun invoke(
    applicationId: ApplicationId,
  ): Flow<Workspace?> {
    return applicationRepository.streamApplicationById(applicationId)
      .transformLatest { application ->
        val workspaceId = application?.workspaceId?.let { workspaceId ->
          assertModelIdType<WorkspaceId>(workspaceId)
        }
        // distinctUntilChanged works only within one inner stream. A new application emission with
        // the same workspace id restarts that stream, so an equal workspace can be emitted again.
        emitAll(
          workspaceId?.let { workspaceId ->
            workspaceRepository.streamWorkspaceById(workspaceId).distinctUntilChanged()
          } ?: flowOf(null),
        )
      }
  }
}
