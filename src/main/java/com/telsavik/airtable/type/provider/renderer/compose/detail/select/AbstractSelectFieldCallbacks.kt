/*
 * Lets a select field create a new choice and select it. Whether the billing plan allows new
 * select colors is read once, at construction. Creating a choice builds a SelectChoice with a
 * generated id, sends it through the create-and-update use case with the configured application,
 * table, row and column ids, and then reports the new id as selected through onSelectIdChanged,
 * which this class does not define.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase
import com.telsavik.airtable.usecases.CreateChoiceAndUpdateCellInRowUseCase
import provider.base.DetailRendererConfiguration

internal abstract class AbstractSelectFieldCallbacks(
	private val createChoiceAndUpdateCellInRow: CreateChoiceAndUpdateCellInRowUseCase,
	checkPremiumFeature: CheckPremiumFeatureUseCase,
	private val detailRendererConfig: DetailRendererConfiguration,
) : SelectFieldCallbacks {
	/**
	 * Evaluated once when the object is built, so a plan change made later is not seen by this
	 * instance.
	 */
	override val allowNewSelectColors: Boolean =
		checkPremiumFeature.doesBillingPlanAllowNewSelectColors(detailRendererConfig.applicationId)

	override fun onCreateNewSelectId(name: String, color: SelectItemColor) {
		val selectChoice = SelectChoice(
			id = AirtableElementUtils.generateChoiceId(),
			name = name,
			color = color.serializedName,
		)

		// Passing false for useNativeCellValueUpdater sends the cell update through the use case's
		// non-native path.
		createChoiceAndUpdateCellInRow(
			applicationId = detailRendererConfig.applicationId.stringValue,
			tableId = detailRendererConfig.tableId.stringValue,
			rowId = detailRendererConfig.rowId.stringValue,
			columnId = detailRendererConfig.columnId.stringValue,
			newSelectChoice = selectChoice,
			useNativeCellValueUpdater = false,
		)

		// Runs only after the create call returns, and passes isSelected true so the new choice
		// becomes selected in the cell.
		onSelectIdChanged(changedId = selectChoice.id, isSelected = true)
	}
}
