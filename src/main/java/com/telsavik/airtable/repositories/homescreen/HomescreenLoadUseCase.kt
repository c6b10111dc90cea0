/*
 * Keeps the homescreen's recently viewed and favorite lists in step between a local store and the
 * server, and loads homescreen display records into the shared repositories. The fetch methods
 * request a list over HTTP and, only on success, replace the matching local set, so a failed fetch
 * leaves the previous set in place. The post and remove methods change the local store first and
 * then send the change to the server. Every server call is wrapped in runCatching, and its failure
 * result goes to onAirtableHttpException with the generic HTTP error publisher. Each call reads
 * the current user id again from the session.
 */
package com.telsavik.airtable.repositories.homescreen

import com.telsavik.airtable.model.adapter.modeladapters.homescreen.toApiFavoriteItemSpecifier
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.repositories.errors.onAirtableHttpException
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.airtable.model.adapter.modeladapters.homescreen.toAppModel
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@Reusable
class HomescreenLoadUseCase @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val localHomescreenRepository: LocalHomescreenRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val airtableHttpClient: AirtableHttpClient,
    private val pageBundleRepository: CorePageBundleRepository,
    private val userSessionRepository: UserSessionRepository,
    private val exceptionLogger: ExceptionLogger,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) {
    /**
     * Re-read from the session on every access, so a user change between calls is picked up; the
     * value can be empty, which only the page bundle branch of postRecentlyViewedItem checks for.
     */
    private val currentUserId: UserId
        get() = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty()
    
    suspend fun fetchRecentlyViewedItems() {
        runCatching {
            // Application ids and page bundle ids come back as two separate lists; they are mapped
            // and joined into one set, so an entry appearing twice collapses to one item.
            val recentlyViewedAppsAndBundles = airtableHttpClient.getRecentlyViewedForDisplayList(currentUserId)
            (recentlyViewedAppsAndBundles.recentApplicationIds
                .map { it.toAppModel() } +
                recentlyViewedAppsAndBundles.recentPageBundleIds
                    .map { it.toAppModel() })
                .toSet()
        }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError).onSuccess { recentlyViewedItems ->
            localHomescreenRepository.replaceRecentlyViewedItems(recentlyViewedItems)
        }
    }
    
    suspend fun fetchFavoriteItems() {
        runCatching {
            // Each favorite is wrapped with HomescreenForDisplayItem.create, and toSet drops
            // repeated favorites before the local set is replaced wholesale.
            airtableHttpClient.getFavoritesForDisplayList(currentUserId).favorites
                .map { HomescreenForDisplayItem.create(it.toAppModel()) }
                .toSet()
        }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError).onSuccess { favorites ->
            localHomescreenRepository.replaceFavoriteItems(favorites)
        }
    }
    
    /**
     * Which HomescreenForDisplayItem subtype is built from these two ids decides which server call
     * runs in the when below.
     */
    suspend fun postRecentlyViewedItem(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId? = null,
    ) {
        HomescreenForDisplayItem.create(applicationId, pageBundleId).let { homescreenItem ->
            runCatching {
                // The local add has its own runCatching, so if it throws, the server post below
                // still runs.
                localHomescreenRepository.addRecentlyViewedItem(homescreenItem)
            }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError)
            runCatching {
                // Only applications and page bundles are sent to the server; a workspace item is
                // stored locally but never posted.
                when (homescreenItem) {
                    is HomescreenForDisplayItem.Application -> airtableHttpClient.addMostRecentlyViewedApplication(
                        currentUserId, homescreenItem.id
                    )
                    is HomescreenForDisplayItem.Workspace -> {
                        // Workspaces are not posted as recently viewed
                    }
                    is HomescreenForDisplayItem.PageBundle -> if (currentUserId.isEmpty) {
                        // With no user id, the page bundle post is skipped and a non-fatal
                        // exception is reported instead. The application branch sends its request
                        // without this check.
                        exceptionLogger.reportNonFatalException(IllegalStateException("User ID is empty"))
                    } else {
                        airtableHttpClient.addMostRecentlyViewedPageBundle(
                            currentUserId,
                            homescreenItem.parentApplicationId,
                            homescreenItem.id
                        )
                    }
                }
            }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError)
        }
    }
    
    suspend fun postFavoriteItem(applicationId: ApplicationId) {
        HomescreenForDisplayItem.create(applicationId).let { item ->
            localHomescreenRepository.addFavoriteItem(item)
            runCatching {
                airtableHttpClient.addFavoriteForDisplayItem(
                    currentUserId,
                    HomescreenItemKey.ApplicationItemKey(applicationId).toApiFavoriteItemSpecifier()
                )
            }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError)
        }
    }
    
    suspend fun postFavoriteItem(workspaceId: WorkspaceId) {
        HomescreenForDisplayItem.create(workspaceId).let { item ->
            localHomescreenRepository.addFavoriteItem(item)
            runCatching {
                airtableHttpClient.addFavoriteForDisplayItem(
                    currentUserId,
                    HomescreenItemKey.WorkspaceItemKey(workspaceId).toApiFavoriteItemSpecifier()
                )
            }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError)
        }
    }
    
    suspend fun removeFavoriteItem(applicationId: ApplicationId) {
        HomescreenForDisplayItem.create(applicationId).let { item ->
            localHomescreenRepository.removeFavoriteItem(item)
            runCatching {
                airtableHttpClient.removeFavoriteForDisplayItem(
                    currentUserId,
                    HomescreenItemKey.ApplicationItemKey(applicationId).toApiFavoriteItemSpecifier()
                )
            }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError)
        }
    }
    
    suspend fun removeFavoriteItem(workspaceId: WorkspaceId) {
        HomescreenForDisplayItem.create(workspaceId).let { item ->
            localHomescreenRepository.removeFavoriteItem(item)
            runCatching {
                airtableHttpClient.removeFavoriteForDisplayItem(
                    currentUserId,
                    HomescreenItemKey.WorkspaceItemKey(workspaceId).toApiFavoriteItemSpecifier()
                )
            }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError)
        }
    }
    
    suspend fun fetchForDisplayItems() {
        runCatching {
            airtableHttpClient.getHomescreenV2ForDisplayList(currentUserId)
        }.onAirtableHttpException(genericHttpErrorPublisher::publishHttpError).onSuccess { homescreenV2ForDisplayList ->
            homescreenV2ForDisplayList.applicationRecordById.values.forEach { applicationDisplayModel ->
                applicationRepository.addOrApplyForDisplayModels(listOf(applicationDisplayModel))
            }
            // Workspaces are stored, and each one is also applied to the application repository so
            // applications pick up their workspace ids.
            homescreenV2ForDisplayList.workspaceRecordById.values.forEach { workspaceDisplayModel ->
                workspaceRepository.addOrApplyForDisplayModels(listOf(workspaceDisplayModel))
                applicationRepository.updateWorkspaceIdsWithDisplayModels(listOf(workspaceDisplayModel))
            }
            // update applies the merge to the shared page bundle map. Map plus pairs lets a new
            // entry replace an old one with the same key, so a bundle stored under
            // PageBundleKey(app A, bundle P) is overwritten by the fresh metadata for A and P,
            // while bundles missing from the response stay in the map.
            pageBundleRepository.pageBundleMetadatasById.update { pageBundles ->
                pageBundles + homescreenV2ForDisplayList.pageBundles.map { displayModel ->
                    displayModel.toAppModel().let { PageBundleKey(it.applicationId, it.id) to it }
                }
            }
        }
    }
}
