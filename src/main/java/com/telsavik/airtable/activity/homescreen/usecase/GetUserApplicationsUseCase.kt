/*
 * Builds the homescreen's recently viewed list as a flow of UI items by combining three repository
 * streams: all applications, the ordered favorites and the recently viewed entries. Each time any
 * stream emits, the recent entries are turned into list items, each marked as favorite or not and
 * given a color definition. Page bundle metadata is looked up on demand while mapping. Collection
 * waits for the homescreen data load to finish before the streams are combined.
 */
package com.telsavik.airtable.activity.homescreen.usecase

import com.telsavik.airtable.activity.homescreen.recentapplications.ext.toUiItem
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.model.lib.api.homescreen.hasSameIdAs
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

@Reusable
class GetUserApplicationsUseCase @Inject constructor(
	private val applicationRepository: ApplicationRepository,
	private val homescreenRepository: HomescreenRepository,
    private val getApplicationColorDefinition: GetApplicationColorDefinitionUseCase,
    private val localPageBundleRepository: LocalPageBundleRepository,
) {
	/**
	 * The flow emits null while the recently viewed stream holds null, and a list otherwise.
	 */
	operator fun invoke(isApplicationIconRefreshEnabled: Boolean): Flow<List<HomescreenListItem>?> {
		// combine emits only after each of the three streams has emitted once, then again on any
		// later emission, rebuilding the whole list every time.
		return combine(applicationRepository.streamAllApplications(), homescreenRepository.streamOrderedFavoriteItems(), homescreenRepository.streamRecentlyViewedItems()) { applications, favoriteItems, recentlyViewedItems ->
            val itemsForFavoritesSection = favoriteItems?.map { HomescreenForDisplayItem.create(it) }
            // mapNotNull keeps the recents order and drops workspace entries, which map to null.
            recentlyViewedItems?.mapNotNull { item ->
                when (item) {
                    is HomescreenForDisplayItem.Application -> {
                        // If the application is missing from the map, both the color and the
                        // application passed on are null.
                        val colorDefinition = applications[item.id]?.let(getApplicationColorDefinition::invoke)
                        item.toUiItem(
                            application = applications[item.id],
                            colorDefinition = colorDefinition,
                            isFavorite = itemsForFavoritesSection?.any { it.hasSameIdAs(item) } == true,
                            isApplicationIconRefreshEnabled = isApplicationIconRefreshEnabled,
                        )
                    }
                    is HomescreenForDisplayItem.PageBundle -> {
                        // The bundle is found by scanning the parent application's bundles for a
                        // matching id; this repository call runs again on every emission, and no
                        // match leaves metadata and color null.
                        val pageBundle = localPageBundleRepository.getPageBundleMetadataForApplicationId(item.parentApplicationId)
                            .firstOrNull { pageApp -> pageApp.id == item.id }
                        val colorDefinition = pageBundle?.let(getApplicationColorDefinition::invoke)
                        item.toUiItem(
                            pageBundleMetadata = pageBundle,
                            colorDefinition = colorDefinition,
                            isFavorite = itemsForFavoritesSection?.any { it.hasSameIdAs(item) } == true,
                            isApplicationIconRefreshEnabled = isApplicationIconRefreshEnabled,
                        )
                    }
                    is HomescreenForDisplayItem.Workspace -> null
                }
            }
		}.onStart {
            // Wait for the homescreen data to be loaded before the combined streams are collected.
            homescreenRepository.loadHomescreenData().join()
        }
	}
}
