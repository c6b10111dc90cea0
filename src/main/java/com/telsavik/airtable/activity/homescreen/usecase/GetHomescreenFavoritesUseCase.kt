/*
 * Builds the homescreen favorites section as a stream of UI list items. Whenever the displayable
 * applications, the workspaces or the ordered favorites change, combine reruns the transform with
 * the latest value of all three. Each favorite is matched against the application map, the
 * workspace map or stored page bundle metadata, and then turned into a UI item. Favorites whose
 * result is null are dropped. A null favorites list is emitted as null, not as an empty list.
 */
package com.telsavik.airtable.activity.homescreen.usecase

import com.telsavik.airtable.activity.homescreen.recentapplications.ext.toUiItem
import com.telsavik.airtable.activity.homescreen.recentapplications.models.ApplicationWithColorDefinition
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Holds only injected vals and no mutable state, so Dagger may reuse one instance across
 * injections.
 */
@Reusable
class GetHomescreenFavoritesUseCase @Inject constructor(
  private val homescreenRepository: HomescreenRepository,
  private val applicationRepository: ApplicationRepository,
  private val workspaceRepository: WorkspaceRepository,
  private val getApplicationColorDefinition: GetApplicationColorDefinitionUseCase,
  private val localPageBundleRepository: LocalPageBundleRepository,
) {
  /**
   * The flag is passed unchanged to every toUiItem call. combine emits nothing until each of the
   * three source flows has emitted at least once.
   */
  operator fun invoke(isApplicationIconRefreshEnabled: Boolean): Flow<List<HomescreenListItem>?> =
    combine(
      applicationRepository.streamAllApplications().map { applicationsWithId ->
        applicationsWithId.filter { (_, application) -> application.isDisplayableOnHomescreen() }
      },
      workspaceRepository.streamAllWorkspaces(),
      homescreenRepository.streamOrderedFavoriteItems()
    ) { applications, workspaces, favoritesOrNull ->
      val favoritesList = favoritesOrNull ?: return@combine null

      // Converting first lets the when below branch on the display item kinds. Both map and
      // mapNotNull keep the favorites' order.
      val itemsToDisplayInSection = favoritesList.map { HomescreenForDisplayItem.create(it) }
      itemsToDisplayInSection.mapNotNull { item ->
        val itemUiModel: HomescreenListItem? = when (item) {
          is HomescreenForDisplayItem.Application -> {
            // applications holds only displayable entries, so a favorite that points at a hidden
            // or unknown application gets a null application and no color definition.
            val application = applications[item.id]
            item.toUiItem(
              application = applications[item.id],
              colorDefinition = application?.let { getApplicationColorDefinition.invoke(it) },
              isFavorite = true,
              isApplicationIconRefreshEnabled = isApplicationIconRefreshEnabled,
            )
          }

          is HomescreenForDisplayItem.Workspace -> {
            // A missing workspace makes the receiver null, and
            // mapWorkspaceToUiItem returns null, so that favorite is dropped.
            workspaces[item.id].mapWorkspaceToUiItem(
              applicationsById = applications,
              favoriteItem = item,
              isApplicationIconRefreshEnabled = isApplicationIconRefreshEnabled,
            )
          }

          is HomescreenForDisplayItem.PageBundle -> {
            // Finds the bundle by id among the stored metadata of its parent application. If
            // nothing matches, both the metadata and the color definition are null.
            val pageBundleMetadata = localPageBundleRepository.getPageBundleMetadataForApplicationId(
              applicationId = item.parentApplicationId,
            ).firstOrNull { it.id == item.id }

            item.toUiItem(
              pageBundleMetadata = pageBundleMetadata,
              colorDefinition = pageBundleMetadata?.let { getApplicationColorDefinition.invoke(it) },
              isFavorite = true,
              isApplicationIconRefreshEnabled = isApplicationIconRefreshEnabled,
            )
          }
        }

        // mapNotNull discards a null result, so the output can be shorter than the favorites list.
        itemUiModel
      }
    }

  /**
   * Children follow visibleApplicationOrder. A key with no entry in applicationsById is skipped,
   * for example one whose application was filtered out as not displayable. So the order [a, b, c]
   * with b hidden gives the children [a, c].
   */
  private fun Workspace?.mapWorkspaceToUiItem(
    applicationsById: Map<ApplicationId, Application>,
    favoriteItem: HomescreenForDisplayItem.Workspace,
    isApplicationIconRefreshEnabled: Boolean,
  ): HomescreenListItem? = this?.run {
    favoriteItem.toUiItem(
      workspace = this,
      childApplications = visibleApplicationOrder.mapNotNull { key ->
        applicationsById[key.assertModelIdType<ApplicationId>()]?.let { application ->
          ApplicationWithColorDefinition(
            application = application,
            colorDefinition = getApplicationColorDefinition.invoke(application),
          )
        }
      },
      isFavorite = true,
      isApplicationIconRefreshEnabled = isApplicationIconRefreshEnabled,
    )
  }
}
