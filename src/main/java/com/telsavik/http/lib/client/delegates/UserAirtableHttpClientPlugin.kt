/*
 * Implements the user delegate by turning each call into a request on the shared
 * CoreAirtableHttpClient. Each path is built as user/<userId>/<action>. Any parameters are encoded
 * to a JSON string with that client's json instance. Most responses are decoded through
 * ApiCrudResponseWrapper, and its data field is returned. Reads pass isSequential = false, while
 * every write passes true.
 */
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

import com.telsavik.http.models.ApiCrudResponseWrapper
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString

/**
 * Holds no state of its own. Every method hands off to the injected client, so that client's json
 * configuration decides how parameter maps and favorite specifiers are serialized.
 */
internal class UserAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : UserAirtableHttpClientDelegate {
	/**
	 * A null flag produces an empty JSON object, while true or false produces
	 * {"shouldIncludePageBundleSharingApplications":true} or the same key with false. Three
	 * distinct bodies are therefore possible.
	 */
	override suspend fun getHomescreenV2ForDisplayList(
		userId: UserId,
		shouldIncludePageBundleSharingApplications: Boolean?,
	): ApiListApplicationsAndPageBundlesForDisplayResponse {
		return coreAirtableHttpClient.makeRequest(
			// Unset flags are left out of the body
			requestMethod = HttpMethod.Get,
			requestPath = "user/$userId/listApplicationsAndPageBundlesForDisplay",
			isSequential = false,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(mapOf("shouldIncludePageBundleSharingApplications" to shouldIncludePageBundleSharingApplications).filterNotNullValues()),
			deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiListApplicationsAndPageBundlesForDisplayResponse.serializer()),
		).data
	}

	/**
	 * Sends no parameter JSON; the userId in the path is the only input.
	 */
	override suspend fun getRecentlyViewedForDisplayList(userId: UserId): ApiGetMostRecentlyViewedResponse {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = "user/$userId/getMostRecentlyViewed",
			isSequential = false,
			deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiGetMostRecentlyViewedResponse.serializer()),
		).data
	}

	override suspend fun addMostRecentlyViewedApplication(
		userId: UserId,
		applicationId: ApplicationId,
	) {
		// Decodes the response body directly as Unit rather than through ApiCrudResponseWrapper,
		// and returns that Unit. The ID is sent as its stringValue under the key applicationId.
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "user/$userId/addMostRecentlyViewedApplication",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(mapOf("applicationId" to applicationId.stringValue)),
			deserializationStrategy = Unit.serializer(),
		)
	}

	override suspend fun addMostRecentlyViewedPageBundle(
		userId: UserId,
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
	) {
		// Uses makeRequestWithoutResponse, so no deserialization strategy is supplied. Both IDs go
		// into one JSON object as their stringValue.
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "user/$userId/addMostRecentlyViewedPageBundle",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(mapOf("applicationId" to applicationId.stringValue, "pageBundleId" to pageBundleId.stringValue)),
		)
	}

	override suspend fun getFavoritesForDisplayList(userId: UserId): ApiGetFavoritesResponse {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = "user/$userId/getFavorites",
			isSequential = false,
			deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiGetFavoritesResponse.serializer()),
		).data
	}

	override suspend fun addFavoriteForDisplayItem(
		userId: UserId,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier
	): ApiGetFavoritesResponse {
		// The specifier is serialized as the whole body. The reply is decoded into the same
		// favorites response type that getFavoritesForDisplayList returns.
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "user/$userId/addFavorite",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(favoriteItemSpecifier),
			deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiGetFavoritesResponse.serializer()),
		).data
	}

	override suspend fun removeFavoriteForDisplayItem(
		userId: UserId,
		favoriteItemSpecifier: ApiFavoriteItemSpecifier
	): ApiGetFavoritesResponse {
		// Mirrors addFavoriteForDisplayItem on the removeFavorite path, using the same specifier
		// shape to identify the item.
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "user/$userId/removeFavorite",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(favoriteItemSpecifier),
			deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiGetFavoritesResponse.serializer()),
		).data
	}

	/**
	 * The caller's userId fixes the path, while the looked-up address goes in the params as
	 * {"email": email}. The string is passed exactly as given, with no trimming or validation
	 * here.
	 */
	override suspend fun getUserInfoByEmail(userId: UserId, email: String): ApiGetUserInfoByEmailResponse {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = "user/$userId/getUserInfoByEmail",
			isSequential = false,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(mapOf("email" to email)),
			deserializationStrategy = ApiCrudResponseWrapper.serializer(ApiGetUserInfoByEmailResponse.serializer()),
		).data
	}
}
