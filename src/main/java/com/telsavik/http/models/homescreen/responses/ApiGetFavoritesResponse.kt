/*
 * Pairs the favorites list with its sort order; both fields are required, since neither has a
 * default.
 */
package com.telsavik.http.models.homescreen.responses

import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemValue
import kotlinx.serialization.Serializable

@Serializable
public data class ApiGetFavoritesResponse(
  val sortOrder: ApiFavoriteSortOrder,
  val favorites: List<ApiFavoriteItemValue>,
)
