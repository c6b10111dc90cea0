/*
 * Declares the user-scoped calls a client delegate must offer: looking up user info by email,
 * recording recently viewed applications and page bundles, reading and changing favorites, and
 * loading home-screen lists. Every method takes the acting UserId first and is suspending.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemSpecifier
import com.telsavik.http.models.homescreen.responses.ApiGetFavoritesResponse
import com.telsavik.http.models.homescreen.responses.ApiGetMostRecentlyViewedResponse
import com.telsavik.http.models.homescreen.responses.ApiListApplicationsAndPageBundlesForDisplayResponse
import com.telsavik.http.models.user.ApiGetUserInfoByEmailResponse

/**
 * Implementations decide how each call reaches the server. Callers depend only on these
 * signatures.
 */
interface UserAirtableHttpClientDelegate {
  suspend fun getUserInfoByEmail(
    userId: UserId,
    email: String
  ): ApiGetUserInfoByEmailResponse

  suspend fun addMostRecentlyViewedPageBundle(
    userId: UserId,
    applicationId: ApplicationId,
    pageBundleId: PageBundleId
  )

  suspend fun addMostRecentlyViewedApplication(
    userId: UserId,
    applicationId: ApplicationId
  )

  suspend fun getFavoritesForDisplayList(
    userId: UserId
  ): ApiGetFavoritesResponse

  /**
   * Returns the same response type as getFavoritesForDisplayList rather than nothing.
   */
  suspend fun addFavoriteForDisplayItem(
    userId: UserId,
    favoriteItemSpecifier: ApiFavoriteItemSpecifier
  ): ApiGetFavoritesResponse

  /**
   * Like addFavoriteForDisplayItem, it takes an item specifier and returns a favorites response.
   */
  suspend fun removeFavoriteForDisplayItem(
    userId: UserId,
    favoriteItemSpecifier: ApiFavoriteItemSpecifier
  ): ApiGetFavoritesResponse

  suspend fun getRecentlyViewedForDisplayList(
    userId: UserId
  ): ApiGetMostRecentlyViewedResponse

  /**
   * The flag defaults to null, so callers may omit it. Null is a third state, separate from true
   * and false.
   */
  suspend fun getHomescreenV2ForDisplayList(
    userId: UserId,
    shouldIncludePageBundleSharingApplications: Boolean? = null
  ): ApiListApplicationsAndPageBundlesForDisplayResponse
}
