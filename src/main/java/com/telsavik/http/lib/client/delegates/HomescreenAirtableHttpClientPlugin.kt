/*
 * Wraps the home screen's user-scoped HTTP endpoints for application and page bundle lists,
 * recently viewed items and favorites. Each method builds a path of the form
 * "user/<userId>/<action>" and passes it to the shared CoreAirtableHttpClient. GET calls send an
 * empty body and a false flag; POST calls send a true flag and a JSON body encoded with that
 * client's own json instance. Where a typed result is expected, the response is decoded as
 * ApiCrudResponseWrapper around the payload type and only its data is returned. The class holds no
 * state of its own, so calls need no particular order.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemSpecifier
import com.telsavik.http.models.homescreen.responses.ApiGetFavoritesResponse
import com.telsavik.http.models.homescreen.responses.ApiGetMostRecentlyViewedResponse
import com.telsavik.http.models.homescreen.responses.ApiListApplicationsAndPageBundlesForDisplayResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString

/**
 * Implements HomescreenAirtableHttpClientDelegate by delegating every call to the injected core
 * client; both empty maps are passed unchanged on every request.
 */
class HomescreenAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : HomescreenAirtableHttpClientDelegate {
    /**
     * The userId is inserted into the path as given, so the caller supplies it already in the form
     * the server expects.
     */
    override suspend fun getHomescreenV2ForDisplayList(userId: String): ApiListApplicationsAndPageBundlesForDisplayResponse {
        val path = "user/$userId/listApplicationsAndPageBundlesForDisplay"
        return coreAirtableHttpClient.makeRequest(
            HttpMethod.Get,
            path,
            false,
            emptyMap(),
            emptyMap(),
            "",
            ApiCrudResponseWrapper.serializer(ApiListApplicationsAndPageBundlesForDisplayResponse.serializer()),
        ).data
    }

    /**
     * Works the same way as the display list call, but decodes the wrapper's data as
     * ApiGetMostRecentlyViewedResponse.
     */
    override suspend fun getRecentlyViewedForDisplayList(userId: String): ApiGetMostRecentlyViewedResponse {
        val mostRecentlyViewedPath = "user/$userId/getMostRecentlyViewed"
        return coreAirtableHttpClient.makeRequest(
            HttpMethod.Get,
            mostRecentlyViewedPath,
            false,
            emptyMap(),
            emptyMap(),
            "",
            ApiCrudResponseWrapper.serializer(ApiGetMostRecentlyViewedResponse.serializer()),
        ).data
    }

    /**
     * The body is a one-entry JSON object keyed by APPLICATION_ID_KEY. The response is decoded
     * with Unit.serializer() directly, not through ApiCrudResponseWrapper, so the function returns
     * Unit.
     */
    override suspend fun addMostRecentlyViewedApplication(userId: String, applicationId: String) {
        val jsonBody = mapOf(APPLICATION_ID_KEY to applicationId)
        val path = "user/$userId/addMostRecentlyViewedApplication"
        return coreAirtableHttpClient.makeRequest(
            HttpMethod.Post,
            path,
            true,
            emptyMap(),
            emptyMap(),
            coreAirtableHttpClient.json.encodeToString(jsonBody),
            Unit.serializer(),
        )
    }

    override suspend fun addMostRecentlyViewedPageBundle(
        userId: String,
        applicationId: String,
        pageBundleId: String,
    ) {
        // Both ids are sent as plain strings in one JSON object.
        val jsonBody: Map<String, String> = mapOf(
            APPLICATION_ID_KEY to applicationId,
            PAGE_BUNDLE_ID_KEY to pageBundleId
        )
        val path = "user/$userId/addMostRecentlyViewedPageBundle"
        // Unlike addMostRecentlyViewedApplication, this goes through makeRequestWithoutResponse,
        // so no serializer is supplied and no response body is decoded here.
        coreAirtableHttpClient.makeRequestWithoutResponse(
            HttpMethod.Post,
            path,
            true,
            emptyMap(),
            emptyMap(),
            coreAirtableHttpClient.json.encodeToString(jsonBody),
        )
    }

    override suspend fun getFavoritesForDisplayList(userId: String): ApiGetFavoritesResponse {
        val path = "user/$userId/getFavorites"
        return coreAirtableHttpClient.makeRequest(
            HttpMethod.Get,
            path,
            false,
            emptyMap(),
            emptyMap(),
            "",
            ApiCrudResponseWrapper.serializer(ApiGetFavoritesResponse.serializer()),
        ).data
    }

    /**
     * The specifier object itself is serialized as the request body, and the favorites payload
     * from the wrapper's data is returned to the caller.
     */
    override suspend fun addFavoriteForDisplayItem(
        userId: String,
        favoriteItemSpecifier: ApiFavoriteItemSpecifier,
    ): ApiGetFavoritesResponse {
        val path = "user/$userId/addFavorite"
        return coreAirtableHttpClient.makeRequest(
            HttpMethod.Post,
            path,
            true,
            emptyMap(),
            emptyMap(),
            coreAirtableHttpClient.json.encodeToString(favoriteItemSpecifier),
            ApiCrudResponseWrapper.serializer(ApiGetFavoritesResponse.serializer()),
        ).data
    }

    /**
     * Shares its body and response handling with addFavoriteForDisplayItem and differs only in the
     * removeFavorite path.
     */
    override suspend fun removeFavoriteForDisplayItem(
        userId: String,
        favoriteItemSpecifier: ApiFavoriteItemSpecifier,
    ): ApiGetFavoritesResponse {
        val path = "user/$userId/removeFavorite"
        return coreAirtableHttpClient.makeRequest(
            HttpMethod.Post,
            path,
            true,
            emptyMap(),
            emptyMap(),
            coreAirtableHttpClient.json.encodeToString(favoriteItemSpecifier),
            ApiCrudResponseWrapper.serializer(ApiGetFavoritesResponse.serializer()),
        ).data
    }

    /**
     * These JSON keys are shared by both recently-viewed POST bodies, so a change here changes the
     * field names in both requests.
     */
    private companion object {
        const val APPLICATION_ID_KEY = "applicationId"
        const val PAGE_BUNDLE_ID_KEY = "pageBundleId"
    }
}
