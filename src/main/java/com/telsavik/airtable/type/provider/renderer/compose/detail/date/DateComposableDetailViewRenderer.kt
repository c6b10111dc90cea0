/*
 * Shows a date column's cell in the record detail view and on cards, and opens the date and time
 * pickers. The renderer class hands one RendererDateCallbacks to the bottom-sheet editor, the
 * detail view and the card renderer. DateDetailView turns the cell's JSON value into a GMT Date
 * through rememberLatestGmtDate. From that Date it derives the date, time and combined date-time
 * strings, each remembered against the Date and the callbacks. Tapping the date or time text
 * either builds a picker dialog fragment from the callbacks or calls a listener from the caller,
 * depending on useLegacyPicker. A trailing calendar icon offers "create calendar event" and "copy
 * date" actions, and it is left out when the cell holds no date.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.icon.IconOnClickAction
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown.DropdownMenuItemSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown.DropdownMenuSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.rememberInputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.EmptyAnnotatedString
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.navigation.core.createCalendarEvent
import com.telsavik.airtable.type.provider.renderer.compose.detail.common.NonEditableLinkableTextCardElementView
import java.util.Date
import provider.base.CellEditorBottomSheetArguments

/**
 * isDateQuickFilterEnabled is read only at construction, to choose filterBottomSheetRenderer; it
 * is not kept as a field.
 */
class DateComposableDetailViewRenderer(
    private val callbacks: RendererDateCallbacks,
    isDateQuickFilterEnabled: Boolean,
) : ComposableDetailViewRenderer() {
    /**
     * Built once per renderer instance, sharing the same callbacks as the detail view and card
     * renderer.
     */
    override val bottomSheetEditor = DateBottomSheetEditor(callbacks)

    /**
     * The quick filter is fixed for the life of this renderer; with the flag off there is no
     * filter bottom sheet at all.
     */
    override val filterBottomSheetRenderer = if (isDateQuickFilterEnabled) {
        DateFilterBottomSheetRenderer
    } else {
        null
    }

    @Composable
    override fun DetailView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailCellCallbacks: RecordDetailCellCallbacks,
        openBottomSheetEditor: (editor: CellEditorBottomSheetArguments) -> Unit,
        modifier: Modifier,
    ) {
        WithColumnFieldHeader(
            columnConfiguration,
            modifier = modifier,
        ) {
            // The enabled argument comes from isPrimaryColumn and only picks FieldContainer's
            // title style; whether the texts are clickable comes from fieldEditLevel instead.
            DateDetailView(
                enabled = columnConfiguration.isPrimaryColumn,
                fieldEditLevel = columnConfiguration.fieldEditLevel,
                latestCellValue = cellValueWithUpdateSource,
                renderDateCallbacks = callbacks,
                showDialogFragment = recordDetailCellCallbacks::showDialogFragment,
                modifier = Modifier.fillMaxWidth(),
                textStyle = InputFieldDefaults.getDefaultTextStyle(columnConfiguration.isPrimaryColumn),
            )
        }
    }

    /**
     * Cards show the date as non-editable linkable text, formatted through the same callbacks as
     * the detail view.
     */
    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier
        ) {
            NonEditableLinkableTextCardElementView(
                cellValueWithUpdateSource = cellValueWithUpdateSource,
                callbacks = callbacks,
                displayContext = displayContext,
                modifier = modifier
            )
        }
    }
}

/**
 * Renders a date cell in the detail view as separate date and time texts, with a trailing
 * quick-action menu for creating a calendar event or copying the date.
 */
@Composable
fun DateDetailView(
    enabled: Boolean,
    textStyle: TextStyle,
    fieldEditLevel: FieldEditLevel,
    latestCellValue: CellValueWithUpdateSource,
    renderDateCallbacks: RendererDateCallbacks,
    showDialogFragment: (DialogFragment, String) -> Unit,
    modifier: Modifier = Modifier,
    useLegacyPicker: Boolean = true,
    onDateClickListener: () -> Unit = {},
    onTimeClickListener: () -> Unit = {},
) {
    // Kept as a State so the reads below subscribe to it; its value is null when the callbacks
    // cannot turn the cell value into a Date.
    val latestDateFromCell = rememberLatestGmtDate(
        latestCellValue = latestCellValue,
        renderDateCallbacks = renderDateCallbacks,
    )

    // The combined text is used only by the trailing menu's "copy date" action.
    val dateTimeText by rememberDerivedGmtDatetimeString(
        date = latestDateFromCell.value,
        renderDateCallbacks = renderDateCallbacks,
    )

    // Returns null for an empty cell, so no quick-action menu is offered without a date.
    val trailingIconSetting = getTrailingIconSettingForDate(
        date = latestDateFromCell.value,
        dateTimeText = dateTimeText,
        shouldDisplayTime = renderDateCallbacks.shouldDisplayTime,
    )

    val dateText = rememberDerivedDateString(
        date = latestDateFromCell.value,
        renderDateCallbacks = renderDateCallbacks,
    )

    val timeText = rememberDerivedTimeString(
        date = latestDateFromCell.value,
        renderDateCallbacks = renderDateCallbacks,
    )

    // Both objects are remembered so they survive recomposition. The same interaction source goes
    // to focusable and to rememberInputFieldRenderState, so the field's render state follows this
    // container's focus.
    val inputFocusRequester = remember { FocusRequester() }
    val inputInteractionSource = remember { MutableInteractionSource() }
    val inputFieldModifier = modifier
        .focusRequester(inputFocusRequester)
        .focusable(
            interactionSource = inputInteractionSource,
        )

    val renderState = rememberInputFieldRenderState(
        mutableInteractionSource = inputInteractionSource,
        fieldEditLevel = fieldEditLevel,
        enableTrailingContentOnOnNonEditableStates = true,
    )

    FieldContainer(
        state = renderState,
        titleStyle = enabled,
        modifier = inputFieldModifier,
        trailingContentAlignment = Alignment.CenterVertically,
        showTrailingIcon = true,
        trailingIconButtonSetting = trailingIconSetting,
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Clicks are enabled only when fieldEditLevel is editable; otherwise the texts are shown
        // but not clickable.
        DateRowImpl(
            displayDate = dateText,
            enabled = fieldEditLevel.isEditable,

            textStyle = textStyle,
            renderDateCallbacks = renderDateCallbacks,
            showDialogFragment = { dialogFragment, tag ->
                // On taking any date action hide the keyboard and focus requester
                keyboardController?.hide()
                inputFocusRequester.requestFocus()

                showDialogFragment(dialogFragment, tag)
            },
            displayTime = timeText,
            useLegacyPicker = useLegacyPicker,
            onDateClickListener = onDateClickListener,
            onTimeClickListener = onTimeClickListener,
        )
    }
}

/**
 * Places the date and time texts in one row, each with weight 1. When time is shown, each text
 * takes half of the width; when time is hidden, the date fills the row.
 */
@Composable
internal fun DateRowImpl(
    displayDate: AnnotatedString,
    enabled: Boolean,
    textStyle: TextStyle,
    renderDateCallbacks: RendererDateCallbacks,
    showDialogFragment: (DialogFragment, String) -> Unit,
    displayTime: AnnotatedString,
    useLegacyPicker: Boolean = true,
    onDateClickListener: () -> Unit = {},
    onTimeClickListener: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = Spacing.normal),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.Top,
    ) {
        val weightModifier = Modifier.weight(1f)

        // Remembered against every value the lambda captures, so a new listener or callbacks
        // object gives a new lambda instead of a stale one. With useLegacyPicker true,
        // onDateClickListener is never called.
        val onDateClickLambda = remember(useLegacyPicker, renderDateCallbacks, showDialogFragment, onDateClickListener) {
            {
                if (useLegacyPicker) {
                    onDateClick(
                        renderDateCallbacks = renderDateCallbacks,
                        showDialogFragment = showDialogFragment,
                    )
                } else {
                    onDateClickListener.invoke()
                }
            }
        }
        OptionalClickableText(
            string = displayDate,
            enabled = enabled,
            visible = true,
            style = textStyle,
            onClick = onDateClickLambda,
            modifier = weightModifier,
        )

        // The time lambda is built even when shouldDisplayTime is false; the text itself is then
        // not emitted.
        val onTimeClickLambda = remember(useLegacyPicker, renderDateCallbacks, showDialogFragment, onTimeClickListener) {
            {
                if (useLegacyPicker) {
                    onTimeClick(
                        renderDateCallbacks = renderDateCallbacks,
                        showDialogFragment = showDialogFragment,
                    )
                } else {
                    onTimeClickListener.invoke()
                }
            }
        }
        OptionalClickableText(
            string = displayTime,
            enabled = enabled,
            visible = renderDateCallbacks.shouldDisplayTime,
            style = textStyle,
            onClick = onTimeClickLambda,
            modifier = weightModifier,
        )
    }
}

/**
 * Emits nothing when not visible. When disabled, it passes a null click handler to
 * optionalClickable, so the text is not clickable.
 */
@Composable
private fun OptionalClickableText(
    string: AnnotatedString,
    enabled: Boolean,
    visible: Boolean,
    style: TextStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!visible) {
        return
    }

    Text(
        text = string,
        modifier = modifier
            .optionalClickable(if (enabled) onClick else null, onClickLabel = null, role = null),
        style = style,
    )
}

/**
 * Picker arguments are generated anew on every tap, so the picker opens with the callbacks'
 * current state.
 */
private fun onDateClick(
    renderDateCallbacks: RendererDateCallbacks,
    showDialogFragment: (DialogFragment, String) -> Unit,
) {
    val pickerArguments = renderDateCallbacks.generateDateTimePickerArguments()
    val fragment = DatePickerV2Fragment.newInstance(args = pickerArguments)
    showDialogFragment(fragment, "DatePicker")
}

/**
 * Uses the same "DatePicker" tag as the date picker, so both dialogs are shown under one tag.
 */
private fun onTimeClick(
    renderDateCallbacks: RendererDateCallbacks,
    showDialogFragment: (DialogFragment, String) -> Unit,
) {
    val pickerArguments = renderDateCallbacks.generateDateTimePickerArguments()
    val fragment = TimePickerV2Fragment.newInstance(args = pickerArguments)
    showDialogFragment(fragment, "DatePicker")
}

/**
 * Marked composable because it reads a string resource, the clipboard manager and the context from
 * composition locals. These reads happen only after the null check.
 */
@Composable
private fun getTrailingIconSettingForDate(
    date: Date?,
    dateTimeText: AnnotatedString,
    shouldDisplayTime: Boolean
): IconButtonSetting? {
    date ?: return null

    val dateQuickActionsContentDescription = stringResource(R.string.record_detail_content_description_date_quick_actions)
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val context: Context = LocalContext.current

    // Remembered against date and shouldDisplayTime. isAllDay is the inverse of shouldDisplayTime,
    // so a column without time creates an all-day event starting at that date.
    val trailingIconAction = remember(date, shouldDisplayTime) {
        val displayDropdownListItems = listOf(
            DropdownMenuItemSetting(
                displayStringResId = R.string.record_detail_content_description_quick_action_create_calendar_event,
                onClick = { context.createCalendarEvent(beginDate = date, isAllDay = !shouldDisplayTime) },
            ),
            DropdownMenuItemSetting(
                displayStringResId = R.string.record_detail_content_description_quick_action_copy_date,
                onClick = { clipboardManager.setText(dateTimeText) },
            ),
        )
        IconOnClickAction.DisplayDropdown(
            dropdownMenuSetting = DropdownMenuSetting(
                items = displayDropdownListItems,
            )
        )
    }

    return defaultTrailingIconSetting(
        iconResId = R.drawable.ic_calendar_plus,
        contentDescription = dateQuickActionsContentDescription,
        action = trailingIconAction,
        enableIconOnNonEditableStates = true,
    )
}

/**
 * The conversion is delegated to the callbacks. remember resets the derived state when the cell
 * value or callbacks object changes, and returns null when the value cannot be converted.
 */
@Composable
fun rememberLatestGmtDate(
    latestCellValue: CellValueWithUpdateSource,
    renderDateCallbacks: RendererDateCallbacks,
): State<Date?> {
    return remember(latestCellValue, renderDateCallbacks) {
        derivedStateOf {
            renderDateCallbacks.convertJsonElementToGmtDateObject(latestCellValue.value)
        }
    }
}

@Composable
private fun rememberDerivedTimeString(
    date: Date?,
    renderDateCallbacks: RendererDateCallbacks,
): AnnotatedString {
    // A null date gives an empty string, so the time text is still laid out, only blank.
    return remember(date, renderDateCallbacks) {
        date
            ?.let { AnnotatedString(renderDateCallbacks.formatTimeFromDateObject(it)) }
            ?: EmptyAnnotatedString
    }
}

@Composable
private fun rememberDerivedDateString(
    date: Date?,
    renderDateCallbacks: RendererDateCallbacks,
): AnnotatedString {
    // As with the time string, a null date yields an empty string, not a hidden date text.
    return remember(date, renderDateCallbacks) {
        date
            ?.let { AnnotatedString(renderDateCallbacks.formatDateFromDateObject(it)) }
            ?: EmptyAnnotatedString
    }
}

/**
 * Returned as State so DateDetailView can read it with a property delegate.
 */
@Composable
private fun rememberDerivedGmtDatetimeString(
    date: Date?,
    renderDateCallbacks: RendererDateCallbacks,
): State<AnnotatedString> {
    return remember(date, renderDateCallbacks) {
        derivedStateOf {
            date
                ?.let { AnnotatedString(renderDateCallbacks.formatDateTimeFromDateObject(it)) }
                ?: EmptyAnnotatedString
        }
    }
}
