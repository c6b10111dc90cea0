/*
 * Declares the contract for adding a new select choice to a column and setting it as a row's cell
 * value.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.http.models.interfaces.ApiPagesContext

interface SelectsDataUpdateDelegate {
	fun createChoiceAndUpdateCellInRow(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		newSelectChoice: SelectChoice,
		pageElementId: String?,
		pagesContext: ApiPagesContext?
	)

	/**
	 * This overload takes the choice's name and color separately, and here pageElementId and
	 * pagesContext are non-null.
	 */
	fun createChoiceAndUpdateCellInRow(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		newSelectChoiceName: String,
		newSelectChoiceColor: SelectItemColor,
		pageElementId: String,
		pagesContext: ApiPagesContext
	)
}
