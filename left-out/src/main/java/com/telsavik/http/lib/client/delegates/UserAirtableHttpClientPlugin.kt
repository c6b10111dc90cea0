package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemSpecifier
import com.telsavik.http.models.homescreen.responses.ApiGetFavoritesResponse
import com.telsavik.http.models.homescreen.responses.ApiGetMostRecentlyViewedResponse
import com.telsavik.http.models.homescreen.responses.ApiListApplicationsAndPageBundlesForDisplayResponse
import com.telsavik.http.models.user.ApiGetUserInfoByEmailResponse

import io.ktor.http.HttpMethod

/**
 * Each method maps one user-scoped endpoint onto the shared core client, with the user id placed
 * in the path.
 */
internal class UserAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : UserAirtableHttpClientDelegate {
	override suspend fun getHomescreenV2ForDisplayList(
		userId: UserId,
		shouldIncludePageBundleSharingApplications: Boolean?,
	): ApiListApplicationsAndPageBundlesForDisplayResponse {
		// A null flag is dropped from the body rather than sent as null, so the server sees the
		// field only when the caller chose a value.
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Get,
			path = "user/$userId/listApplicationsAndPageBundlesForDisplay",
			// Unset flags are left out of the body
			jsonBody = mapOf("shouldIncludePageBundleSharingApplications" to shouldIncludePageBundleSharingApplications).filterNotNullValues()
		)
	}

	override suspend fun getRecentlyViewedForDisplayList(userId: UserId): ApiGetMostRecentlyViewedResponse {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Get,
			path = "user/$userId/getMostRecentlyViewed",
		)
	}

	/**
	 * Unlike the page bundle variant, this returns the result of makeRequest, so the Unit return
	 * type decides how the response is read.
	 */
	override suspend fun addMostRecentlyViewedApplication(
		userId: UserId,
		applicationId: ApplicationId,
	) {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Post,
			path = "user/$userId/addMostRecentlyViewedApplication",
			requiresAuthentication = true,
			jsonBody = mapOf("applicationId" to applicationId),
		)
	}

	override suspend fun addMostRecentlyViewedPageBundle(
		userId: UserId,
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
	) {
		// Uses makeRequestWithoutResponse, so no response body is decoded for this call.
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "user/$userId/addMostRecentlyViewedPageBundle",
			requiresAuthentication = true,
			jsonBody = mapOf("applicationId" to applicationId, "pageBundleId" to pageBundleId),
		)
	}

	override suspend fun getFavoritesForDisplayList(userId: UserId): ApiGetFavoritesResponse {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Get,
			path = "user/$userId/getFavorites",
		)
	}

	/**
	 * The favorite specifier is sent as the whole body, and the updated favorites list comes back
	 * in the response.
	 */
	override suspend fun addFavoriteForDisplayItem(
		userId: UserId,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier
	): ApiGetFavoritesResponse {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Post,
			path = "user/$userId/addFavorite",
			requiresAuthentication = true,
			bodyContent = favoriteItemSpecifier,
		)
	}

	/**
	 * Mirrors addFavoriteForDisplayItem with the same body shape, returning the favorites list
	 * after removal.
	 */
	override suspend fun removeFavoriteForDisplayItem(
		userId: UserId,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier
	): ApiGetFavoritesResponse {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Post,
			path = "user/$userId/removeFavorite",
			requiresAuthentication = true,
			bodyContent = favoriteItemSpecifier,
		)
	}

	/**
	 * The email goes in a JSON body even though the method is GET, like the other GET calls here
	 * that carry parameters.
	 */
	override suspend fun getUserInfoByEmail(userId: UserId, email: String): ApiGetUserInfoByEmailResponse {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Get,
			path = "user/$userId/getUserInfoByEmail",
			requiresAuthentication = true,
			jsonBody = mapOf("email" to email),
		)
	}
}
