/*
 * Builds the homescreen's recent-apps list from three repository streams: applications, ordered
 * favorites and recently viewed items. Each emission keeps only readable items, groups them by
 * owning application and turns each group into a RecentAppItem with name, icon, favorite flag and
 * latest timestamp. Before the first collection, a homescreen load is triggered, and collectors
 * wait on it and log a load event only when the initial load had not finished.
 */
package com.telsavik.airtable.feat.homescreen.recentapps

import com.telsavik.airtable.android.core.lib.utils.filterNotNullKeys
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.feat.homescreen.shared.usecases.CaptureHomescreenLoadEventContext
import com.telsavik.airtable.feat.homescreen.shared.usecases.GetHomescreenItemIconUseCase
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

@Reusable
class StreamRecentAppsUseCase @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val homescreenRepository: HomescreenRepository,
    private val permissionsManager: PermissionsManager,
    private val getHomescreenItemIcon: GetHomescreenItemIconUseCase,
    private val homescreenEventLogger: HomescreenEventLogger,
    private val captureHomescreenLoadEventContext: CaptureHomescreenLoadEventContext,
) {
    /**
     * Any new emission from the three source flows recomputes the whole list. A null recents list
     * yields an empty result. Groups whose application is missing from the applications map are
     * dropped.
     */
    operator fun invoke(): Flow<List<RecentAppItem>> = combine(
        applicationRepository.streamAllApplications(),
        homescreenRepository.streamOrderedFavoriteItems(),
        homescreenRepository.streamRecentlyViewedItems(),
    ) { applications, favoriteItems, recentlyViewedItems ->
        recentlyViewedItems.orEmpty()
            .filter { it.currentUserHasPermission() }
            .groupBy { it.getApplicationIdOrNull() }
            .filterNotNullKeys()
            .mapNotNull { (applicationId, recentItems) ->
                val application = applications[applicationId] ?: return@mapNotNull null
                // groupBy keeps input order, so this is the first item the repository listed for
                // the app. For example, recents [PageBundle p1 of A at t=5, Application A at t=9]
                // give pageBundleId p1 but lastOpened 9.
                val mostRecentItem = recentItems.firstOrNull()
                RecentAppItem(
                    applicationId = applicationId,
                    pageBundleId = mostRecentItem?.getPageBundleIdOrNull(),
                    name = application.name,
                    icon = getHomescreenItemIcon(application),
                    isFavorite = favoriteItems?.any {
                        // Only application-keyed favorites count, so a favorited page bundle does
                        // not mark its app as favorite.
                        val appId = (it.itemKey as? HomescreenItemKey.ApplicationItemKey)?.applicationId
                        appId == applicationId
                    } == true,
                    lastOpened = recentItems.maxOf { it.timestamp },
                )
            }
    }.onStart {
        // Always trigger a load; only wait for it and log when the initial load hadn't completed yet
        val loadJob: Job? = homescreenRepository.loadHomescreenData()
            .takeUnless { homescreenRepository.hasCompletedInitialLoad }
        // Note that hasCompletedInitialLoad is read after the load has been started.
        if (loadJob != null) {
            loadJob.join()
            homescreenEventLogger.logHomescreenLoaded(captureHomescreenLoadEventContext())
        }
    }

    /**
     * Only Application items are checked for READ permission; page bundles and other kinds always
     * pass.
     */
    private fun HomescreenForDisplayItem.currentUserHasPermission(): Boolean {
        return when (this) {
            is HomescreenForDisplayItem.Application -> permissionsManager
                .getApplicationPermissionLevelForCurrentUser(applicationId = id.stringValue)
                .can(PermissionLevel.READ)
            else -> true
        }
    }
}

/**
 * Page bundles are grouped under their parent application. Other kinds map to null and are removed
 * by filterNotNullKeys.
 */
private fun HomescreenForDisplayItem.getApplicationIdOrNull(): ApplicationId? = when (this) {
    is HomescreenForDisplayItem.Application -> id
    is HomescreenForDisplayItem.PageBundle -> parentApplicationId
    else -> null
}

private fun HomescreenForDisplayItem.getPageBundleIdOrNull() = (this as? HomescreenForDisplayItem.PageBundle)?.id
