/*
 * Converts the favorites response into HomescreenFavorites. Each favorite is turned into a
 * HomescreenFavorite whose key depends on the item variant, the favorites are indexed by that key,
 * and the API sort order is reduced to the two app values.
 */
package com.telsavik.airtable.model.adapter.modeladapters.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.FavoriteSortOrder
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorite
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorites
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemValue
import com.telsavik.http.models.homescreen.responses.ApiFavoriteSortOrder
import com.telsavik.http.models.homescreen.responses.ApiGetFavoritesResponse

/**
 * Favorites are keyed through associateBy on itemKey, so if two entries give the same key, the
 * later one replaces the earlier one.
 */
fun ApiGetFavoritesResponse.toAppModel(): HomescreenFavorites =
    HomescreenFavorites(
        sortOrder = sortOrder.toAppModel(),
        itemsByKey = favorites
            .map { it.toAppModel() }
            .associateBy { it.itemKey },
    )

/**
 * The when covers the three variants, and a page bundle's key carries both its application id and
 * its page bundle id. A missing sortIndex becomes null.
 */
fun ApiFavoriteItemValue.toAppModel(): HomescreenFavorite = HomescreenFavorite(
    itemKey = when (this) {
        is ApiFavoriteItemValue.Application -> HomescreenItemKey.ApplicationItemKey(this.id)
        is ApiFavoriteItemValue.Workspace -> HomescreenItemKey.WorkspaceItemKey(this.id)
        is ApiFavoriteItemValue.PageBundle -> HomescreenItemKey.PageBundleItemKey(
            applicationId = this.id.applicationId,
            pageBundleId = this.id.pageBundleId
        )
    },
    createdTimestamp = createdTimestamp,
    sortIndex = sortIndex.valueOrNull(),
)

fun ApiFavoriteSortOrder.toAppModel(): FavoriteSortOrder = when (this) {
    // UNKNOWN is folded into DEFAULT, so an unrecognized server order falls back to the default
    // ordering.
    ApiFavoriteSortOrder.DEFAULT, ApiFavoriteSortOrder.UNKNOWN -> FavoriteSortOrder.DEFAULT
    ApiFavoriteSortOrder.CUSTOM -> FavoriteSortOrder.CUSTOM
}
