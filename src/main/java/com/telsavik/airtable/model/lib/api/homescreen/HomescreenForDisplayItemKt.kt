@file:JvmName("HomescreenForDisplayItemKt")

package com.telsavik.airtable.model.lib.api.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * Whether both items are of the same kind and refer to the same entity, ignoring timestamps.
 */
infix fun HomescreenForDisplayItem.hasSameIdAs(other: HomescreenForDisplayItem): Boolean {
    // Plain equality would also compare timestamps, so the same entity made at different times
    // would never match.
    return when {
        this is HomescreenForDisplayItem.Application && other is HomescreenForDisplayItem.Application ->
            this.id == other.id
        this is HomescreenForDisplayItem.Workspace && other is HomescreenForDisplayItem.Workspace ->
            this.id == other.id
        // Page bundles match only when both the bundle id and the parent application id are equal.
        this is HomescreenForDisplayItem.PageBundle && other is HomescreenForDisplayItem.PageBundle ->
            this.id == other.id && this.parentApplicationId == other.parentApplicationId

        else -> false
    }
}
