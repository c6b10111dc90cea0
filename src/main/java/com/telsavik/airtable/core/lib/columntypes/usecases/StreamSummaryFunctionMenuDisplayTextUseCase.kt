/*
 * Turns a page element into a flow of display text for its summary-function menu. The drill-down
 * overload picks by element kind: a chart emits its title once, and a big number goes to the
 * second overload. That overload prefers a custom title, then picks by summary kind. For a column
 * summary it calls the third overload, which watches the column in ColumnRepository, so the label
 * is emitted again each time the repository emits the column.
 */
package com.telsavik.airtable.core.lib.columntypes.usecases

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.getSupportedSummaryFunction
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementSummary
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Reusable
class StreamSummaryFunctionMenuDisplayTextUseCase @Inject constructor(
	private val columnRepository: ColumnRepository,
) {

	operator fun invoke(
		applicationId: ApplicationId,
		drillDownPageElement: PageElement.DrillDownPageElement,
	): Flow<DisplayableStringResource> {
		// The when must cover every DrillDownPageElement subtype. A chart with a null title yields
		// a plain empty string, not the Empty resource.
		return when (drillDownPageElement) {
			is PageElement.BigNumber -> invoke(
				applicationId = applicationId,
				bigNumber = drillDownPageElement,
			)
			is PageElement.Chart -> flowOf(DisplayableStringResource.WithPlainString(drillDownPageElement.title ?: ""))
		}
	}

	operator fun invoke(
		applicationId: ApplicationId,
		bigNumber: PageElement.BigNumber,
	): Flow<DisplayableStringResource> {
		// A non-null title wins even when it is blank, so the summary kind is never looked at.
		val customDescriptionText = bigNumber.titleText
		if (customDescriptionText != null) {
			return flowOf(DisplayableStringResource.WithPlainString(customDescriptionText))
		}
		return when (val summary = bigNumber.summary) {
			is BigNumberPageElementSummary.ColumnSummary -> {
				invoke(
					applicationId = applicationId,
					columnId = bigNumber.columnId,
					summaryFunctionType = summary.summaryFunctionKey,
				)
			}
			BigNumberPageElementSummary.RowCount -> flowOf(
				DisplayableStringResource.WithAndroidResId(R.string.big_number_count_default_description_text)
			)
			// An Unknown summary emits the Empty resource rather than failing.
			BigNumberPageElementSummary.Unknown -> flowOf(DisplayableStringResource.Empty)
		}
	}

	operator fun invoke(
		applicationId: ApplicationId,
		columnId: ColumnId?,
		summaryFunctionType: SummaryFunctionType,
	): Flow<DisplayableStringResource> {
		// This is null when the type is unsupported. The column is still streamed, but every
		// emission maps to Empty.
		val summaryFunction = summaryFunctionType.getSupportedSummaryFunction()
		return (if (columnId != null) {
			columnRepository.streamNullableColumnById(applicationId, columnId)
		} else {
			// Without a column id the flow emits once with null, so getMenuDisplayName receives a
			// null column type.
			flowOf(null)
		}).map{ column ->
			if (summaryFunction != null) {
				DisplayableStringResource.WithAndroidResId(
					stringResId = summaryFunction.getMenuDisplayName(column?.type)
				)
			} else {
				DisplayableStringResource.Empty
			}
		}
	}
}
