/*
 * Wraps HomescreenLoadUseCase so callers can load display items alone or refresh every homescreen
 * list.
 */
package com.telsavik.airtable.activity.homescreen.services

import com.telsavik.airtable.repositories.homescreen.HomescreenLoadUseCase
import javax.inject.Inject

class HomescreenListItemStreamUseCase @Inject constructor(
    private val homescreenLoadUseCase: HomescreenLoadUseCase,
) {
    suspend fun fetchForDisplayModels() {
        homescreenLoadUseCase.fetchForDisplayItems()
    }

    /**
     * The three loads run one after another. An exception from an earlier load stops the later
     * ones.
     */
    suspend fun refreshHomescreenLists() {
        fetchForDisplayModels()
        homescreenLoadUseCase.fetchRecentlyViewedItems()
        homescreenLoadUseCase.fetchFavoriteItems()
    }

}
