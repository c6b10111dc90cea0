/*
 * Declares suspending home-screen HTTP calls, each taking the user ID, with no implementation
 * here. Three calls fetch display lists, two change favorites and two record recently viewed
 * items.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemSpecifier
import com.telsavik.http.models.homescreen.responses.ApiGetFavoritesResponse
import com.telsavik.http.models.homescreen.responses.ApiGetMostRecentlyViewedResponse
import com.telsavik.http.models.homescreen.responses.ApiListApplicationsAndPageBundlesForDisplayResponse

interface HomescreenAirtableHttpClientDelegate {
    suspend fun getHomescreenV2ForDisplayList(userId: String): ApiListApplicationsAndPageBundlesForDisplayResponse
    suspend fun getFavoritesForDisplayList(userId: String): ApiGetFavoritesResponse
    suspend fun getRecentlyViewedForDisplayList(userId: String): ApiGetMostRecentlyViewedResponse
    /**
     * Both favorite mutations return an ApiGetFavoritesResponse, so a caller gets a favorites
     * response back from the change itself.
     */
    suspend fun addFavoriteForDisplayItem(userId: String, favoriteItemSpecifier: ApiFavoriteItemSpecifier): ApiGetFavoritesResponse
    suspend fun removeFavoriteForDisplayItem(userId: String, favoriteItemSpecifier: ApiFavoriteItemSpecifier): ApiGetFavoritesResponse
    /**
     * The recently-viewed recorders return Unit, and a page bundle is always passed together with
     * its application ID.
     */
    suspend fun addMostRecentlyViewedApplication(userId: String, applicationId: String)
    suspend fun addMostRecentlyViewedPageBundle(userId: String, applicationId: String, pageBundleId: String)
}
