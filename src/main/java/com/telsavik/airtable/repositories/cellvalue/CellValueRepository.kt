/*
 * Joins six cell-update plugins into one repository through Kotlin interface delegation. Each
 * delegate interface's calls are forwarded to the matching injected plugin, so callers depend on a
 * single type.
 */
package com.telsavik.airtable.repositories.cellvalue

import dagger.Reusable
import javax.inject.Inject

/**
 * Dagger may reuse an instance here but does not promise only one.
 */
@Reusable
class CellValueRepository @Inject constructor(
	primitiveCellUpdatePlugin: PrimitiveCellUpdatePlugin,
	selectsDataUpdatePlugin: SelectsDataUpdatePlugin,
	arrayTypeDataUpdatePlugin: ArrayTypeDataUpdatePlugin,
	foreignKeyDataUpdatePlugin: ForeignKeyDataUpdatePlugin,
	attachmentsDataRemovePlugin: AttachmentsDataRemovePlugin,
	updateCellsFromUserPlugin: UpdateCellsFromUserPlugin,
): PrimitiveCellUpdateDelegate by primitiveCellUpdatePlugin,
	SelectsDataUpdateDelegate by selectsDataUpdatePlugin,
	ArrayTypeDataUpdateDelegate by arrayTypeDataUpdatePlugin,
	ForeignKeyDataUpdateDelegate by foreignKeyDataUpdatePlugin,
	AttachmentsDataRemoveDelegate by attachmentsDataRemovePlugin,
	UpdateCellsFromUserDelegate by updateCellsFromUserPlugin
