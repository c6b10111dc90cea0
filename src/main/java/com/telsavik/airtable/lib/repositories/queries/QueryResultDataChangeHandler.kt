/*
 * Copies the data from a query response into the local stores. Signed attachment URL mappings go
 * to the attachment repository. Each table's partial rows are converted and stored in the row
 * repository, and their comment counts are then pushed to the table repository.
 * updateForQueryModel is the single entry point: it handles URLs first, then tables one at a time,
 * storing rows before comment counts.
 */
package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.events.QueryBackfillEvent
import com.telsavik.http.models.ApiRowJson
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.query.ApiExecuteQuerySpecsResultTableData
import com.telsavik.http.models.query.ApiQueryModel
import javax.inject.Inject

/**
 * Processes the data changes that result from running a query.
 */
class QueryResultDataChangeHandler @Inject constructor(
	private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
	private val tableRepository: TableRepository,
	private val rowRepository: RowRepository,
) {
	/**
	 * Called when we get a new [ApiQueryModel] object for a given query.
	 *
	 * It updates our stores with updated data.
	 */
	fun updateForQueryModel(
		applicationId: ApplicationId,
		queryModel: ApiQueryModel,
	) {
		updateAttachmentUrlMappings(queryModel.signedUserContentUrls)
		updateTableDataById(
			applicationId = applicationId,
			tableDataById = queryModel.tableDataById,
		)
	}

	private fun updateAttachmentUrlMappings(signedUserContentUrls: ApiOptional<Map<String, String>>) {
		signedAttachmentUrlRepository.addUrlMappings(signedUserContentUrls.valueOrEmpty())
	}

	private fun updateTableDataById(
		applicationId: ApplicationId,
		tableDataById: Map<TableId, ApiExecuteQuerySpecsResultTableData>,
	) {
		// Tables are handled in turn, and all rows of one table are stored before its comment
		// counts are updated.
		tableDataById.entries.forEach { (tableId, tableData) ->
			addOrUpdateRows(
				applicationId = applicationId,
				partialRowById = tableData.partialRowById,
			)
			updateTableRowCommentCounts(
				applicationId = applicationId,
				tableId = tableId,
				partialRowById = tableData.partialRowById,
			)
		}
	}

	private fun addOrUpdateRows(applicationId: ApplicationId, partialRowById: Map<RowId, ApiRowJson>) {
		// The row ids in the map keys are dropped, each row is built from its JSON alone, and the
		// whole batch is tagged with QueryBackfillEvent.
		rowRepository.addOrUpdateRows(
			applicationId = applicationId,
			rows = partialRowById.map { (_, rowJson) -> toAppModel(rowJson) },
			updateEvent = QueryBackfillEvent
		)
	}

	private fun updateTableRowCommentCounts(
		applicationId: ApplicationId,
		tableId: TableId,
		partialRowById: Map<RowId, ApiRowJson>,
	) {
		// Rows whose JSON carries no comment counts are skipped, so their counts in the table
		// repository stay as they were.
		partialRowById.forEach { (rowId, rowJson) ->
			val commentCounts = rowJson.commentCounts.valueOrNull()?.toAppModel() ?: return@forEach
			// The row id is passed as its raw value.
			tableRepository.updateRowCommentCounts(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId.value,
				rowCommentCounts = commentCounts,
			)
		}
	}
}
