/*
 * Serves the homescreen's recently viewed and favorite lists from the local repository, to which
 * it delegates every LocalHomescreenDelegate member. When one of its streams is collected while
 * the matching local value is still null, it first triggers a load. Each new collector checks
 * again, so loads stop once data is present.
 */
package com.telsavik.airtable.repositories.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

@Reusable
class HomescreenRepository @Inject constructor(
    private val localHomescreenRepository: LocalHomescreenRepository,
    private val homescreenLoadUseCase: HomescreenLoadUseCase,
) : LocalHomescreenDelegate by localHomescreenRepository {
    /**
     * Exposes flowable recentlyViewedItems for Homescreen display
     */
    override fun streamRecentlyViewedItems(): Flow<List<HomescreenForDisplayItem>> = localHomescreenRepository
        .streamRecentlyViewedItems()
        .onStart {
            // This runs before each new collector's first emission. A null value triggers the
            // fetch, but an empty list counts as loaded and does not.
            if (localHomescreenRepository.recentlyViewedItems == null) {
                homescreenLoadUseCase.fetchRecentlyViewedItems()
            }
        }

    /**
     * Exposes flowable favoriteItems for Homescreen display
     */
    override fun streamFavoriteItems(): Flow<List<HomescreenForDisplayItem>> = localHomescreenRepository
        .streamFavoriteItems()
        .onStart {
            // This follows the same rule for favorites: only a null local value triggers
            // fetchFavoriteItems.
            if (localHomescreenRepository.favoriteItems == null) {
                homescreenLoadUseCase.fetchFavoriteItems()
            }
        }
}
