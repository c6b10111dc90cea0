/*
 * Merges homescreen display models into the applicationsById state flow held by
 * CoreApplicationRepository. Each method copies the current map, edits the copy and hands back an
 * immutable map from inside update, so the flow's value is replaced as a whole. The first method
 * creates or refreshes application entries. The second only reassigns workspace ids for entries
 * that are already live Applications.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.adapter.modeladapters.homescreen.applyForDisplayModel
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.DeletedApplication
import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay
import kotlinx.coroutines.flow.update

/**
 * Default implementation of [ForDisplayApplicationDelegate].
 */
class ForDisplayApplicationPlugin(
  private val coreApplicationRepository: CoreApplicationRepository,
) : ForDisplayApplicationDelegate {
  override fun addOrApplyForDisplayModels(forDisplayModels: Collection<ApiApplicationForDisplay>) {
    // The update lambda may run more than once if the flow changes concurrently, so it builds a
    // fresh copy each time and has no side effects outside it.
    coreApplicationRepository.applicationsById.update { applicationsById ->
      applicationsById.toMutableMap().apply {
        forDisplayModels.forEach { applicationForDisplay ->
          val applicationId = applicationForDisplay.id.assertModelIdType<ApplicationId>()
          // A DeletedApplication or an absent id falls to the else branch, which stores a new
          // Application built only from the display model.
          this[applicationId] = when (val application = this[applicationId]) {
            is Application -> application.applyForDisplayModel(applicationForDisplay)
            else -> applicationForDisplay.toApplication()
          }
        }
      }.toMap()
    }
  }

  override fun updateWorkspaceIdsWithDisplayModels(workspaceForDisplayModels: Collection<ApiWorkspaceForDisplay>) {
    coreApplicationRepository.applicationsById.update { applicationsById ->
      applicationsById.toMutableMap().apply {
        workspaceForDisplayModels.forEach { workspaceForDisplay ->
          workspaceForDisplay.visibleApplicationOrder
            .map { it.assertModelIdType<ApplicationId>() }
            .forEach { applicationId ->
              when (val application = this[applicationId]) {
                is Application -> {
                  // If an id appears in several workspaces, the last workspace processed wins,
                  // since each match overwrites workspaceId.
                  this[applicationId] = application.copy(
                    workspaceId = workspaceForDisplay.id,
                  )
                }

                is DeletedApplication, null -> {
                  // Do nothing.
                }
              }
            }
        }
      }.toMap()
    }
  }
}
