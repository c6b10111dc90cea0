/*
 * Turns the user's ordered homescreen favorites into display states, keeping them current as
 * favorites, applications, page bundles and workspaces change. The four repository streams are
 * merged, and each favorite is resolved against the latest snapshots according to its key type:
 * application, page bundle or workspace. Favorites whose target cannot be found are dropped, so
 * the list can be shorter than the stored favorites. Before any list is emitted, collection waits
 * for the homescreen data load to finish if the initial load has not completed yet, and then logs
 * a load event.
 */
package com.telsavik.airtable.feat.homescreen.favorites

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.feat.homescreen.shared.usecases.CaptureHomescreenLoadEventContext
import com.telsavik.airtable.feat.homescreen.shared.usecases.GetHomescreenItemIconUseCase
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

@Reusable
class StreamFavoriteItemViewStatesUseCase @Inject constructor(
    private val homescreenRepository: HomescreenRepository,
    private val applicationRepository: ApplicationRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val pageBundleRepository: PageBundleRepository,
    private val getHomescreenItemIcon: GetHomescreenItemIconUseCase,
    private val homescreenEventLogger: HomescreenEventLogger,
    private val captureHomescreenLoadEventContext: CaptureHomescreenLoadEventContext,
) {
    /**
     * Each collection of the returned flow runs the onStart block first and only then subscribes
     * to the four upstream streams.
     */
    operator fun invoke(): Flow<List<FavoriteItemViewState>> {
        // combine emits only after every one of the four streams has produced a value, then
        // recomputes the whole list whenever any of them emits again.
        return combine(
            homescreenRepository.streamOrderedFavoriteItems(),
            applicationRepository.streamAllApplications(),
            pageBundleRepository.streamAllPageBundleMetadatas(),
            workspaceRepository.streamAllWorkspaces(),
        ) { favorites, appsById, pageBundlesByKey, workspacesById ->
            val firstPageBundleIdByApplicationId = pageBundlesByKey.values.groupBy {
                // Groups page bundles by owning application and keeps the first one seen in map
                // iteration order, so an application with bundles B1 then B2 maps to B1.
                // Applications with no bundles get no entry.
                it.applicationId
            }.mapValues { (_, pageBundles) ->
                pageBundles.firstOrNull()?.id
            }.filterNotNullValues()

            // A null favorites value yields an empty list, and mapNotNull keeps the stored
            // favorite order while removing entries whose entity is missing.
            favorites.orEmpty().mapNotNull { favorite ->
                getFavoriteItemViewState(
                    favoriteItem = favorite,
                    applicationsById = appsById,
                    pageBundleMetadatasByKey = pageBundlesByKey,
                    firstPageBundleIdByApplicationId = firstPageBundleIdByApplicationId,
                    workspacesById = workspacesById,
                )
            }
        }.onStart {
            // The load is requested on every collection. The returned job is kept only when
            // hasCompletedInitialLoad, read after that call, is false.
            val loadJob = homescreenRepository.loadHomescreenData()
                .takeUnless { homescreenRepository.hasCompletedInitialLoad }
            // Log the load event only when the initial load had not completed yet.
            if (loadJob != null) {
                // Joining here suspends onStart, so no list reaches collectors until the initial
                // load has finished.
                loadJob.join()
                // The event context is captured only after the join, so it reflects the state
                // after loading.
                homescreenEventLogger.logHomescreenLoaded(
                    homescreenLoadEventContext = captureHomescreenLoadEventContext(),
                )
            }
        }
    }

    /**
     * The when is an expression, so it must cover every key kind. Each branch returns null when
     * its referenced entity is absent from the current snapshots.
     */
    private fun getFavoriteItemViewState(
        favoriteItem: com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorite,
        applicationsById: Map<com.telsavik.airtable.core.lib.basevalues.ApplicationId, com.telsavik.airtable.model.lib.api.Application>,
        pageBundleMetadatasByKey: Map<com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey, com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata>,
        firstPageBundleIdByApplicationId: Map<com.telsavik.airtable.core.lib.basevalues.ApplicationId, com.telsavik.airtable.core.lib.basevalues.PageBundleId>,
        workspacesById: Map<com.telsavik.airtable.core.lib.basevalues.WorkspaceId, com.telsavik.airtable.model.lib.api.Workspace>,
    ): FavoriteItemViewState? = when (val itemKey = favoriteItem.itemKey) {
        is HomescreenItemKey.ApplicationItemKey -> getApplicationItemViewState(
            itemKey = itemKey,
            appsById = applicationsById,
            firstPageBundleIdByApplicationId = firstPageBundleIdByApplicationId,
        )

        is HomescreenItemKey.PageBundleItemKey -> getPageBundleItemViewState(
            itemKey = itemKey,
            appsById = applicationsById,
            pageBundlesByKey = pageBundleMetadatasByKey,
        )

        is HomescreenItemKey.WorkspaceItemKey -> getWorkspaceItemViewState(
            itemKey = itemKey,
            workspacesById = workspacesById,
        )
    }

    private fun getApplicationItemViewState(
        itemKey: HomescreenItemKey.ApplicationItemKey,
        appsById: Map<com.telsavik.airtable.core.lib.basevalues.ApplicationId, com.telsavik.airtable.model.lib.api.Application>,
        firstPageBundleIdByApplicationId: Map<com.telsavik.airtable.core.lib.basevalues.ApplicationId, com.telsavik.airtable.core.lib.basevalues.PageBundleId>,
    ): FavoriteItemViewState? {
        // A favorited application that is missing from the snapshot, for example because it was
        // deleted or has not been loaded yet, produces no item.
        val application = appsById[itemKey.applicationId] ?: return null
        // Null when the application has no page bundles in the snapshot, which decides the
        // navigation target below.
        val firstPageBundleIdInApplication = firstPageBundleIdByApplicationId[itemKey.applicationId]
        return FavoriteItemViewState(
            itemKey = itemKey,
            navigationTarget = if (firstPageBundleIdInApplication != null) {
                // With at least one bundle, the item opens interfaces at that first bundle,
                // without expanding it.
                NavigationTarget.Interfaces(
                    applicationId = itemKey.applicationId,
                    pageBundleId = firstPageBundleIdInApplication,
                    expandInitialPageBundle = false,
                )
            } else {
                // Without any page bundle, the item falls back to the base view of the
                // application.
                NavigationTarget.Base(applicationId = itemKey.applicationId)
            },
            name = application.name,
            namePrefix = null,
            subtitle = R.string.homescreen_type_app,
            icon = getHomescreenItemIcon(application),
            entityIcon = null,
        )
    }

    private fun getPageBundleItemViewState(
        itemKey: HomescreenItemKey.PageBundleItemKey,
        appsById: Map<com.telsavik.airtable.core.lib.basevalues.ApplicationId, com.telsavik.airtable.model.lib.api.Application>,
        pageBundlesByKey: Map<com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey, com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata>,
    ): FavoriteItemViewState? {
        // The lookup key is rebuilt from both ids, so a bundle id is matched only within its own
        // application.
        val pageBundle = pageBundlesByKey[PageBundleKey(applicationId = itemKey.applicationId, pageBundleId = itemKey.pageBundleId)] ?: return null
        // Both the page bundle and its application must be present; either one missing drops the
        // favorite.
        val application = appsById[itemKey.applicationId] ?: return null
        // Unlike the application case, the bundle is opened directly and expanded, its name is
        // shown with the application name as prefix, and the icon takes both the bundle and the
        // application.
        return FavoriteItemViewState(
            itemKey = itemKey,
            navigationTarget = NavigationTarget.Interfaces(
                applicationId = itemKey.applicationId,
                pageBundleId = itemKey.pageBundleId,
                expandInitialPageBundle = true,
            ),
            name = pageBundle.name,
            namePrefix = application.name,
            subtitle = R.string.homescreen_type_pagebundle,
            icon = getHomescreenItemIcon(
                pageBundle,
                application
            ),
            entityIcon = R.drawable.ic_left_nav_element_feature,
        )
    }

    private fun getWorkspaceItemViewState(
        itemKey: HomescreenItemKey.WorkspaceItemKey,
        workspacesById: Map<com.telsavik.airtable.core.lib.basevalues.WorkspaceId, com.telsavik.airtable.model.lib.api.Workspace>,
    ): FavoriteItemViewState? {
        // A workspace absent from the snapshot produces no item. Otherwise the item navigates
        // straight to that workspace, using only the workspace for its name and icon.
        val workspace = workspacesById[itemKey.workspaceId] ?: return null
        return FavoriteItemViewState(
            itemKey = itemKey,
            navigationTarget = NavigationTarget.Workspace(workspaceId = itemKey.workspaceId),
            name = workspace.name,
            namePrefix = null,
            subtitle = R.string.homescreen_type_workspace,
            icon = getHomescreenItemIcon(workspace),
            entityIcon = null,
        )
    }
}
