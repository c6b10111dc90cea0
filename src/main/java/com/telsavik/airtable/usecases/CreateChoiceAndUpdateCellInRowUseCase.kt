/*
 * Adds a new choice to a select column and, on the native path, sets the row's cell to it in one
 * repository call. Otherwise it reads the column, builds a new select config holding the existing
 * choices plus the new one, and pushes that config through ModelSyncApi. Both the column lookup
 * and the config push use the same application, table and column ids passed in.
 */
package com.telsavik.airtable.usecases

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.sync.ModelSyncApi
import dagger.Reusable
import javax.inject.Inject

@Reusable
class CreateChoiceAndUpdateCellInRowUseCase @Inject constructor(
	private val cellValueRepository: CellValueRepository,
	private val columnRepository: ColumnRepository,
) {
	operator fun invoke(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		newSelectChoice: SelectChoice,
		useNativeCellValueUpdater: Boolean,
	) {
		// The native path lets the cell value repository add the choice and set the cell, outside
		// any interface page element.
		if (useNativeCellValueUpdater) {
			cellValueRepository.createChoiceAndUpdateCellInRow(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId,
				columnId = columnId,
				newSelectChoice = newSelectChoice,
				pageElementId = null,
				pagesContext = null,
			)
		} else {
			// Both a column that cannot be found and one without a type leave type null, so either
			// case reaches the exception below.
			val column = columnRepository.getColumn(applicationId.assertModelIdType(), columnId.assertModelIdType())
			val type = column?.type
			val config = if (type != null) {
				NewColumnConfig(columnType = type).apply {
					// Missing type options, choices or order fall back to empty values, so a
					// column with no choices yet ends up with only the new one.
					val typeOptions = column.typeOptions ?: ColumnTypeOptions()
					val choices = typeOptions.choices ?: mapOf()
					val choiceOrder = typeOptions.choiceOrder ?: listOf()
					// The new id goes last in the order, for example [a, b] plus c gives [a, b,
					// c]. An id already in the map has its entry replaced and also appears a
					// second time in the order.
					this.typeOptions = NewColumnConfig.SelectColumnTypeOptions(
						choiceOrder = choiceOrder + newSelectChoice.id,
						choices = choices + mapOf(newSelectChoice.id to newSelectChoice),
						disableColors = typeOptions.disableColors,
					)
				}
			} else {
				throw IllegalStateException("Attempted to create a new option, but the column had no type")
			}

			// The whole column config, carrying the full choice list, is sent rather than a single
			// added choice.
			ModelSyncApi.setColumnConfig(
				applicationId = applicationId,
				tableId = tableId,
				columnId = columnId,
				newColumnConfig = config,
			)
		}
	}
}
