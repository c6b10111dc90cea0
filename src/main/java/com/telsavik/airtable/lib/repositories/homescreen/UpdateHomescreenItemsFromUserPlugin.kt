/*
 * Applies a user's homescreen changes (adding or removing a favorite, recording a recently viewed
 * item) locally first and then on the server. Each method reads the current local entry as a
 * snapshot and then passes three lambdas to syncUpdater.updateWithRollback: a local write, a
 * rollback that puts the snapshot back, and a network call on the API object the lambda receives.
 * The local repository is the shared state. The user ID comes from the session each time it is
 * read.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater
import com.telsavik.airtable.model.adapter.modeladapters.homescreen.toApiFavoriteItemSpecifier
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
class UpdateHomescreenItemsFromUserPlugin @Inject constructor(
    private val localHomescreenRepository: LocalHomescreenRepository,
    private val userSessionRepository: UserSessionRepository,
    private val syncUpdater: SyncUpdater,
    private val exceptionLogger: ExceptionLogger,
): UpdateHomescreenItemsFromUserDelegate {
    /**
     * This is a getter, so each read asks the session again. The network lambdas therefore use the
     * ID current when they run, not when the method was called.
     */
    private val currentUserId: UserId get() = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty()

    override fun addFavoriteItemFromUser(itemKey: HomescreenItemKey) {
        // The snapshot must be read before the local write, or rollback would see the new value. A
        // null snapshot means the favorite did not exist, so rollback removes it.
        val oldItem = localHomescreenRepository.getFavoriteItem(itemKey)

        syncUpdater.updateWithRollback(
            local = {
                localHomescreenRepository.addFavoriteItem(itemKey)
            },
            rollback = {
                if (oldItem == null) {
                    localHomescreenRepository.removeFavoriteItem(itemKey)
                } else {
                    localHomescreenRepository.addFavoriteItem(oldItem)
                }
            },
            network = {
                it.addFavoriteForDisplayItem(
                    userId = currentUserId,
                    favoriteItemSpecifier = itemKey.toApiFavoriteItemSpecifier(),
                )
            },
        )
    }

    override fun removeFavoriteItemFromUser(itemKey: HomescreenItemKey) {
        // If the favorite was absent, rollback has nothing to restore. Removing a missing favorite
        // then rolls back to the same empty state.
        val oldItem = localHomescreenRepository.getFavoriteItem(itemKey)

        syncUpdater.updateWithRollback(
            local = {
                localHomescreenRepository.removeFavoriteItem(itemKey)
            },
            rollback = {
                if (oldItem != null) {
                    localHomescreenRepository.addFavoriteItem(oldItem)
                }
            },
            network = {
                it.removeFavoriteForDisplayItem(
                    userId = currentUserId,
                    favoriteItemSpecifier = itemKey.toApiFavoriteItemSpecifier(),
                )
            },
        )
    }

    override fun postRecentlyViewedItem(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId?,
    ) {
        // Only this method checks for an empty user ID. The favorite methods send whatever ID the
        // session returns.
        if (currentUserId.isEmpty) {
            exceptionLogger.reportNonFatalException(IllegalStateException("User ID is empty"))
            return
        }
        // The lookup uses raw values. A null pageBundleId is passed through as null to look up the
        // application-level entry.
        val oldItem = localHomescreenRepository.getRecentlyViewedItem(applicationId.value, pageBundleId?.value)
        val item = HomescreenForDisplayItem.create(applicationId, pageBundleId)

        syncUpdater.updateWithRollback(
            local = {
                localHomescreenRepository.addRecentlyViewedItem(item)
            },
            rollback = {
                if (oldItem != null) {
                    // An earlier entry existed, so it is written back rather than the new item
                    // being removed.
                    localHomescreenRepository.addRecentlyViewedItem(oldItem)
                } else {
                    localHomescreenRepository.removeRecentlyViewedItem(item)
                }
            },
            network = {
                when (item) {
                    is HomescreenForDisplayItem.Application -> {
                        // Only Application and PageBundle items reach the server. A Workspace item
                        // updates local state with no network call.
                        it.addMostRecentlyViewedApplication(
                            userId = currentUserId,
                            applicationId = item.id,
                        )
                    }
                    is HomescreenForDisplayItem.PageBundle -> {
                        it.addMostRecentlyViewedPageBundle(
                            userId = currentUserId,
                            applicationId = item.parentApplicationId,
                            pageBundleId = item.id,
                        )
                    }
                    is HomescreenForDisplayItem.Workspace -> {
                        // no-op
                    }
                }
            },
        )
    }
}
