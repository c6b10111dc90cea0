/*
 * Converts inbox page elements and their grouping levels from the HTTP API model into app models.
 * The inbox mapper picks a result by API subtype. A constrained inbox becomes PageElement.Inbox,
 * with each group level passed through the group-level converter, which in turn converts its
 * empty-group state.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementGroupLevel
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.ApiPageElementGroupLevel

/**
 * Returns the wider PageElement type so that the Legacy branch can yield a non-inbox element. In
 * the constrained branch, groupLevels and visibleColumnIds fall back to empty lists via
 * valueOrEmpty, whereas colorConfig and thumbnailColumnId may be null.
 */
fun ApiPageElement.Inbox.toAppModel(): PageElement = when (val api = this) {
	is ApiPageElement.Inbox.Constrained -> PageElement.Inbox(
		id = api.id,
		query = api.query,
		rowPageId = api.rowPageId,
		colorConfig = api.colorConfig.valueOrNull()?.let { it.toAppModel() },
		thumbnailColumnId = api.thumbnailColumnId.valueOrNull(),
		groupLevels = api.groupLevels.valueOrEmpty().map { it.toAppModel() },
		outputs = api.outputs,
		visibleColumnIds = api.visibleColumnIds.valueOrEmpty(),
	)

	// Legacy inbox elements are mapped to an unknown page element.
	is ApiPageElement.Inbox.Legacy -> PageElement.Unknown(
		id = api.id,
		type = "legacyInbox",
	)
}

/**
 * When no empty-group state is present, groups default to SHOWN, and a missing
 * shouldHideGroupCounts becomes false.
 */
fun ApiPageElementGroupLevel.toAppModel(): PageElementGroupLevel = PageElementGroupLevel(
	ascending = this.ascending,
	columnId = this.columnId,
	emptyGroupState = this.emptyGroupState.valueOrNull()?.toAppModel() ?: PageElementGroupLevel.EmptyGroupState.SHOWN,
	shouldHideGroupCounts = this.shouldHideGroupCounts.valueOrNull() ?: false,
)

/**
 * One-to-one enum mapping; with no else branch, a new API constant stops compilation until it gets
 * a case here.
 */
fun ApiPageElementGroupLevel.ApiEmptyGroupState.toAppModel() = when (this) {
	ApiPageElementGroupLevel.ApiEmptyGroupState.HIDDEN -> PageElementGroupLevel.EmptyGroupState.HIDDEN
	ApiPageElementGroupLevel.ApiEmptyGroupState.SHOWN -> PageElementGroupLevel.EmptyGroupState.SHOWN
}
