/*
 * Shows a bottom-sheet editor for a date cell. The sheet is titled with the column name and holds
 * a read-only DateDetailView whose date and time taps set local flags. While a flag is set, the
 * matching picker dialog appears over the sheet. Each dialog starts from the cell value as
 * converted by RendererDateCallbacks and passes its result to the picker callbacks'
 * onCellValueSet. Dismissing a dialog clears its flag.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import io.sentry.compose.SentryModifier.sentryTag
import provider.base.CellEditorBottomSheetArguments

/**
 * Keeps no state of its own apart from the injected callbacks, so all per-sheet state lives in the
 * composition.
 */
class DateBottomSheetEditor(
  private val rendererDateCallbacks: RendererDateCallbacks,
) : ComposableDetailViewRenderer.BottomSheetEditor {
  @Composable
  override fun BottomSheetEditorView(
    columnConfiguration: DetailColumnDisplayConfiguration,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
    modifier: Modifier,
    args: CellEditorBottomSheetArguments,
  ) {
    // Both flags survive recomposition through remember. At most one dialog shows at a time, and
    // the date picker wins if both flags are true.
    var showDatePicker by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }
    if (showDatePicker) {
      val timeZone = columnConfiguration.column.typeOptions?.timeZone
      // The conversion runs again on each recomposition, so the dialog opens on the latest cell
      // value rather than a stale copy.
      val selectedDate = rendererDateCallbacks.convertJsonToCalenderObject(
        jsonElement = cellValueWithUpdateSource.value,
        opts = columnConfiguration.column.typeOptions,
      )
      GridDatePickerDialog(
        initialDate = selectedDate,
        onDialogDismissed = { showDatePicker = false },
        onCellValueSet = rendererDateCallbacks.pickerCallbacks::onCellValueSet,
      )
    } else if (showTimePicker) {
      val selectedDate = rendererDateCallbacks.convertJsonToCalenderObject(
        jsonElement = cellValueWithUpdateSource.value,
        opts = columnConfiguration.column.typeOptions,
      )
      // Only the exact string "24hour" turns on the 24-hour clock. Null typeOptions or any other
      // value gives false.
      val is24Hour = columnConfiguration.column.typeOptions?.timeFormat == "24hour"
      GridTimePickerDialog(
        initialDate = selectedDate,
        onDialogDismissed = { showTimePicker = false },
        onCellValueSet = rendererDateCallbacks.pickerCallbacks::onCellValueSet,
        is24Hour = is24Hour,
      )
    }

    // A null column name yields an empty title. The caller's modifier is applied after the tag and
    // before the bottom padding.
    DetailBottomSheetContainer(
      titleText = columnConfiguration.column.name ?: "",
      modifier = Modifier
        .sentryTag("BottomSheetEditorView")
        .then(modifier)
        .padding(bottom = Spacing.xxlarge),
    ) {
      // The detail view is disabled and showDialogFragment does nothing. Editing happens only
      // through the two click listeners, which set the flags read above.
      DateDetailView(
          enabled = false,
          fieldEditLevel = columnConfiguration.fieldEditLevel,
          textStyle = InputFieldDefaults.getDefaultTextStyle(isTitle = columnConfiguration.isPrimaryColumn),
          latestCellValue = cellValueWithUpdateSource,
          renderDateCallbacks = rendererDateCallbacks,
          showDialogFragment = { _, _ -> },
          modifier = Modifier
            .sentryTag("BottomSheetEditorView")
            .padding(bottom = Spacing.xxlarge),
          useLegacyPicker = false,
          onDateClickListener = { showDatePicker = true },
          onTimeClickListener = { showTimePicker = true },
      )
    }
  }
}
