/*
 * Renders the date filter options of a bottom sheet and sends the option a user picks, with any
 * value they enter, to a view model. DateBottomSheetContent gets a view model scoped to the
 * filter's id, hands it the filter on each composition, and draws a divider or a row for each
 * entry of its ui state. Each row uses its filter type to either open a number, calendar or date
 * range sheet, or report the choice at once with a null value. Entered values go back through the
 * row's callback to onFilterSelected together with the sheet callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateBottomSheetContentUiState.FilterOptionUiState

@Composable
fun DateBottomSheetContent(
	callbacks: BottomSheetFilterViewCallbacks,
	modifier: Modifier,
	filter: PageElement.QueryContainer.QueryContainerPresetFilters,
) = KeyedViewModelStoreScope(key = filter.id.stringValue) {
	val viewModel = scopedViewModel<DateFilterBottomSheetContentViewModel>()
	val uiState by viewModel.uiState.collectAsStateWithLifecycle()
	// This runs on every recomposition of the scope, not inside an effect, so the view model is
	// handed the current filter each time this content recomposes.
	viewModel.setFilter(filter)
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// Rows and dividers appear in the same order as the list in uiState.
		uiState.filterOptions.forEach { filterOption ->
			when (filterOption) {
				is DateBottomSheetContentUiState.FilterDividerUiState -> {
					HorizontalDivider()
				}
				is DateBottomSheetContentUiState.FilterOptionUiState -> {
					FilterOptionRowView(filterOption) { option, value ->
						viewModel.onFilterSelected(
							mode = option.mode,
							value = value,
							callbacks = callbacks,
						)
					}
				}
			}
		}
	}
}

@Composable
private fun FilterOptionRowView(
	filterOption: DateBottomSheetContentUiState.FilterOptionUiState,
	onFilterSelected: (DateBottomSheetContentUiState.FilterOptionUiState, Any?) -> Unit,
) {
	// Each row remembers its own three sheet flags, and a click sets at most one of them.
	var showNumberInputDialog by remember { mutableStateOf(false) }
	var showCalendarInputDialog by remember { mutableStateOf(false) }
	var showDateRangeInputDialog by remember { mutableStateOf(false) }
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.clickable {
				when (filterOption.type) {
					FilterOptionUiState.FilterType.Exact -> showCalendarInputDialog = true
					FilterOptionUiState.FilterType.Range -> showDateRangeInputDialog = true
					FilterOptionUiState.FilterType.Numeric -> showNumberInputDialog = true
					// Empty options need no input, so the choice is reported right away with a
					// null value and no sheet opens.
					FilterOptionUiState.FilterType.Empty -> onFilterSelected(filterOption, null)
				}
			},
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// A numeric option without a value shows the " n " placeholder of its title as a highlighted token
		val parts = filterOption.rowTitle.split(" n ")
		// For example, "Last n days" splits into "Last" and "days", giving size 2. A title with no
		// " n " gives size 1, and a title with two gives size 3. Both cases fall through to the
		// plain title below.
		if (filterOption.type == DateBottomSheetContentUiState.FilterOptionUiState.FilterType.Numeric
			&& filterOption.value == null
			&& parts.size == 2
		) {
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically,
			) {
				// A title such as " n days" leaves an empty first part, so no leading text is
				// drawn.
				if (parts[0].length > 0) {
					Text(
						text = parts[0],
						modifier = Modifier.padding(
							horizontal = Spacing.normal,
							vertical = Spacing.medium,
						),
					)
				}

				Text(
					" n ",
					modifier = Modifier
						.clip(RoundedCornerShape(CornerRadii.medium))
						.background(AirtableTheme.colors.background.subtle)
						.padding(Spacing.xxsmall)
				)

				Text(
					text = parts[1],
					modifier = Modifier.padding(
						horizontal = Spacing.normal,
						vertical = Spacing.medium,
					),
				)
			}
		} else {
			// The weight lets the title take the free width, which pushes the check icon to the
			// row's end.
			Text(
				text = filterOption.rowTitle,
				modifier = Modifier
					.padding(horizontal = Spacing.normal, vertical = Spacing.medium)
					.weight(1f),
			)
		}
		if (filterOption.isSelected) {
			Icon(
				painter = painterResource(R.drawable.ic_check),
				contentDescription = stringResource(R.string.content_description_selected),
				modifier = Modifier.padding(
					horizontal = Spacing.large,
				),
			)
		}
	}

	val dialogTitle = filterOption.dialogTitleResId
	// The value is untyped, so each safe cast keeps it only for the matching kind: Int for the
	// number sheet, Long for the calendar and Pair for the range. Any other type becomes null.
	val selectedValue = filterOption.value as? Int
	val startDate = filterOption.value as? Long
	val dateRangeValue = filterOption.value as? Pair<*, *>
	// Unlike the other two sheets, this one is always composed and gets its visibility as a
	// parameter. Confirming hides it before the value is reported.
	NumberInputBottomSheet(
		dialogTitle,
		selectedValue,
		showNumberInputDialog,
		onDismissRequest = { showNumberInputDialog = false },
		onConfirmation = { value ->
			showNumberInputDialog = false
			onFilterSelected(filterOption, value)
		},
	)
	// Picking a date reports it without clearing the flag, so only onDismissRequest closes this
	// sheet.
	if (showCalendarInputDialog) {
		CalendarInputBottomSheet(
			titleResId = dialogTitle,
			currentValue = startDate,
			onDismissRequest = { showCalendarInputDialog = false },
			onDateChanged = { value ->
				onFilterSelected(filterOption, value)
			},
		)
	}
	if (showDateRangeInputDialog) {
		CustomRangeInputBottomSheet(
			title = dialogTitle,
			dateRange = dateRangeValue?.let { (it.first as Long) to (it.second as Long) },
			onDismissRequest = { showDateRangeInputDialog = false },
			onDateChanged = { value ->
				onFilterSelected(filterOption, value)
			},
		)
	}
}

@Preview
@Composable
private fun FilterOptionRowViewPreview(
	@PreviewParameter(FilterOptionUiStatePreviewParamProvider::class) filterOption: FilterOptionUiState,
) {
	AirtableTheme {
		// Preview rendering has no real handler, so previewDummy supplies the selection callback.
		FilterOptionRowView(
			filterOption = filterOption,
			onFilterSelected = previewDummy(),
		)
	}
}
