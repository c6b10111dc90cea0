/*
 * Adds or removes one application from a user's favorites on the server, then mirrors the change
 * in the local homescreen repository. invoke picks the private path from the sealed action. Both
 * paths send the same application specifier over HTTP, update the repository with a matching
 * application item, and return the server's favorites response.
 */
package com.telsavik.airtable.activity.metadata

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.repositories.homescreen.HomescreenRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemSpecifier
import com.telsavik.http.models.homescreen.responses.ApiGetFavoritesResponse
import dagger.Reusable
import javax.inject.Inject

@Reusable
class FavoriteOrUnFavoriteApplicationUseCase @Inject constructor(
	private val airtableHttpClient: AirtableHttpClient,
	private val homescreenRepository: HomescreenRepository,
) {
	sealed class FavoriteAction {
		data object AddToFavorites : FavoriteAction()
		data object RemoveFromFavorites : FavoriteAction()
	}

	/**
	 * The when must stay exhaustive over the sealed actions, so adding an action without a branch
	 * here fails to compile.
	 */
	suspend fun invoke(
		applicationId: ApplicationId,
		currentUserId: UserId,
		action: FavoriteAction
	): ApiGetFavoritesResponse = when (action) {
		is FavoriteAction.AddToFavorites -> addToFavorites(applicationId = applicationId, currentUserId = currentUserId)
		is FavoriteAction.RemoveFromFavorites -> removeFromFavorites(applicationId = applicationId, currentUserId = currentUserId)
	}

	private suspend fun addToFavorites(
		applicationId: ApplicationId,
		currentUserId: UserId
	): ApiGetFavoritesResponse {
		val favoritedApplication = ApiFavoriteItemSpecifier.Application(id = applicationId)
		val response = airtableHttpClient.addFavoriteForDisplayItem(
			userId = currentUserId,
			favoriteItemSpecifier = favoritedApplication
		)
		// Runs only after the HTTP call returns, so a request that throws leaves the local
		// favorites unchanged.
		homescreenRepository.addFavoriteItem(
			item = HomescreenForDisplayItem.Application(applicationId)
		)
		return response
	}

	private suspend fun removeFromFavorites(
		applicationId: ApplicationId,
		currentUserId: UserId
	): ApiGetFavoritesResponse {
		val favoritedApplication = ApiFavoriteItemSpecifier.Application(id = applicationId)
		val response = airtableHttpClient.removeFavoriteForDisplayItem(
			userId = currentUserId,
			favoriteItemSpecifier = favoritedApplication
		)
		// Same order as adding: server first, then the local copy.
		homescreenRepository.removeFavoriteItem(
			item = HomescreenForDisplayItem.Application(applicationId)
		)
		return response
	}
}
