/*
 * Represents a homescreen entry as one of three variants, each carrying a timestamp. The
 * companion's create overloads build variants either from raw ids, where the timestamp defaults to
 * the current instant, or from a stored HomescreenFavorite, where it takes the favorite's creation
 * time. Because data class equality includes the timestamp, hasSameIdAs compares only kind and
 * ids.
 */
package com.telsavik.airtable.model.lib.api.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import java.time.Instant

/**
 * A homescreen item to display: an application, a page bundle or a workspace.
 */
sealed interface HomescreenForDisplayItem {
    /**
     * Part of each variant's generated equals, so two items for one entity created at different
     * moments are unequal.
     */
    val timestamp: Instant

    data class Application(
        val id: ApplicationId,
        override val timestamp: Instant = Instant.now(),
    ) : HomescreenForDisplayItem

    data class PageBundle(
        val id: PageBundleId,
        val parentApplicationId: ApplicationId,
        override val timestamp: Instant = Instant.now(),
    ) : HomescreenForDisplayItem

    data class Workspace(
        val id: WorkspaceId,
        override val timestamp: Instant = Instant.now(),
    ) : HomescreenForDisplayItem

    companion object {
        fun create(
            applicationId: ApplicationId,
            pageBundleId: PageBundleId? = null,
        ): HomescreenForDisplayItem {
            // A null pageBundleId gives an Application; otherwise a PageBundle under the given
            // application, e.g. create(a, p) yields PageBundle(p, a).
            return if (pageBundleId == null) {
                Application(id = applicationId)
            } else {
                PageBundle(id = pageBundleId, parentApplicationId = applicationId)
            }
        }

        fun create(workspaceId: WorkspaceId): HomescreenForDisplayItem {
            return Workspace(id = workspaceId)
        }

        fun create(favoriteItem: HomescreenFavorite): HomescreenForDisplayItem {
            // Used as an expression without else, this when compiles only while the three branches
            // cover every HomescreenItemKey subtype, so a new key kind needs a branch here.
            return when (val itemKey = favoriteItem.itemKey) {
                is HomescreenItemKey.ApplicationItemKey -> Application(
                    id = itemKey.applicationId,
                    timestamp = favoriteItem.createdTimestamp,
                )

                is HomescreenItemKey.PageBundleItemKey -> PageBundle(
                    id = itemKey.pageBundleId,
                    parentApplicationId = itemKey.applicationId,
                    timestamp = favoriteItem.createdTimestamp,
                )

                is HomescreenItemKey.WorkspaceItemKey -> Workspace(
                    id = itemKey.workspaceId,
                    timestamp = favoriteItem.createdTimestamp,
                )
            }
        }
    }
}

/**
 * Whether both items are of the same kind and refer to the same entity, ignoring timestamps.
 */
infix fun HomescreenForDisplayItem.hasSameIdAs(other: HomescreenForDisplayItem): Boolean {
    // Mixed kinds always fall through to false, even a page bundle and its own parent application.
    return when {
        this is HomescreenForDisplayItem.Application && other is HomescreenForDisplayItem.Application ->
            this.id == other.id
        this is HomescreenForDisplayItem.Workspace && other is HomescreenForDisplayItem.Workspace ->
            this.id == other.id
        this is HomescreenForDisplayItem.PageBundle && other is HomescreenForDisplayItem.PageBundle ->
            this.id == other.id && this.parentApplicationId == other.parentApplicationId

        else -> false
    }
}
