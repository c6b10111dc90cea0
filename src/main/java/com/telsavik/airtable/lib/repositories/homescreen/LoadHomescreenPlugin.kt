/*
 * Fetches three homescreen data sets (recently viewed items, favorites and items for display)
 * through the HTTP client and writes them into local repositories. Each fetch is started through
 * its own SingleInstanceJob with startIfInactive, and loadHomescreenData starts all three, waits
 * for each guard to become inactive, then sets hasCompletedInitialLoad. Only AirtableHttpException
 * failures are sent to the error publisher; other failures are caught and dropped. Mapping
 * responses to app models and writing them run on the default dispatcher.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.SingleInstanceJob
import com.telsavik.airtable.model.adapter.modeladapters.homescreen.toAppModel
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

@Singleton
class LoadHomescreenPlugin@Inject constructor(
    val localHomescreenRepository: LocalHomescreenRepository,
    val applicationRepository: ApplicationRepository,
    val workspaceRepository: WorkspaceRepository,
    val pageBundleRepository: PageBundleRepository,
    val airtableHttpClient: AirtableHttpClient,
    private val userSessionRepository: UserSessionRepository,
    val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    val featureFlagDataProvider: FeatureFlagDataProvider,
    private val ioScope: CoroutineScope,
    @DefaultDispatcher val defaultDispatcher: CoroutineDispatcher,
): LoadHomescreenDelegate {
    /**
     * Set to true only at the end of loadHomescreenData and never reset in this class. It turns
     * true even when every fetch failed, because each fetch catches its own errors.
     */
    override var hasCompletedInitialLoad: Boolean = false

    /**
     * Read afresh on every request rather than stored, so each fetch uses the session's user at
     * the moment it runs.
     */
    private val currentUserId
        get() = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty()

    private val loadRecentlyViewedItemsJob = SingleInstanceJob()
    private val loadFavoriteItemsJob = SingleInstanceJob()
    private val loadForDisplayItemsJob = SingleInstanceJob()

    /**
     * loadHomescreenData waits only on the guards in this list, so a new guard must be added here
     * for the initial-load flag to wait for it.
     */
    private val allJobs = listOf(
        loadRecentlyViewedItemsJob,
        loadFavoriteItemsJob,
        loadForDisplayItemsJob,
    )

    /**
     * The fetches are launched straight into ioScope, not as children of this coroutine, so
     * cancelling the returned Job stops only the waiting and not the fetches themselves.
     */
    override fun loadHomescreenData(): Job = ioScope.launch {
        loadRecentlyViewedItems()
        loadFavoriteItems()
        loadForDisplayItems()
        // All three fetches are already running at the same time, so the order of these awaits
        // does not change the total wait.
        allJobs.forEach {
            it.awaitInactive()
        }
        hasCompletedInitialLoad = true
    }

    private suspend fun loadFavoriteItems() {
        loadFavoriteItemsJob.startIfInactive {
            ioScope.launch {
                // runCatching lets the launched job end normally on failure, so awaitInactive
                // never sees the error thrown.
                runCatching {
                    airtableHttpClient.getFavoritesForDisplayList(userId = currentUserId)
                }.onFailure { throwable ->
                    if (throwable is AirtableHttpException) {
                        genericHttpErrorPublisher.publishHttpError(throwable)
                    }
                }.onSuccess { response ->
                    withContext(defaultDispatcher) {
                        // The mapping to app models happens inside withContext, so it also runs
                        // off the IO scope.
                        localHomescreenRepository.replaceFavorites(response.toAppModel())
                    }
                }
            }
        }
    }

    private suspend fun loadRecentlyViewedItems() {
        loadRecentlyViewedItemsJob.startIfInactive {
            ioScope.launch {
                runCatching {
                    airtableHttpClient.getRecentlyViewedForDisplayList(userId = currentUserId)
                }.onFailure { throwable ->
                    if (throwable is AirtableHttpException) {
                        genericHttpErrorPublisher.publishHttpError(throwable)
                    }
                }.onSuccess { response ->
                    withContext(defaultDispatcher) {
                        localHomescreenRepository.replaceRecentlyViewedItems(
                            buildSet {
                                addAll(response.recentApplicationIds.map { it.toAppModel() })
                                addAll(response.recentPageBundleIds.map { it.toAppModel() })
                            },
                        )
                    }
                }
            }
        }
    }

    private suspend fun loadForDisplayItems() {
        loadForDisplayItemsJob.startIfInactive {
            ioScope.launch {
                runCatching {
                    // The flag is read inside runCatching, so an error from it is handled the same
                    // way as a failed request.
                    val appsAndProductsEnabled = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_HOME_APP_TILE_CONSOLIDATION)

                    airtableHttpClient.getHomescreenV2ForDisplayList(userId = currentUserId, shouldIncludePageBundleSharingApplications = appsAndProductsEnabled)
                }.onFailure { throwable ->
                    if (throwable is AirtableHttpException) {
                        genericHttpErrorPublisher.publishHttpError(throwable)
                    }
                }.onSuccess { response ->
                    // Independent children so one failing update does not cancel the others
                    supervisorScope {
                        launch(defaultDispatcher) {
                            applicationRepository.addOrApplyForDisplayModels(response.applicationRecordById.values)
                            // This runs after the call above in the same coroutine, so workspace
                            // ids are applied to the applications that were just added.
                            applicationRepository.updateWorkspaceIdsWithDisplayModels(response.workspaceRecordById.values)
                        }
                        launch(defaultDispatcher) {
                            workspaceRepository.addOrApplyForDisplayModels(response.workspaceRecordById.values)
                        }
                        launch(defaultDispatcher) {
                            pageBundleRepository.addOrUpdatePagePageBundleMetadatas(response.pageBundles.map { it.toAppModel() })
                        }
                    }
                }
            }
        }
    }
}
