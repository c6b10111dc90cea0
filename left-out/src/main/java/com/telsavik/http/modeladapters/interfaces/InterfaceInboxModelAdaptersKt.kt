/*
 * Converts API inbox page elements and their grouping levels into app models. A constrained inbox
 * becomes PageElement.Inbox with its group levels converted one by one, while a legacy inbox is
 * reduced to a placeholder. Missing optional values get fixed defaults, so the app model never
 * sees them as absent.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementGroupLevel
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.ApiPageElementGroupLevel

/**
 * The return type is the general PageElement because the Legacy branch yields PageElement.Unknown
 * typed "legacyInbox" instead of an Inbox. For list fields, valueOrEmpty is used instead of
 * valueOrNull, so groupLevels and visibleColumnIds are never null. For example, a missing
 * groupLevels maps to an empty list.
 */
fun ApiPageElement.Inbox.toAppModel(): PageElement = when (this) {
    is ApiPageElement.Inbox.Constrained -> PageElement.Inbox(
        id = id,
        query = query,
        rowPageId = rowPageId,
        colorConfig = valueOrNull(colorConfig)?.toAppModel(),
        thumbnailColumnId = valueOrNull(thumbnailColumnId),
        groupLevels = valueOrEmpty(groupLevels).map { it.toAppModel() },
        visibleColumnIds = valueOrEmpty(visibleColumnIds),
        outputs = outputs,
    )
    is ApiPageElement.Inbox.Legacy -> PageElement.Unknown(id = id, type = "legacyInbox")
}

/**
 * A missing emptyGroupState falls back to SHOWN and a missing shouldHideGroupCounts falls back to
 * false. As a result, an API level carrying only ascending and columnId shows empty groups and
 * their counts.
 */
fun ApiPageElementGroupLevel.toAppModel(): PageElementGroupLevel =
    PageElementGroupLevel(
        ascending = ascending,
        columnId = columnId,
        emptyGroupState = valueOrNull(emptyGroupState)?.toAppModel() ?: PageElementGroupLevel.EmptyGroupState.SHOWN,
        shouldHideGroupCounts = valueOrNull(shouldHideGroupCounts) ?: false,
    )

/**
 * Each API state maps to the app state of the same name, and the exhaustive when forces a new
 * branch if a state is added.
 */
fun ApiPageElementGroupLevel.ApiEmptyGroupState.toAppModel(): PageElementGroupLevel.EmptyGroupState =
    when (this) {
        ApiPageElementGroupLevel.ApiEmptyGroupState.SHOWN -> PageElementGroupLevel.EmptyGroupState.SHOWN
        ApiPageElementGroupLevel.ApiEmptyGroupState.HIDDEN -> PageElementGroupLevel.EmptyGroupState.HIDDEN
    }
