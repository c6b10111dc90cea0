/*
 * Converts a kanban page element and its stack configuration from the HTTP API model into app
 * models. The kanban mapper copies required fields directly and turns each wrapped optional field
 * into a nullable app field, using valueOrNull followed by a nested toAppModel call. It delegates
 * the stack config to the converter below.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.kanban.KanbanStackConfig
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.kanban.ApiKanbanStackConfig

/**
 * The API field editability is stored as cardEditability in the app model. shouldWrapCellValues is
 * the only field here given a non-null fallback, which is false.
 */
fun ApiPageElement.Kanban.toAppModel(): PageElement.Kanban = PageElement.Kanban(
	id = this.id,
	isReadOnly = this.isReadOnly,
	query = this.query,
	visibleColumnIds = this.visibleColumnIds,
	colorConfig = this.colorConfig.valueOrNull()?.let { it.toAppModel() },
	coverColumnId = this.coverColumnId.valueOrNull(),
	coverFitType = this.coverFitType.valueOrNull()?.let { it.toAppModel() },
	manualSortColumnId = this.manualSortColumnId.valueOrNull(),
	cardEditability = this.editability.valueOrNull()?.let { it.toAppModel() },
	expandedRow = this.expandedRow.valueOrNull()?.let { it.toAppModel() },
	groupingColumnId = this.groupingColumnId.valueOrNull(),
	shouldWrapCellValues = this.shouldWrapCellValues.valueOrDefault(false),
	stackConfig = this.stackConfig.valueOrNull()?.let { it.toAppModel() },
)

/**
 * A missing shouldHideEmptyStacks is treated as false, so empty stacks are not hidden by default.
 */
fun ApiKanbanStackConfig.toAppModel(): KanbanStackConfig = KanbanStackConfig(
	shouldHideEmptyStacks = this.shouldHideEmptyStacks.valueOrNull() ?: false,
)
