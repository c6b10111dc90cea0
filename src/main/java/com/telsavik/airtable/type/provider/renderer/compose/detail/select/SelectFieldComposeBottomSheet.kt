/*
 * Renders a searchable bottom sheet of select choices, where the user toggles choices on and off
 * and can, if allowed, create a new choice from the typed text. The sheet owns the search text,
 * and each change both re-filters the listed choices and decides whether the create row appears.
 * Selection is not held here: a tap reports the flipped state through SelectFieldCallbacks, and
 * the caller must pass updated selectedIds back before the pills change. Creating a choice hands
 * its name and color to the callbacks and then clears the search text. The previews supply no-op
 * callbacks and a close action that only shows a toast.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetSearchbar
import com.telsavik.airtable.common.ui.compose.component.select.SelectItemPill
import com.telsavik.airtable.common.ui.compose.component.select.SelectableSelectItemPill
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.utils.ModelUtils
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Bottom sheet listing the select choices of a field, with a search bar to filter them and,
 * when [allowChoiceCreation] is set, a row to create a new choice from the search text.
 */
@Composable
internal fun SelectFieldComposeBottomSheet(
    closeBottomSheetEditor: () -> Unit,
    titleText: String,
    selectChoices: List<SelectChoice>,
    selectedIds: Set<String>,
    disableColors: Boolean,
    allowChoiceCreation: Boolean,
    closeBottomSheetIfNewColorIsSelected: Boolean,
    selectFieldCallbacks: SelectFieldCallbacks,
    modifier: Modifier = Modifier,
    isDismissable: Boolean = false,
    isReadOnly: Boolean = false,
) {
    // Kept across recompositions by plain remember, so it is not restored after a configuration
    // change. It is reset to empty after a choice is created.
    var searchText by remember { mutableStateOf("") }
    DetailBottomSheetContainer(
        titleText = titleText,
        modifier = Modifier.sentryTag("SelectFieldComposeBottomSheet").then(modifier),
    ) {
        DetailBottomSheetSearchbar(
            modifier = Modifier.sentryTag("SelectFieldComposeBottomSheet").fillMaxWidth(),
            searchText = searchText,
            onValueChange = {
                searchText = it
            }
        )

        // Recomputed only when the choice list or the search text changes. An empty search matches
        // every choice, because every string contains "".
        val filteredChoices = rememberFilteredChoices(selectChoices, searchText)

        LazyColumn(
            modifier = Modifier.sentryTag("SelectFieldComposeBottomSheet").fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
        ) {
            // Only display new select option row if its allowed
            if (allowChoiceCreation) {
                // This fixed key shares one key space with the choice ids, and LazyColumn requires
                // unique keys, so no choice id may equal this constant.
                item (key = AddNewSelectOptionRowKey) {
                    AddNewSelectOptionRow(
                        searchText = searchText,
                        selectChoices = selectChoices,
                        allowNewSelectColors = selectFieldCallbacks.allowNewSelectColors,
                        disableColors = disableColors,
                        onCreate = { color, name ->
                            selectFieldCallbacks.onCreateNewSelectId(name, color)
                            searchText = ""
                        }
                    )
                }
            }

            // Keying by id lets per-item remembered state follow a choice when filtering shifts
            // its position. Ids must be unique within the list.
            items(
                filteredChoices,
                key = SelectChoice::id
            ) { choice ->
                AvailableChoice(
                    choice = choice,
                    selected = remember(choice, selectedIds) { selectedIds.contains(choice.id) },
                    isReadOnly = isReadOnly,
                    disableColors = disableColors,
                    selectFieldCallbacks = selectFieldCallbacks,
                    closeBottomSheetIfNewColorIsSelected = closeBottomSheetIfNewColorIsSelected,
                    closeBottomSheetEditor = closeBottomSheetEditor
                )
            }
        }
    }
}

@Composable
private fun rememberFilteredChoices(
    selectChoices: List<SelectChoice>,
    searchText: String
): List<SelectChoice> =
    remember(selectChoices, searchText) {
        // Case-insensitive substring match: searching "ed" keeps both "Red" and "Bedroom".
        selectChoices.filter { choice: SelectChoice ->
            choice.name.contains(searchText, ignoreCase = true)
        }
    }

@Composable
private fun AvailableChoice(
    choice: SelectChoice,
    selected: Boolean,
    isReadOnly: Boolean,
    disableColors: Boolean,
    selectFieldCallbacks: SelectFieldCallbacks,
    closeBottomSheetIfNewColorIsSelected: Boolean,
    closeBottomSheetEditor: () -> Unit
) {
    // With colors disabled every pill uses UNKNOWN; otherwise the color is parsed from the
    // choice's color string. The value is recomputed only when the choice changes.
    val selectItemColor = remember(choice) {
        if (disableColors) SelectItemColor.UNKNOWN else SelectItemColor.fromString(choice.color)
    }
    // In read-only mode a null click handler is passed, so the pill gets no click action. The
    // lambda captures selected, so it is rebuilt whenever the selection changes.
    val onClick = if (!isReadOnly) remember(
        selectFieldCallbacks,
        choice,
        selected,
        closeBottomSheetIfNewColorIsSelected,
        closeBottomSheetEditor
    ) {
        {
            // Reports the inverse of the current state, so tapping a selected choice sends false.
            // The pill updates only after the caller passes new selectedIds.
            selectFieldCallbacks.onSelectIdChanged(choice.id, !selected)
            // The sheet closes only when a choice is being selected, never on deselection, and
            // only when the flag is set.
            if (closeBottomSheetIfNewColorIsSelected && !selected) {
                closeBottomSheetEditor()
            }
        }
    } else null
    SelectableSelectItemPill(
        text = choice.name,
        selectItemColor = selectItemColor,
        isSelected = selected,
        onClick = onClick
    )
}

/**
 * Row offering to create a new choice from [searchText] when it is not blank and no existing
 * choice has that name.
 *
 * [disableColors] gives the new choice the default choice color instead of a random one.
 */
@Composable
private fun AddNewSelectOptionRow(
    searchText: String,
    selectChoices: List<SelectChoice>,
    allowNewSelectColors: Boolean,
    disableColors: Boolean,
    onCreate: (SelectItemColor, String) -> Unit
) {
    // Keyed on the choice list alone, so the random color stays fixed while the user types. A new
    // color is drawn once the list changes, for example after a creation.
    val selectItemColor: SelectItemColor =
        remember(selectChoices) {
            if (disableColors) {
                SelectItemColor.DEFAULT_CHOICE_COLOR
            } else {
                SelectItemColor.fromString(ModelUtils.randomSelectColor(allowNewSelectColors))
            }
        }

    // This is an exact, case-sensitive name check, unlike the case-insensitive filter. With a
    // choice "Red", typing "red" shows both the existing "Red" pill and the create row, while
    // typing "Red" hides the row. Whitespace-only text never shows it.
    val showAddNewSelectOptionRow =
        searchText.isNotBlank() && selectChoices.map { it.name }.contains(searchText).not()
    if (showAddNewSelectOptionRow) {
        val onClick = remember(
            onCreate, selectItemColor, searchText,
        ) {
            {
                // Passes the raw search text, untrimmed, as the new choice's name.
                onCreate(selectItemColor, searchText)
            }
        }
        Row(
            modifier = Modifier.sentryTag("AddNewSelectOptionRow")
                .clickable(
                    onClick = onClick
                )
                .fillMaxWidth()
                .padding(horizontal = Spacing.xsmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.select_options_add_option),
            )
            Spacer(modifier = Modifier.sentryTag("AddNewSelectOptionRow").width(Spacing.xsmall))
            // Shows the new choice with the same color it will be created with.
            SelectItemPill(
                text = searchText,
                selectItemColor = selectItemColor,
            )
        }
    }
}

private const val AddNewSelectOptionRowKey = "AddNewSelectOptionRow"

/**
 * Close action used only by the previews: it shows a toast instead of closing a sheet, and is
 * remembered per Context.
 */
@Composable
private fun closeBottomSheetEditor(): () -> Unit {
    val context = LocalContext.current
    return remember(context) {
        {
            showCloseBottomSheetToast(context)
        }
    }
}

private fun showCloseBottomSheetToast(context: Context) {
    Toast.makeText(context, "Close bottom sheet", Toast.LENGTH_SHORT).show()
}

@Preview("SingleSelectBottomSheet", showSystemUi = true)
@Preview("SingleSelectBottomSheet-Dark", showSystemUi = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewSingleSelectBottomSheet() {
    AirtableTheme {
        // Single-select preview with one selected id and creation enabled; the sheet stays open
        // when a choice is selected.
        SelectFieldComposeBottomSheet(
            closeBottomSheetEditor = closeBottomSheetEditor(),
            titleText = "Select this yo",
            selectChoices = PreviewSelectChoices,
            selectedIds = setOf("2"),
            disableColors = false,
            allowChoiceCreation = true,
            closeBottomSheetIfNewColorIsSelected = false,
            selectFieldCallbacks = object : SelectFieldCallbacks {
                override val allowNewSelectColors = false
                override fun onCreateNewSelectId(name: String, color: SelectItemColor) {}
                override fun onSelectIdChanged(changedId: String, isSelected: Boolean) {}
            }
        )
    }
}

@Preview("MultiSelectBottomSheet", showSystemUi = true)
@Preview("MultiSelectBottomSheet-Dark", showSystemUi = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewMultiSelectBottomSheet() {
    AirtableTheme {
        // Same setup as the single-select preview, but with three selected ids so several pills
        // appear marked at once.
        SelectFieldComposeBottomSheet(
            closeBottomSheetEditor = closeBottomSheetEditor(),
            titleText = "Select this yo",
            selectChoices = PreviewSelectChoices,
            selectedIds = setOf("2", "5", "12"),
            disableColors = false,
            allowChoiceCreation = true,
            closeBottomSheetIfNewColorIsSelected = false,
            selectFieldCallbacks = object : SelectFieldCallbacks {
                override val allowNewSelectColors = false
                override fun onCreateNewSelectId(name: String, color: SelectItemColor) {}
                override fun onSelectIdChanged(changedId: String, isSelected: Boolean) {}
            }
        )
    }
}
